package emoji

import android.content.Context

/** The emoji font load's owner: the context the font provider is looked up in. */
class EmojiLoadRequest(@JvmField val context: Context)
