/*
 * Map.Entry view over an entry whose values are LazyFieldValue holders. It exposes the held
 * message instead of the holder. getKey passes straight through, getValue unwraps the holder, and
 * setValue accepts only zzigw messages and stores each one in a fresh holder.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziew;
import com.google.android.gms.internal.ads.zzige;
import com.google.android.gms.internal.ads.zzigw;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {

    public final Map.Entry entry;

    public LazyFieldEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {

        LazyFieldValue v = (LazyFieldValue) this.entry.getValue();

        // A missing holder is reported as a null value.
        if (v == null) {
            return null;
        }

        try{
            // Keeps the catch clause reachable for the checked exception.
            if (false) {
                throw (zzige) null;
            }
            return v.message;
        }catch(zzige e) {
            zziew registry = zziew.b;
            return v.fallback;
        }

    }

    @Override
    public final Object setValue(Object obj) {

        // Only zzigw values are stored. The entry must already hold a non-null holder, because its
        // previous message is read first and returned.
        if (obj instanceof zzigw) {

            zzigw previous = ((LazyFieldValue) this.entry.getValue()).message;

            zzigw message = (zzigw) obj;

            this.entry.setValue(new LazyFieldValue(message));

            return previous;

        }

        // Other value types go to ErrorLog.reject, and the underlying entry is left unchanged.
        ErrorLog.reject("Lazy field only supports MessageLite values.");
        return null;



    }
}
