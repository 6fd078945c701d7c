/*
 * Runnable that, by kind, calls ActivityHandler.a for 0, SearchView.d for 1, or SdkProperties.e
 * with an InitializationListener for any other value, each time with its single target.
 */
package com.adjust.sdk;

import com.google.android.material.search.SearchView;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;

public final class j0_2 implements Runnable {
    public final int b;
    public final Object c;

    /**
     * The parameter order is target then kind, the reverse of two-object runnables such as f_2.
     */
    public j0_2(Object target, int kind) {
        b = kind;
        c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler.a((ActivityHandler) c);
                break;
            }
            case 1: {

                SearchView.d((SearchView) c);
                break;
            }
            default: {

                SdkProperties.e((InitializationListener) c);
                break;
            }
        }
    }
}
