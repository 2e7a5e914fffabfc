/*
 * Writes the device time to fragment.deviceTime as zero-padded "HH:MM:SS - day", e.g. 9, 5, 7
 * gives "09:05:07 - " followed by the day; runs on the UI thread.
 */
package zalravan

import com.example.remotta_sxx.ui.zalravan.ZalraVanFragment

class TimeDisplayRunnable(
    private val fragment: ZalraVanFragment,
    private val hours: Int,
    private val minutes: Int,
    private val seconds: Int,
    private val dayName: String,
) : Runnable {

    override fun run() {
        fragment.deviceTime.text = String.format(
            "%02d:%02d:%02d - %s", hours, minutes, seconds, dayName
        )
    }
}
