/*
 * Runnable that holds a Context: kind 0 passes it to AdjustInstance.c, and any other kind casts it
 * to Activity for DeviceHelper.applyToActivity.
 */
package com.adjust.sdk;

import android.app.Activity;
import android.content.Context;

import com.lorrafen.DeviceHelper;

public final class z0_2 implements Runnable {
    public final int b;
    public final Context c;

    public z0_2(Context context, int kind) {
        b = kind;
        c = context;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0: {

                AdjustInstance.c(c);
                break;
            }
            default: {

                // The cast throws ClassCastException unless the stored Context is an Activity.
                DeviceHelper.applyToActivity((Activity) c);
                break;
            }
        }
    }
}
