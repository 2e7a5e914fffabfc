/*
 * Handles a button click on the time-adjust screen. Action 0 only refreshes the shown time. The
 * other actions build a JSON body with hour, minute, second, day, mday, mont and year, and POST it
 * to /settime at the fragment's ip and port from a coroutine on the IO dispatcher. After the
 * response arrives, each POST branch calls fragment.syncTime to re-read the time. It hands a
 * TimeSetRunnable to the UI thread only when the status is HTTP 200.
 */
package app.ui.adjusttime

import android.view.View
import com.example.remotta_sxx.ui.adjusttime.AdjustTimeFragment
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

// action 0 refreshes the shown time, 1 sends the time picked in the spinners,
// anything else sends the phone's current time
class AdjustTimeClickListener(
    private val fragment: AdjustTimeFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.syncTime()
            }
            1 -> {
                // The launch returns at once, so the click handler never waits on the network.
                CoroutineScope(Dispatchers.IO).launch {
                    val jsonObject = JSONObject()
                    val url = URL("http://" + fragment.ip + ":" + fragment.port + "/settime")
                    // Spinner positions 0 through 10 map to these strings, so position 0 sends
                    // "2025". The year goes out as a JSON string here, while the other branch
                    // sends it as a number.
                    val yearOptions = arrayOf("2025", "2026", "2027", "2028", "2029", "2030", "2031", "2032", "2033", "2034", "2035")
                    // The hour and minute come from the spinner item text. toInt throws on
                    // non-numeric text, and these reads come before the try block.
                    val hour = fragment.comboBox1.selectedItem.toString().toInt()
                    val minute = fragment.comboBox2.selectedItem.toString().toInt()
                    // The weekday is sent as its zero-based position. mday and mont add 1, so the
                    // third month item (position 2) sends mont 3.
                    val day = fragment.comboBox3.selectedItemPosition
                    val mday = fragment.comboBox6.selectedItemPosition + 1
                    val mont = fragment.comboBox4.selectedItemPosition + 1
                    val year = yearOptions[fragment.comboBox5.selectedItemPosition]
                    jsonObject.put("hour", hour)
                    jsonObject.put("minute", minute)
                    // The seconds are always 0 when the time comes from the spinners.
                    jsonObject.put("second", 0)
                    jsonObject.put("day", day)
                    jsonObject.put("mday", mday)
                    jsonObject.put("mont", mont)
                    jsonObject.put("year", year)

                    try {
                        val urlConnection = url.openConnection() as HttpURLConnection
                        urlConnection.setRequestMethod("POST")
                        urlConnection.setRequestProperty("Content-Type", "application/json")
                        // Output must be enabled before getOutputStream; use closes the stream
                        // once the body is written.
                        urlConnection.setDoOutput(true)
                        urlConnection.getOutputStream().use { outputStream ->
                            val input = jsonObject.toString().toByteArray()
                            outputStream.write(input)
                        }
                        // Reading the status code sends the request; then the shown time is
                        // refreshed whatever the status code is.
                        val responseCode = urlConnection.getResponseCode()
                        fragment.syncTime()
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            // The coroutine runs on an IO thread, so the follow-up work is posted
                            // to the activity's UI thread.
                            fragment.requireActivity().runOnUiThread(TimeSetRunnable())
                        }
                    } catch (e: Exception) {
                        // Connection and write failures land here after being printed, so syncTime
                        // is not called for them.
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // This branch sends the phone's own clock reading instead of the spinner values.
                CoroutineScope(Dispatchers.IO).launch {
                    val url = URL("http://" + fragment.ip + ":" + fragment.port + "/settime")
                    val calendar = Calendar.getInstance()
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)
                    val second = calendar.get(Calendar.SECOND)
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the sent day is 0 to 6
                    // with Sunday as 0.
                    val day = calendar.get(Calendar.DAY_OF_WEEK) - 1
                    val mday = calendar.get(Calendar.DAY_OF_MONTH)
                    // Calendar.MONTH is zero-based, so January (0) is sent as 1.
                    val mont = calendar.get(Calendar.MONTH) + 1
                    val year = calendar.get(Calendar.YEAR)
                    val jsonObject = JSONObject()
                    jsonObject.put("hour", hour)
                    jsonObject.put("minute", minute)
                    jsonObject.put("second", second)
                    jsonObject.put("day", day)
                    jsonObject.put("mday", mday)
                    jsonObject.put("mont", mont)
                    jsonObject.put("year", year)

                    try {
                        val urlConnection = url.openConnection() as HttpURLConnection
                        urlConnection.setRequestMethod("POST")
                        urlConnection.setRequestProperty("Content-Type", "application/json")
                        urlConnection.setDoOutput(true)
                        urlConnection.getOutputStream().use { outputStream ->
                            val input = jsonObject.toString().toByteArray()
                            outputStream.write(input)
                        }
                        // As in action 1, the status is read before the refresh, and HTTP 200
                        // alone triggers the UI-thread runnable.
                        val responseCode = urlConnection.getResponseCode()
                        fragment.syncTime()
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            fragment.requireActivity().runOnUiThread(TimeSetRunnable())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
