/*
 * Gives each thread its own javax.crypto.Mac, created on the thread's first get. This matters
 * because a Mac keeps internal state between calls and cannot be shared across threads. If
 * creation fails, the exception is reported and that thread receives null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzibh;
import com.google.android.gms.internal.ads.zzibw;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal {

    public final zzibw parameters;

    public MacThreadLocal(zzibw parameters) {

        this.parameters = parameters;

    }

    @Override
    public final Object initialValue() {

        try {

            zzibw p = parameters;

            // The Mac instance is obtained through the zzibh factory for p.c and initialised with
            // p.d before it is returned.
            Mac mac = (Mac) zzibh.c.a.zza(p.c);
            mac.init(p.d);
            return mac;

        } catch (GeneralSecurityException e) {

            // After the report, null becomes this thread's stored value, so later get calls on the
            // same thread return null without retrying.
            Preconditions4.report(e);
            return null;

        }

    }


}
