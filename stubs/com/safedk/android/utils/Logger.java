// Stand-in for the SafeDK SDK's logger (com.safedk.android.utils.Logger), which instrumented
// calls write through; the SDK is not available. Called members only.
package com.safedk.android.utils;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        System.out.println("[SafeDK] " + message);
    }
}
