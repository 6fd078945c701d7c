package environment

import android.content.Context
import com.lorrafen.block.puzzle.games.R

/**
 * Where the consent servers are. The address comes from the setting `consent_server_url`
 * (a string resource, overridden by the `server_url` key of the `consent_environment`
 * preferences); the test environment is used on debuggable builds.
 */
object TestEnvironment {
    fun isEnabled(context: Context): Boolean =
        context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0

    fun isTestEnvironment(context: Context): Boolean = isEnabled(context)

    /** The configured server address, or [placeholder] when no setting names one. */
    fun serverUrl(context: Context, placeholder: String): String {
        val configured = context.getSharedPreferences("consent_environment", Context.MODE_PRIVATE)
            .getString("server_url", null)
            ?: context.getString(R.string.consent_server_url)
        return configured.ifEmpty { placeholder }.trimEnd('/')
    }
}
