/*
 * Holds one process-wide zzdze, created when the class initializes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdze;

/**
 * 共享一个{@link zzdze}实例；
 */
public abstract class SharedInstances4 {

    public static final zzdze INSTANCE = new zzdze();
}
