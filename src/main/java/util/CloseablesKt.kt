package util

import androidx.emoji2.text.EmojiCompat

/** The listener of an emoji font load: onLoaded with the metadata, or onFailed with the error. */
typealias CloseablesKt = EmojiCompat.MetadataRepoLoaderCallback
