/*
 * Runs one background job chosen by mode. Mode 0 posts the whole byte array and mode 1 posts only
 * its tail from index 631, both as comma-separated decimal text, and each then reports back on the
 * UI thread. Any other mode starts loading EmojiCompat font metadata on a given executor. In the
 * network modes success is reported only after the full response has been read, and failures are
 * only printed, so the UI is never told of them.
 */
package app.control.callbacks

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import app.ui.adjusttime.ProgramSentRunnable
import com.example.remotta_sxx.ui.control.ControlFragment
import emoji.EmojiLoadRequest
import emoji.FontMetadataLoader
import emoji.LoaderCallbackAdapter
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ThreadPoolExecutor

/**
 * The arguments are untyped, and their meaning depends on mode. Modes 0 and 1 expect a ByteArray,
 * a URL string and a ControlFragment. Other modes expect an EmojiLoadRequest, an
 * EmojiCompat.MetadataRepoLoaderCallback and a ThreadPoolExecutor. The casts sit outside the try
 * blocks, so wrong types throw.
 */
class SendRequestRunnable(
    private val bytes: Any,
    private val url: Any,
    private val fragment: Any,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val aTemp = bytes as ByteArray
                val urlStr = url as String
                val controlFragment = fragment as ControlFragment
                try {
                    // Each byte becomes its signed decimal, so the bytes 5, 30 and -1 give
                    // "5,30,-1".
                    val aTempStr = aTemp.joinToString(",", transform = ByteToStringFunction.PLAIN_FORMAT)

                    val connection = URL(urlStr).openConnection() as HttpURLConnection
                    connection.requestMethod = "POST"
                    connection.setRequestProperty("Content-Type", "text/plain")
                    connection.doOutput = true
                    // The body contains only ASCII digits, commas and minus signs, so its encoding
                    // gives the same bytes as plain ASCII.
                    connection.outputStream.write(aTempStr.toByteArray())

                    // Reading the input stream completes the request and waits for the reply. The
                    // reply is thrown away, and an error status throws into the catch block, which
                    // skips the success notice.
                    connection.inputStream.bufferedReader().use { it.readText() }

                    controlFragment.requireActivity().runOnUiThread(
                        ProgramSentRunnable()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                val aTemp = bytes as ByteArray
                val urlStr = url as String
                val controlFragment = fragment as ControlFragment
                try {
                    // Only the part of the array from index 631 on is sent.
                    val indices = 631 until aTemp.size
                    // A 640-byte array sends indices 631 to 639, which is nine values. An array of
                    // 631 bytes or fewer gives an empty range and an empty body.
                    val localTemp = if (indices.isEmpty()) ByteArray(0) else aTemp.copyOfRange(indices.first, indices.last + 1)
                    val aTempStr = localTemp.joinToString(",", transform = ByteToStringFunction.SLICE_FORMAT)

                    val connection = URL(urlStr).openConnection() as HttpURLConnection
                    connection.requestMethod = "POST"
                    connection.setRequestProperty("Content-Type", "text/plain")
                    connection.doOutput = true
                    connection.outputStream.write(aTempStr.toByteArray())

                    connection.inputStream.bufferedReader().use { it.readText() }

                    // On success the feedback_success toast is shown through FeedbackRunnable mode
                    // 0.
                    controlFragment.requireActivity().runOnUiThread(
                        FeedbackRunnable(controlFragment, 0)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val request = bytes as EmojiLoadRequest
                val listener = url as EmojiCompat.MetadataRepoLoaderCallback
                val executor = fragment as ThreadPoolExecutor
                try {
                    // If the device has no font provider, the config is null, and the thrown
                    // exception goes to the catch block below.
                    val config = DefaultEmojiCompatConfig.create(request.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = FontMetadataLoader(config)
                    // The executor is assigned while holding loader.lock, before load is called,
                    // and the same executor is also given to the callback adapter.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    loader.load(
                        LoaderCallbackAdapter(listener, executor)
                    )
                } catch (e: Throwable) {
                    // Any Throwable, including the RuntimeException above, is reported to the
                    // listener, and then the executor is shut down so it takes no new tasks.
                    listener.onFailed(e)
                    executor.shutdown()
                }
            }
        }
    }
}
