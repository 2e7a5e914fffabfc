/*
 * Shows the fragment's status feedback on the UI thread, chosen by kind. Kind 0 shows a short
 * feedback_success toast after the credentials post, and 2 reapplies the fetched schedule to the
 * spinners. Kind 1 or any other value shows a long veri_alinamadi toast, which FetchRunnable posts
 * when its retries run out.
 */
package zalravan

import android.widget.Toast
import com.example.remotta_sxx.R
import com.example.remotta_sxx.ui.zalravan.ZalraVanFragment

class UiRunnable(
    private val fragment: ZalraVanFragment,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.feedback_success),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            1 -> {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.veri_alinamadi),
                    Toast.LENGTH_LONG,
                ).show()
            }
            2 -> {
                fragment.applyScheduleToSpinners()
            }
            else -> {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.veri_alinamadi),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }
}
