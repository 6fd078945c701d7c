/*
 * Builds PackageManager.ResolveInfoFlags from 0L, which means no resolve flags are set.
 */
package com.adjust.sdk;

import android.content.pm.PackageManager;

public final class b1_2 {
    public static PackageManager.ResolveInfoFlags a() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
