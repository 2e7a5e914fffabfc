package android.support.v4.media

import android.content.Context

/** The emoji font request's owner: c is the context the font provider is looked up in. */
class b_2(@JvmField val c: Context)
