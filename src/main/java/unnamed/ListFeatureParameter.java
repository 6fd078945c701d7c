/*
 * Exposes one of two list-valued settings, picked by the type byte, as a preference parameter that
 * writes floor prices to JSON. Type 1 binds the secondary source and key, any other value the
 * primary ones, and writeTo serializes the bound source's current snapshot under the key's name.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public final class ListFeatureParameter extends PreferenceParameter {
    public final byte type;
    public final SettingKey key;

    public ListFeatureParameter(ConsentManager2 n, byte type) {
        super(type == 1 ? (SecondaryListSource) n.secondary : (PrimaryListSource) n.primary);
        this.type = type;
        this.key = type == 1 ? SecondaryListKeys.KEY : PrimaryListKeys.KEY;
    }

    @Override
    public final void writeTo(yy4 jsonObject) {
        // A null snapshot list is written as null rather than empty; otherwise each FloorPrice
        // value becomes a Double in order, presized by sizeOrDefault with 10 as fallback.
        ArrayList<Double> list = null;
        List values = (List) this.source.snapshot().values;
        if (values != null) {
            list = new ArrayList<>(IterableSizes.sizeOrDefault(values, 10));
            for (FloorPrice price : (List<FloorPrice>) values) {
                list.add(Double.valueOf(JsonWriters.toDouble(price.value)));
            }
        }
        JsonWriters.putList(jsonObject, (String) this.key.name, list);
    }

    @Override
    public final TriggerData selectLastValue(Object o, Object n, Object tcB) {
        // A null list gives null; otherwise the result of fs1.w0 on it is wrapped as the third
        // TriggerData argument, and a null result also gives null.
        FloorPrice last = ((List<FloorPrice>) tcB) == null ? null : (FloorPrice) fs1.w0((List<FloorPrice>) tcB);
        return last == null ? null : new TriggerData(null, null, last);
    }

    @Override
    public final IntentUtils resolveEmptyResult(TriggerData vl, TriggerSettingsConfig TriggerSettingsConfig) {
        // getClass() throws NullPointerException for a null vl; otherwise the result is null.
        vl.getClass();
        return null;
    }

    @Override
    public final boolean clearPreference(SharedPreferences.Editor editor) {
        // Reports nothing removed and leaves the editor untouched.
        return false;
    }

    @Override
    public final SettingKey getKey() {
        return this.key;
    }
}
