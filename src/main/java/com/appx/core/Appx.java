package com.appx.core;

import android.app.Application;
import android.content.Context;

public class Appx extends Application {

    public static Appx instance;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }
}
