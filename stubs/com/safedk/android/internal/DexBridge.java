// Stand-in for the SafeDK ad-SDK instrumentation hook (not served): notes the call in the log.
package com.safedk.android.internal;

import android.content.Context;

import com.safedk.android.utils.Logger;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
        Logger.d("DexBridge: appClassOnCreateBefore " + context.getPackageName());
    }
}
