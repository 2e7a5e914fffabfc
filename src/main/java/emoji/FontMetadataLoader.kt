package emoji

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import java.util.concurrent.Executor

/** Loads the emoji font metadata through androidx.emoji2, on the executor set under lock. */
class FontMetadataLoader(private val config: FontRequestEmojiCompatConfig) : EmojiCompat.MetadataRepoLoader {
    val lock = Any()
    var executor: Executor? = null

    override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
        synchronized(lock) { executor?.let { config.setLoadingExecutor(it) } }
        // emoji2 keeps the config's loader protected
        val loader = EmojiCompat.Config::class.java.getDeclaredMethod("getMetadataRepoLoader")
            .apply { isAccessible = true }.invoke(config) as EmojiCompat.MetadataRepoLoader
        loader.load(loaderCallback)
    }
}
