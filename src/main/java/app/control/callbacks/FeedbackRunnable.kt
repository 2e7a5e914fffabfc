/*
 * Runs on the UI thread once a background request has finished: mode 0 shows the feedback_success
 * toast, and any other mode calls applyProgramToViews.
 */
package app.control.callbacks

import android.widget.Toast
import com.example.remotta_sxx.R
import com.example.remotta_sxx.ui.control.ControlFragment

class FeedbackRunnable(
    private val fragment: ControlFragment,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.feedback_success), Toast.LENGTH_SHORT).show()
            }
            else -> {
                fragment.applyProgramToViews()
            }
        }
    }
}
