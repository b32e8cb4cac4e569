/*
 * Application subclass that starts crash reporting and push-notification setup when the process
 * starts, and stores itself in a static field that getInstance returns.
 */
package com.zalberio.secretnumber;

import android.app.Activity;
import android.app.Application;

public class App extends Application {
    private static App instance;
    private Activity activity = null;
    public static App getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
        instance = this;
        com.onesignal.OneSignal.startInit(this).init();
    }
}
