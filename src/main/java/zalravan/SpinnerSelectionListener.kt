/*
 * Reacts to spinner selections by reapplying the fragment's schedule to its spinners; kinds other
 * than 0 also relabel the fragment's checkboxes for the chosen position.
 */
package zalravan

import android.view.View
import android.widget.AdapterView
import com.example.remotta_sxx.ui.zalravan.ZalraVanFragment

class SpinnerSelectionListener(
    private val fragment: ZalraVanFragment,
    private val kind: Int,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                fragment.applyScheduleToSpinners()
            }
            else -> {
                fragment.applyScheduleToSpinners()

                // each spinner position selects a block of five checkbox labels
                for (j in fragment.checkBoxes.indices) {
                    // The block width is fixed at 5 whatever the checkbox count, so position 2
                    // with j = 3 looks up checkBox_text_13.
                    val index = position * 5 + j
                    val resourceId = fragment.resources.getIdentifier(
                        "checkBox_text_" + index, "string", fragment.context?.packageName
                    )
                    // getIdentifier returns 0 when no such string exists, so the label falls back
                    // to text such as "No 13"; null checkbox entries are skipped.
                    if (resourceId != 0) {
                        fragment.checkBoxes[j]?.text = fragment.getString(resourceId)
                    } else {
                        fragment.checkBoxes[j]?.text = "No $index"
                    }
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
