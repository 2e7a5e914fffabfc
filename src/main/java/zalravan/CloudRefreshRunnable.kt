package zalravan

import com.example.remotta_sxx.ui.zalravan.ZalraVanFragment

/** The cloud screen's refresh, which asks for the relays and time again every 60 s. */
class CloudRefreshRunnable(private val fragment: ZalraVanFragment) : Runnable {
    override fun run() {
        fragment.sendCredentials()
        fragment.handler.postDelayed(this, 60000)
    }
}
