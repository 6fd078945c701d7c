/*
 * Deliberately produces an Application Not Responding state for testing. Anr posts a task to the
 * main looper that busy-waits there for the given seconds. Meanwhile a background thread injects
 * swipe gestures with the shell input command, so input events queue up behind the blocked main
 * thread.
 */
package com.lorrafen.edm;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Keep;


@Keep
public final class CrashlyticsUtils {

    @Keep
    private static final String TAG = "[EDM]";

    @Keep
    public static void Anr(int waitTime) {
        Handler mainLoopHandler = new Handler(Looper.getMainLooper());
        mainLoopHandler.postDelayed(() -> lockThreadForSeconds(waitTime), 300);
    }

    // Busy-waits on the calling thread to provoke an ANR.
    private static void lockThreadForSeconds(int lockSeconds) {
        new Thread(() -> simulateSwipes()).start();

        Log.d(TAG, "Wait ANR in com.lorrafen.edm");
        Log.i(TAG, "Lock thread " + Thread.currentThread().getName());
        long startTimeMillis = System.currentTimeMillis();
        // lockSeconds * 1000 is int arithmetic, so 10 blocks for 10000 ms. Thread.yield does not
        // let the main thread handle other messages.
        while (System.currentTimeMillis() - startTimeMillis < lockSeconds * 1000) {
            Thread.yield();
        }
        Log.i(TAG, "Unlock thread " + Thread.currentThread().getName());
    }

    private static void simulateSwipes() {
        try {
            // Seven swipes 150 ms apart give about a second of injected input.
            for (int i = 0; i < 7; i++) {
                Thread.sleep(150);
                Process process = Runtime.getRuntime().exec("input swipe 100 100 200 200");
                try {
                    process.waitFor();
                } finally {
                    process.destroy();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            // Rethrowing ends the background thread with an uncaught exception.
            throw new RuntimeException(e);
        }
    }
}
