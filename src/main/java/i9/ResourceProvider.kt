package i9

import android.content.Context

/** Texts of the consent screens. */
class ResourceProvider(private val context: Context) {
    fun getString(resId: Int): String = context.getString(resId)
}
