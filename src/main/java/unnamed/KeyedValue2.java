/*
 * Wraps a value so that equality and hashing depend on it alone, ignoring the mutable store and
 * the isDone and isPending flags.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzr;

public final class KeyedValue2 {

    public zzr store;
    public boolean isDone;
    public final Object value;
    public boolean isPending;

    public KeyedValue2(Object obj) {
        this.value = obj;
        this.store = new zzr();
    }

    @Override
    public final boolean equals(Object obj) {
        Object obj2 = this;
        if (obj2 != obj) {
            if (obj != null) {
                Class clazz = obj.getClass();
                if (KeyedValue2.class == clazz && this.value.equals(((KeyedValue2) obj).value)) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null value would make this throw NullPointerException, so the wrapped value must be
        // non-null.
        return this.value.hashCode();
    }
}
