/*
 * Starts the process: onCreate logs a line, notifies DexBridge, then runs safedk_App_onCreate.
 * That method calls the superclass onCreate, builds the app-wide dependency container, registers
 * this object with the process lifecycle and finally calls Google.instance().init().
 * attachBaseContext installs MultiDex once the base context is attached.
 */
package com.valnoria.app;

import android.content.Context;
import android.support.multidex.MultiDex;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.dependencies.ApplicationDependencyProvider;
import com.google.firebase.app.Google;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class App extends MultiDexApplication implements DefaultLifecycleObserver
{
    public static void safedk_App_onCreate(App app)
    {
        app.superOnCreate();

        app.initializeAppDependencies();

        // Registered only after ApplicationDependencies.init, so any process lifecycle callback on
        // this observer runs with dependencies already set up.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(app);

        Google.instance().init();
    }

    @Override
    public void onCreate()
    {
        Logger.d("SafeDK|SafeDK: App> Lcom/valnoria/app/App;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        safedk_App_onCreate(this);
    }

    private void initializeAppDependencies()
    {
        ApplicationDependencies.init(this, new ApplicationDependencyProvider(this));
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    // Lets the static SafeDK entry point reach the superclass onCreate.
    private void superOnCreate()
    {
        super.onCreate();
    }
}
