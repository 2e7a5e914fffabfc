/*
 * Drives the control screen's timers by reposting itself on the fragment's uiHandler. Mode 0 polls
 * relay status and device time every 10 seconds. Any other mode advances the fragment's local
 * clock by one second and redraws it every second. The cycle keeps going for as long as the
 * handler keeps running the posted runnable.
 */
package app.control.callbacks

import com.example.remotta_sxx.R
import com.example.remotta_sxx.ui.control.ControlFragment

class ClockTickRunnable(
    private val fragment: ControlFragment,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                fragment.requestRelayStatus()
                fragment.requestTime()
                fragment.uiHandler.postDelayed(this, 10000)
            }

            else -> {
                // Carries ripple through in order: 23:59:59 on day 6 becomes 00:00:00 on day 0,
                // because the day wraps with modulo 7.
                fragment.second++
                if (fragment.second >= 60) {
                    fragment.second = 0
                    fragment.minute++
                }
                if (fragment.minute >= 60) {
                    fragment.minute = 0
                    fragment.hour++
                }
                if (fragment.hour >= 24) {
                    fragment.hour = 0
                    fragment.dayOfWeek = (fragment.dayOfWeek + 1) % 7
                }
                // The day name is looked up directly by dayOfWeek, so dayOfWeek must stay within
                // the range of the days_of_week array.
                val daysOfWeek = fragment.resources.getStringArray(R.array.days_of_week)
                val dayText = daysOfWeek[fragment.dayOfWeek]
                // ControlFetchRunnable mode 4 only formats the fragment's time fields, and it
                // takes the day name in its url slot.
                fragment.requireActivity().runOnUiThread(
                    ControlFetchRunnable(dayText, fragment, 4)
                )
                fragment.uiHandler.postDelayed(this, 1000)
            }
        }
    }
}
