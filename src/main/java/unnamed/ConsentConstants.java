/*
 * Loading this class sets DEFAULT_VALUE to zero and constructs one zzat.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzat;

public abstract class ConsentConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new zzat();
    }

}
