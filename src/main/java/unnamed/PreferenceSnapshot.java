/*
 * Pairs a SharedPreferences instance with a set of keys.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferenceSnapshot {
   public final SharedPreferences preferences;
   public final Set keys;

   public PreferenceSnapshot(SharedPreferences preferences, Set keys) {
      super();
      // getClass() works as a null check and throws NullPointerException for null preferences;
      // keys is not checked.
      preferences.getClass();
      this.preferences = preferences;
      this.keys = keys;
   }
}
