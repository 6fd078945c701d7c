package unnamed;

import com.google.android.gms.internal.ads.zzgvc;
import com.google.android.gms.internal.ads.zzgvi;

/**
 * Supplier that calls its delegate at most once and caches the result, using double-checked
 * locking. The volatile delegate field doubles as the not-yet-computed flag. It is cleared after
 * value is stored, so later calls return the cached value without taking the lock.
 */
public final class MemoizingSupplier implements zzgvc {
    public volatile zzgvc delegate;
    public final zzgvi lock = new zzgvi();
    /**
     * Written only under the lock and before delegate is set to null. The volatile write of null
     * then makes it visible to any thread that sees delegate as null.
     */
    public Object value;


    public MemoizingSupplier(zzgvc suppressed) {
        delegate = suppressed;
    }

    @Override
    public final String toString() {
        Object supplier = this.delegate;
        // After the delegate is consumed, the text shows the cached value instead, e.g.
        // Suppliers.memoize(<supplier that returned 42>).
        if (supplier == null) {
            String valueText = String.valueOf(this.value);
            int valueLength = valueText.length();
            StringBuilder valueBuilder = new StringBuilder(valueLength + 25);
            supplier = LogUtils.concat("<supplier that returned ", valueText, valueBuilder, ">");
        }

        String supplierText = supplier.toString();
        int supplierLength = supplierText.length();
        StringBuilder builder = new StringBuilder(supplierLength + 19);
        return LogUtils.concat("Suppliers.memoize(", supplierText, builder, ")");
    }

    @Override
    public final Object zza_4() {
        if (this.delegate != null) {
            zzgvi lock = this.lock;
            synchronized (lock) {
                // Rechecked inside the lock so two threads that both passed the first check do not
                // both call the delegate.
                if (this.delegate != null) {
                    Object result = this.delegate.zza_4();
                    this.value = result;
                    this.delegate = null;
                    return result;
                }
            }
        }

        Object value = this.value;
        return value;
    }


}
