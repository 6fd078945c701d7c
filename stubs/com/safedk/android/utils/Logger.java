// Stand-in for the logger that an ad-safety build plugin injects around startActivity calls (no
// artifact is served): it writes each line to the debug log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
