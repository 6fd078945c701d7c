package unnamed

import android.content.Context

/** Hands the app context to an analytics part; the kind tells which part holds it. */
class ContextAdapter(@JvmField val context: Context, @JvmField val kind: Int)
