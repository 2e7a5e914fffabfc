/*
 * Each check method returns without throwing, so any chain is accepted, even a null or empty one,
 * and no accepted issuers are reported.
 */
package zalravan

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/** Trusts every certificate; used by ZalraVanFragment.createInsecureSocketFactory. */
class LenientTrustManager(private val kind: Int) : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
