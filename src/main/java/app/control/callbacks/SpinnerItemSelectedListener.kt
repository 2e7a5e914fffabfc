/*
 * Responds to spinner selections on the control screen by calling applyProgramToViews. In modes
 * other than 0 it also relabels the enable check boxes for the chosen group. Clearing the
 * selection does nothing.
 */
package app.control.callbacks

import android.view.View
import android.widget.AdapterView
import com.example.remotta_sxx.ui.control.ControlFragment

class SpinnerItemSelectedListener(
    private val fragment: ControlFragment,
    private val mode: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        v: View?,
        position: Int,
        id: Long
    ) {
        when (mode) {
            0 -> {
                fragment.applyProgramToViews()
            }

            else -> {
                fragment.applyProgramToViews()
                val enableCheckBoxes = fragment.enableCheckBoxes
                for (i in enableCheckBoxes.indices) {
                    // Each position covers a block of five relay numbers. Position 2 labels the
                    // boxes as relays 10, 11, 12 and onward, in box order.
                    val offset = position * 5
                    val relayNumber = offset + i
                    // The string resource checkBox_text_<n> is looked up by name at runtime.
                    // getIdentifier returns 0 when no such resource exists, which selects the "No
                    // <n>" fallback.
                    val resId = fragment.resources.getIdentifier(
                        "checkBox_text_" + relayNumber,
                        "string",
                        fragment.context?.packageName
                    )
                    if (resId != 0) {
                        // Null entries in enableCheckBoxes are skipped by the safe call.
                        enableCheckBoxes[i]?.text = fragment.getString(resId)
                    } else {
                        enableCheckBoxes[i]?.text = "No $relayNumber"
                    }
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
