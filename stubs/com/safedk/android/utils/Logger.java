// Stand-in for the SafeDK logger that its build plugin injects before selected SDK calls (no
// artifact exists for it). It prints the call line it is given.
package com.safedk.android.utils;

public class Logger {
    public static void d(String message) {
        System.out.println(message);
    }
}
