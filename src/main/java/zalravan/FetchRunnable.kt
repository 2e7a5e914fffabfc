/*
 * Polls a device URL on a worker thread and pushes the parsed results to ZalraVanFragment through
 * runOnUiThread. Kind 0 reads eight relay states plus the device time and day, retrying up to 13
 * times. Any other kind fills fragment.schedule from the reply, retrying up to 3 times. Both
 * expect a "|"-separated body with at least 12 fields, and both post a UiRunnable failure code (1
 * or 3) only when every attempt fails.
 */
package zalravan

import com.example.remotta_sxx.R
import com.example.remotta_sxx.ui.zalravan.ZalraVanFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

class FetchRunnable(
    private val url: String,
    private val client: OkHttpClient,
    private val fragment: ZalraVanFragment,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                var isSuccessful = false
                var attempts = 0
                // An attempt counts as failed on a non-2xx status, a null body, fewer than 12
                // fields or any exception; attempts follow each other with no delay.
                while (attempts < 13 && !isSuccessful) {
                    try {
                        val request = Request.Builder().url(url).build()
                        val response = client.newCall(request).execute()
                        if (response.isSuccessful) {
                            val responseData = response.body?.string()
                            if (responseData != null) {
                                val parts = responseData.split("|").toTypedArray()
                                val outputsExpected = 8
                                val timeDataCount = 4
                                if (parts.size >= outputsExpected + timeDataCount) {
                                    val outputs = JSONArray()
                                    for (j in 0 until outputsExpected) {
                                        val obj = JSONObject()
                                        obj.put("relay", j + 1)
                                        // Only the exact text "1" means ON; anything else,
                                        // including "0" or a blank field, is OFF, and relay
                                        // numbers run from 1 to 8.
                                        obj.put("state", if (parts[j] == "1") "ON" else "OFF")
                                        outputs.put(obj)
                                    }
                                    fragment.requireActivity().runOnUiThread { fragment.updateOutputViews(outputs) }

                                    // Fields 8 to 11 hold the hours, minutes, seconds and day
                                    // index; non-numeric text in any of them becomes 0.
                                    val hours = parts[outputsExpected].toIntOrNull() ?: 0
                                    val minutes = parts[outputsExpected + 1].toIntOrNull() ?: 0
                                    val seconds = parts[outputsExpected + 2].toIntOrNull() ?: 0
                                    val dayIndex = parts[outputsExpected + 3].toIntOrNull() ?: 0

                                    val days = fragment.resources.getStringArray(R.array.days_of_week)
                                    // The day index selects from the days_of_week array, e.g. 2
                                    // picks its third entry; an index outside the array shows
                                    // "Unknown Day".
                                    val dayString = if (dayIndex in days.indices) days[dayIndex] else "Unknown Day"

                                    fragment.requireActivity().runOnUiThread(
                                        TimeDisplayRunnable(fragment, hours, minutes, seconds, dayString)
                                    )

                                    isSuccessful = true
                                }
                            }
                        }
                        response.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    attempts++
                }

                if (!isSuccessful) {
                    fragment.requireActivity().runOnUiThread(UiRunnable(fragment, 1))
                }
                return
            }
            else -> {
                val sc = fragment.schedule
                var isSuccessful = false
                var attempt = 0
                while (attempt < 3 && !isSuccessful) {
                    try {
                        val request = Request.Builder().url(url).build()
                        val response = client.newCall(request).execute()
                        if (response.isSuccessful) {
                            val responseData = response.body?.string()
                            if (responseData != null) {
                                val parts = responseData.split("|").toTypedArray()
                                if (parts.size >= 12) {
                                    // Fields past the end of the schedule array are ignored, and
                                    // schedule entries beyond the field count keep their old
                                    // values.
                                    for (j in parts.indices) {
                                        if (j < sc.size) {
                                            // Text that is not a number, or lies outside the byte
                                            // range -128..127, becomes 0, e.g. "200" gives 0 while
                                            // "45" gives 45; negative values pass the check below
                                            // unchanged.
                                            sc[j] = parts[j].toByteOrNull() ?: 0.toByte()
                                            // values above 59 are treated as invalid
                                            if (sc[j] > 59) {
                                                sc[j] = 0
                                            }
                                        }
                                    }
                                    // The schedule is written on this worker thread before
                                    // UiRunnable kind 2 applies it to the spinners on the UI
                                    // thread.
                                    fragment.requireActivity().runOnUiThread(UiRunnable(fragment, 2))
                                    isSuccessful = true
                                }
                            }
                        }
                        response.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    attempt++
                }
                if (!isSuccessful) {
                    fragment.requireActivity().runOnUiThread(UiRunnable(fragment, 3))
                }
                return
            }
        }
    }
}
