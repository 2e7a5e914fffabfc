/*
 * Sends a user name, password and byte payload as a URL-encoded form POST over HTTPS, then reports
 * the outcome on the UI thread. The fragment supplies the socket factory, and HostVerifier checks
 * the host against the fragment's address. On success the runnable posts UiRunnable kind 0; on any
 * exception it prints the stack trace and posts UiResultRunnable with code 5.
 */
package zalravan

import app.control.callbacks.UiResultRunnable
import com.example.remotta_sxx.ui.zalravan.ZalraVanFragment
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection

class CredentialsPostRunnable(
    private val byteArray: ByteArray,
    private val userName: String,
    private val userPassword: String,
    private val url: String,
    private val fragment: ZalraVanFragment,
) : Runnable {

    override fun run() {
        try {
            // Bytes are joined as signed decimals separated by "|", e.g. [1, -2, 30] gives
            // "1|-2|30"; only the name and password are URL-encoded.
            val body = "user_name=${URLEncoder.encode(userName, "UTF-8")}" +
                "&user_password=${URLEncoder.encode(userPassword, "UTF-8")}" +
                "&data_in=" + byteArray.joinToString("|", transform = { it.toString() }) +
                "&sign_1=1"

            val httpsURL = URL(url)
            val connection = httpsURL.openConnection() as HttpsURLConnection
            connection.setSSLSocketFactory(fragment.createCertifiedSocketFactory())
            connection.setHostnameVerifier(HostVerifier(fragment, 1))
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.connectTimeout = 30000
            connection.readTimeout = 30000
            connection.doOutput = true

            connection.outputStream.write(body.toByteArray())

            // Reading the whole reply makes the call wait for the server to answer; the text
            // itself is discarded.
            connection.inputStream.bufferedReader().use { it.readText() }
            fragment.requireActivity().runOnUiThread(UiRunnable(fragment, 0))
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.requireActivity().runOnUiThread(UiResultRunnable(5, fragment, e))
        }
    }
}
