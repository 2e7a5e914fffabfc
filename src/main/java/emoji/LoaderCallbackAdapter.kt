/*
 * Wraps a loader callback so that the executor which ran the font load stops once either outcome
 * arrives.
 */
package emoji

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.ThreadPoolExecutor

/** Hands the load's outcome to the listener, then shuts the loading executor down. */
class LoaderCallbackAdapter(
    private val listener: EmojiCompat.MetadataRepoLoaderCallback,
    private val executor: ThreadPoolExecutor
) : EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(metadataRepo: MetadataRepo) {
        try {
            listener.onLoaded(metadataRepo)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            listener.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
