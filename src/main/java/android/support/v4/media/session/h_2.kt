package android.support.v4.media.session

import android.content.Context
import androidx.emoji2.text.DefaultEmojiCompatConfig
import emoji.FontMetadataLoader

/** An emoji font configuration served by the device's font provider. */
class h_2(val metadataLoader: FontMetadataLoader) {
    companion object {
        /** The installed emoji font provider's configuration, or null when the device has none. */
        @JvmStatic
        fun k(context: Context): h_2? = DefaultEmojiCompatConfig.create(context)?.let { h_2(FontMetadataLoader(it)) }
    }
}
