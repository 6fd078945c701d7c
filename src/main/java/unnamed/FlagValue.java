/*
 * Typed ad-flag value that reads and writes one entry through a Bundle, SharedPreferences or a
 * JSONObject. The type byte sets the value kind: 0 boolean, 1 int, 2 long, 3 float, and any other
 * code string. Each reader falls back to e() when the entry is absent, so e() must return the
 * matching boxed type or the cast throws. Bundle lookups prefix b with
 * "com.google.android.gms.ads.flag.", while preferences and JSON use b itself.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbix;

import org.json.JSONObject;

public final class FlagValue extends zzbix {

    public final byte type;

    /**
     * This constructor always makes a string flag: code 4 reaches the fallthrough paths. It passes
     * str2, str, 1 and str3 to the parent in the order the other constructor uses for obj, str, i
     * and obj2.
     */
    public FlagValue(String str, String str2, String str3) {
        super(str2, str, 1, str3);
        this.type = 4;
    }

    @Override
    public final Object a(Bundle bundle) {
        // Cases 0 to 3 return from inside the switch, so the code after it treats every other type
        // as a string. For example, type 4 with the key present returns bundle.getString(prefix +
        // b).
        switch (this.type) {
            case 0:
                if (bundle.containsKey("com.google.android.gms.ads.flag.".concat(this.b))) {
                    return Boolean.valueOf(bundle.getBoolean("com.google.android.gms.ads.flag.".concat(this.b)));
                }
                // containsKey is checked first because Bundle's primitive getters return false or
                // 0 for a missing key, which would hide the default from e().
                return (Boolean) e();
            case 1:
                if (bundle.containsKey("com.google.android.gms.ads.flag.".concat(this.b))) {
                    return Integer.valueOf(bundle.getInt("com.google.android.gms.ads.flag.".concat(this.b)));
                }
                return (Integer) e();
            case 2:
                if (bundle.containsKey("com.google.android.gms.ads.flag.".concat(this.b))) {
                    return Long.valueOf(bundle.getLong("com.google.android.gms.ads.flag.".concat(this.b)));
                }
                return (Long) e();
            case 3:
                if (bundle.containsKey("com.google.android.gms.ads.flag.".concat(this.b))) {
                    return Float.valueOf(bundle.getFloat("com.google.android.gms.ads.flag.".concat(this.b)));
                }
                return (Float) e();
        }
        if (bundle.containsKey("com.google.android.gms.ads.flag.".concat(this.b))) {
            return bundle.getString("com.google.android.gms.ads.flag.".concat(this.b));
        }
        return (String) e();
    }

    /**
     * Writes obj with the putter for the type. obj must already be the matching boxed type, for
     * example an Integer for type 1, or the cast throws ClassCastException.
     */
    @Override
    public final void b(SharedPreferences.Editor editor, Object obj) {
        switch (this.type) {
            case 0:
                editor.putBoolean(this.b, ((Boolean) obj).booleanValue());
                return;
            case 1:
                editor.putInt(this.b, ((Integer) obj).intValue());
                return;
            case 2:
                editor.putLong(this.b, ((Long) obj).longValue());
                return;
            case 3:
                editor.putFloat(this.b, ((Float) obj).floatValue());
                return;
        }
        editor.putString(this.b, (String) obj);
    }

    @Override
    public final Object c(JSONObject jSONObject) {
        switch (this.type) {
            case 0:
                return Boolean.valueOf(jSONObject.optBoolean(this.b, ((Boolean) e()).booleanValue()));
            case 1:
                return Integer.valueOf(jSONObject.optInt(this.b, ((Integer) e()).intValue()));
            case 2:
                return Long.valueOf(jSONObject.optLong(this.b, ((Long) e()).longValue()));
            case 3:
                // The float is read through optDouble, with the float default widened to double
                // and the result narrowed back to float.
                return Float.valueOf((float) jSONObject.optDouble(this.b, ((Float) e()).floatValue()));
        }
        return jSONObject.optString(this.b, (String) e());
    }

    @Override
    public final Object d(SharedPreferences sharedPreferences) {
        // The SharedPreferences getters take the default directly, so no presence check is needed
        // here, unlike a(Bundle).
        switch (this.type) {
            case 0:
                return Boolean.valueOf(sharedPreferences.getBoolean(this.b, ((Boolean) e()).booleanValue()));
            case 1:
                return Integer.valueOf(sharedPreferences.getInt(this.b, ((Integer) e()).intValue()));
            case 2:
                return Long.valueOf(sharedPreferences.getLong(this.b, ((Long) e()).longValue()));
            case 3:
                return Float.valueOf(sharedPreferences.getFloat(this.b, ((Float) e()).floatValue()));
        }
        return sharedPreferences.getString(this.b, (String) e());
    }

    /**
     * In this general constructor the caller gives the type code directly, instead of the fixed 4
     * used above.
     */
    public FlagValue(int i, String str, Object obj, Object obj2, byte type) {
        super(obj, str, i, obj2);
        this.type = type;
    }
}
