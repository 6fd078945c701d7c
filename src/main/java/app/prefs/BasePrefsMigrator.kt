package app.prefs

import android.content.Context
import android.content.SharedPreferences
import java.util.logging.Level
import unnamed.Logger2

/**
 * Moves a legacy preferences file into the current settings once: a file with values is migrated
 * and then emptied, so a later start finds nothing to move.
 */
abstract class BasePrefsMigrator(private val context: Context, private val logs: Logger2) {

    abstract fun getPrefsName(): String

    protected abstract fun migrate(preferences: SharedPreferences)

    fun migrateIfNeeded() {
        val preferences = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
        if (preferences.all.isEmpty()) return
        migrate(preferences)
        preferences.edit().clear().apply()
        if (logs.enabled) {
            logs.logger.log(Level.INFO, "[PrefsMigrator] ${getPrefsName()} migrated")
        }
    }
}
