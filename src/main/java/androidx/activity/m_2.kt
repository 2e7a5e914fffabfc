package androidx.activity

import com.example.remotta_sxx.ui.zalravan.ZalraVanFragment

/** Kind 4: the cloud screen's refresh, which asks for the relays and time again every 60 s. */
class m_2(private val kind: Int, private val fragment: ZalraVanFragment) : Runnable {
    override fun run() {
        fragment.sendCredentials()
        fragment.handler.postDelayed(this, 60000)
    }
}
