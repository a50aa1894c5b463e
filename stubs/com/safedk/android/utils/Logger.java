// Stand-in for the SafeDK ad-SDK instrumentation logger (not served): writes to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
