package resourceprovider

import android.content.Context
import androidx.annotation.StringRes

/**
 * Strings for the consent screens, from the application's resources.
 */
class ResourceProvider(context: Context) {
    private val context = context.applicationContext

    fun getString(@StringRes id: Int): String = context.getString(id)
}
