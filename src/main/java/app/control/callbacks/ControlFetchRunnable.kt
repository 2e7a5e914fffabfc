/*
 * Carries out the control screen's HTTP reads and its time display. Mode 0 fetches device time as
 * JSON, mode 1 fetches relay states, and mode 2 fetches a comma-separated program into the
 * fragment's programData. Modes 3 and above write the formatted clock into deviceTime. The network
 * modes run off the UI thread and hand their results back through runOnUiThread. Time is shared
 * through the fragment's hour, minute, second and dayOfWeek fields, which ClockTickRunnable also
 * advances. In the display modes the url parameter carries the day name instead of an address.
 */
package app.control.callbacks

import com.example.remotta_sxx.R
import com.example.remotta_sxx.ui.control.ControlFragment
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class ControlFetchRunnable(
    private val url: String,
    private val fragment: ControlFragment,
    private val mode: Int
) : Runnable {

    /**
     * Only swaps the order of the arguments, taking the fragment first.
     */
    constructor(owner: ControlFragment, url: String, responseType: Int) : this(url, owner, responseType)

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    // A non-200 status skips the update with no message. Any exception, such as a
                    // missing JSON key or an out-of-range day, is only printed.
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        val response = connection.inputStream.bufferedReader().use { it.readText() }
                        val json = JSONObject(response)
                        val hour   = json.getInt("hour")
                        val minute = json.getInt("minute")
                        val second = json.getInt("second")
                        val day    = json.getInt("day")
                        // The day value indexes days_of_week directly, so an out-of-range day
                        // throws here, before any fragment field has been changed.
                        val daysOfWeek = fragment.resources.getStringArray(R.array.days_of_week)
                        val dayText = daysOfWeek[day]
                        // These fields are set before the mode 3 display is posted, so the display
                        // shows the freshly fetched values, and the per-second tick continues from
                        // them.
                        fragment.hour = hour
                        fragment.minute = minute
                        fragment.second = second
                        fragment.dayOfWeek = day
                        fragment.requireActivity().runOnUiThread(
                            ControlFetchRunnable(dayText, fragment, 3)
                        )
                    }
                    connection.disconnect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        val response = connection.inputStream.bufferedReader().use { it.readText() }
                        val json = JSONObject(response)
                        // The relays array is handed unchanged to UiResultRunnable mode 4 on the
                        // UI thread.
                        val relays = json.getJSONArray("relays")
                        fragment.requireActivity().runOnUiThread(
                            UiResultRunnable(4, fragment, relays)
                        )
                    }
                    connection.disconnect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                // programData is filled in place. Its length caps how many response values are
                // used, and any extra values are ignored.
                val stringReceive = fragment.programData
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        val response = connection.inputStream.bufferedReader().use { it.readText() }
                        // Trailing empty fields are dropped, so "5,10," gives two values. Fields
                        // that are not numeric or do not fit in a byte become 0, so both "abc" and
                        // "300" store 0.
                        val valuesRaw = response.split(Regex(","))
                        val valuesList = valuesRaw.dropLastWhile { it.isEmpty() }
                        val values = valuesList.toTypedArray()
                        for (i in values.indices) {
                            if (i < stringReceive.size) {
                                // Negative values such as "-5" get past the check below and are
                                // stored as they are.
                                stringReceive[i] = values[i].toByteOrNull() ?: 0
                                // Values above 59 are not valid and are reset to 0.
                                if (stringReceive[i] > 59) {
                                    stringReceive[i] = 0
                                }
                            }
                        }
                        // FeedbackRunnable mode 1 then calls applyProgramToViews on the UI thread,
                        // after programData has been filled.
                        fragment.requireActivity().runOnUiThread(
                            FeedbackRunnable(fragment, 1)
                        )
                    }
                    connection.disconnect()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                // Mode 3 and the else branch format the same way: hour 9, minute 5, second 3 and
                // day text D give "09:05:03 - D".
                fragment.deviceTime.text = String.format(
                    "%02d:%02d:%02d - %s",
                    fragment.hour,
                    fragment.minute,
                    fragment.second,
                    url
                )
            }

            else -> {
                fragment.deviceTime.text = String.format(
                    "%02d:%02d:%02d - %s",
                    fragment.hour,
                    fragment.minute,
                    fragment.second,
                    url
                )
            }
        }
    }
}
