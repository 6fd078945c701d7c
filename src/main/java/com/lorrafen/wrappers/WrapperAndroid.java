package com.lorrafen.wrappers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Told of the host activities' lifecycle; keeps the activity that is in front and the last intent
 * it received, for the wrappers that act on the current screen.
 */
public final class WrapperAndroid {
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static Intent lastIntent;

    private WrapperAndroid() {
    }

    public static void OnCreate(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
        lastIntent = activity.getIntent();
    }

    public static void OnNewIntent(Activity activity, Intent intent) {
        lastIntent = intent;
    }

    public static void OnPause(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    public static void OnResume(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static Activity currentActivity() {
        return current.get();
    }

    public static Intent lastIntent() {
        return lastIntent;
    }
}
