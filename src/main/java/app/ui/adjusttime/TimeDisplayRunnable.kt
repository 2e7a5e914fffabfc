/*
 * Runs on the UI thread to write a fetched time into the fragment's two text boxes: the clock with
 * the weekday name, then the date.
 */
package app.ui.adjusttime

import com.example.remotta_sxx.ui.adjusttime.AdjustTimeFragment

class TimeDisplayRunnable(
    private val fragment: AdjustTimeFragment,
    private val hour: Int?,
    private val minute: Int?,
    private val second: Int?,
    private val dayName: String,
    private val day: Int?,
    private val month: Int?,
    private val year: Int?
) : Runnable {
    override fun run() {
        // %02d zero-pads each value, so 9, 5 and 3 show as "09:05:03".
        fragment.textBox1.setText(String.format("%02d:%02d:%02d %s", hour, minute, second, dayName))
        // Gives day-month-year without padding, for example "7-3-2026".
        fragment.textBox21.setText("$day-$month-$year")
    }
}
