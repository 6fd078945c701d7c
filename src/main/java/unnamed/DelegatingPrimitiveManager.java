/*
 * Adapts a zzhoj to the zzhok base: both class tokens go to the superclass, and a forwards each
 * key unchanged to the delegate's j, passing through any GeneralSecurityException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhes;
import com.google.android.gms.internal.ads.zzhoj;
import com.google.android.gms.internal.ads.zzhok;

import java.security.GeneralSecurityException;

public final class DelegatingPrimitiveManager extends zzhok {
    public final zzhoj delegate;

    public DelegatingPrimitiveManager(Class cls, Class cls2, zzhoj delegate) {
        super(cls, cls2);
        this.delegate = delegate;
    }

    @Override
    public final Object a(zzhes key) throws GeneralSecurityException {
        return this.delegate.j(key);
    }
}
