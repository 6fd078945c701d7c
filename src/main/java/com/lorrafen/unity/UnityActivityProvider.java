package com.lorrafen.unity;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * The activity that hosts the engine's player view.
 */
public class UnityActivityProvider {

    public static Activity getActivity() {
        return UnityPlayer.currentActivity;
    }
}
