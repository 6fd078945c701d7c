/*
 * Runnable that, by kind, forwards a subscription to ActivityHandler.w (0), passes c and d to
 * com.vungle.ads.internal.load.c_2.a (1), or otherwise delivers a banner container's overlay
 * layout to a creation callback.
 */
package com.adjust.sdk;

import android.widget.FrameLayout;

import com.vungle.ads.internal.load.g_2;
import com.vungle.ads.internal.model.b_2;

import banner.container.BannerContainerImpl;
import ads.levelplay.BannerCreationCallback;

public final class l implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public l(int kind, Object first, Object second) {
        b = kind;
        c = first;
        d = second;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                ActivityHandler.w((ActivityHandler) c, (AdjustPlayStoreSubscription) d);
                break;
            }
            case 1: {

                com.vungle.ads.internal.load.c_2.a((g_2) c, (b_2) d);
                break;
            }
            default: {

                // overlayLayout is read when run executes and not when the runnable is built, so
                // the callback sees the field's value at run time.
                BannerCreationCallback callback = (BannerCreationCallback) c;
                BannerContainerImpl layout = (BannerContainerImpl) d;
                FrameLayout frameLayout = layout.overlayLayout;
                callback.invoke(frameLayout);

                break;
            }
        }
    }
}
