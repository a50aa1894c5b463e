// Stand-in for the app's ad network wrapper (an ad service, not rebuilt): init and load only log.
package com.google.firebase.app;

import com.google.firebase.app.networks.listeners.NetworkListener;
import com.safedk.android.utils.Logger;

public class Google {
    private static final Google INSTANCE = new Google();

    public static Google instance() {
        return INSTANCE;
    }

    public void init() {
        Logger.d("Google: init (stand-in, no ads)");
    }

    public void load(NetworkListener listener) {
        Logger.d("Google: load (stand-in, no ads)");
    }
}
