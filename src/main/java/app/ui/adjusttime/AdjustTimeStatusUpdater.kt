package app.ui.adjusttime

import com.example.remotta_sxx.ui.adjusttime.AdjustTimeFragment

// action 0 refreshes the shown time, anything else shows that no time could be read
class AdjustTimeStatusUpdater(private val fragment: AdjustTimeFragment, private val action: Int) : Runnable {
    /**
     * Touches views, so it must run on the UI thread.
     */
    override fun run() {
        when (action) {
            0 -> fragment.syncTime()
            else -> {
                fragment.textBox1.setText("Zaman bilgisi alınamadı.")
                // Clears the date so an old one isn't left beside the message.
                fragment.textBox21.setText("")
            }
        }
    }
}
