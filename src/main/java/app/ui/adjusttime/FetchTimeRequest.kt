/*
 * Reads the device's clock with a GET to /gettime and shows it in the fragment. fetchTime parses
 * seven integer fields from the JSON reply and turns the day index into a name from the
 * days_of_week string array. It then posts a TimeDisplayRunnable to the UI thread. A non-200
 * status or any exception during the request posts AdjustTimeStatusUpdater with action 1 instead.
 * FetchTimeRequest wraps this as a suspend lambda so it can be launched as a coroutine.
 */
package app.ui.adjusttime

import com.example.remotta_sxx.R
import com.example.remotta_sxx.ui.adjusttime.AdjustTimeFragment
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun fetchTime(fragment: AdjustTimeFragment) {
    val url = URL("http://" + fragment.ip + ":" + fragment.port + "/gettime")
    val jsonResponse: Map<String, Int>? =
        try {
            val connection = url.openConnection() as HttpURLConnection
            connection.setRequestMethod("GET")
            // Reading the status code sends the request; any status but 200 gives null and the
            // failure display.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                val response = connection.getInputStream().bufferedReader().use { it.readText() }
                val jsonObject = JSONObject(response)
                // getInt throws when a key is missing or not numeric; the catch below turns that
                // into null.
                mapOf(Pair("hour", jsonObject.getInt("hour")), Pair("minute", jsonObject.getInt("minute")), Pair("second", jsonObject.getInt("second")), Pair("day", jsonObject.getInt("day")), Pair("mday", jsonObject.getInt("mday")), Pair("mont", jsonObject.getInt("mont")), Pair("year", jsonObject.getInt("year")))
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    if (jsonResponse != null) {
        val hour = jsonResponse["hour"]
        val minute = jsonResponse["minute"]
        val second = jsonResponse["second"]
        val day = jsonResponse["day"]
        val mday = jsonResponse["mday"]
        val mont = jsonResponse["mont"]
        val year = jsonResponse["year"]
        val daysOfWeek = fragment.resources.getStringArray(R.array.days_of_week)
        // The day value is used directly as an index, so 0 selects the first entry of
        // days_of_week. An index outside the array throws here, outside the try.
        var dayName = daysOfWeek[day!!]
        // The text views are touched only from the UI thread, so the display work is posted there.
        fragment.requireActivity().runOnUiThread(TimeDisplayRunnable(fragment, hour, minute, second, dayName, mday, mont, year))
    } else {
        fragment.requireActivity().runOnUiThread(AdjustTimeStatusUpdater(fragment, 1))
    }
}

/**
 * The coroutine body that AdjustTimeFragment.syncTime launches on the IO dispatcher: one fetchTime
 * call. The second argument is the continuation slot of the launch call; it is not used.
 */
class FetchTimeRequest(
    private val fragment: AdjustTimeFragment,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchTime(fragment)
}
