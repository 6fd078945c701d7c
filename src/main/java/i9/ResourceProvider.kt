package i9

import android.content.Context

/** Texts of the consent screens. */
class ResourceProvider(private val context: Context) {
    fun getString(resId: Int): String = context.getString(resId)

    /** The device language, as the consent server takes it (Accept-Language). */
    fun getLanguage(): String = java.util.Locale.getDefault().toLanguageTag()

    fun getPackageName(): String = context.packageName
}
