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
        a.a.a.a.f.a(this, new com.b.a.a_2());
        instance = this;
        com.onesignal.aj.a(this).a();
    }
}
