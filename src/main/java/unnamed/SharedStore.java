package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONObject;

/** The A/B test module's preferences; maps are stored as JSON text. */
public final class SharedStore {
    public final Object prefs;

    public SharedStore(Context context) {
        this.prefs = context.getSharedPreferences("com.lorrafen.abtest", Context.MODE_PRIVATE);
    }

    /** commit true writes at once; false writes in the background. */
    public final void putValue(String key, Object value, boolean commit) {
        String text = value instanceof Map ? new JSONObject((Map) value).toString() : String.valueOf(value);
        SharedPreferences.Editor editor = ((SharedPreferences) this.prefs).edit().putString(key, text);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
