package app.ui.adjusttime

/**
 * Posted to the UI thread once the device accepted /settime. It is built with no screen to act on;
 * the shown time is refreshed by the syncTime call beside it.
 */
class TimeSetRunnable : Runnable {
    override fun run() {}
}
