package app.ui.adjusttime

/**
 * Posted to the UI thread once /setprogram1 was accepted. It is built with no screen to act on;
 * the success toast follows /setprogram2 (FeedbackRunnable 0).
 */
class ProgramSentRunnable : Runnable {
    override fun run() {}
}
