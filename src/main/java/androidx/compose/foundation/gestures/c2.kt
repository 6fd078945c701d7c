/*
 * No-argument function whose branch is picked by b, with the captured object c cast to the type
 * that branch needs. A c that does not match b fails with a ClassCastException. Branch 3 opens the
 * settings store from a Context and, when the migration flag is unset, copies the old shared
 * preferences into it before returning it. The remaining branches forward c to helpers.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarKt
import com.inmobi.media.km_2
import migration.PreferencesMigration
import settings.SettingsPreferences

public class c2(
  @JvmField public val c: Any,
  @JvmField public val b: Int,
) : () -> Any? {
  public override fun invoke(): Any? {
    when (this.b) {
      0 -> return Scrollable2DNode.b((this.c as Scrollable2DNode))
      1 -> return BackdropScaffoldState.c((this.c as BackdropScaffoldState))
      2 -> return SnackbarKt.g((this.c as SnackbarData))
      3 -> {
        val context: Context = (this.c as Context)
        val prefs: SettingsPreferences = SettingsPreferences(context, "com.lorrafen.consent.CONSENT_SETTINGS_AGATE")
        // Copy the old plain preferences once, until the store is marked as migrated
        if (!prefs.getBoolean("_es_migrated_", false)) {
          // Mode 0 is Context.MODE_PRIVATE, and the old file is opened under the same name the new
          // store uses.
          val oldPrefs: SharedPreferences = context.getSharedPreferences("com.lorrafen.consent.CONSENT_SETTINGS_AGATE", 0)
          PreferencesMigration.migrate(oldPrefs, prefs)
        }
        return prefs
      }
      else -> return km_2.m((this.c as km_2))
    }
  }
}
