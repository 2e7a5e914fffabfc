package zalravan

import com.example.remotta_sxx.ui.zalravan.ZalraVanFragment
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

class HostVerifier(
    private val fragment: ZalraVanFragment,
    private val kind: Int,
) : HostnameVerifier {

    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        when (kind) {
            0 -> return hostname == fragment.connectionAddress.replace("https://", "").replace("/", "")
            1 -> return hostname == fragment.connectionAddress.replace("https://", "").replace("/", "")
            else -> return hostname == fragment.connectionAddress.replace("https://", "").replace("/", "")
        }
    }
}
