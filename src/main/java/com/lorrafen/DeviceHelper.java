/*
 * Returns the Unity activity's display density, the dp-to-pixel scale factor.
 */
package com.lorrafen;

import com.unity3d.player.UnityPlayer;

public final class DeviceHelper
{
    public static float getNativeScale() {
        return UnityPlayer.currentActivity.getResources().getDisplayMetrics().density;
    }
}
