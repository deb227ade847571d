package com.appx.core;

import android.app.Application;
import android.content.Context;

import li.d_2;

public class Appx extends Application {

    public static Appx instance;
    public static Context context;
    public static d_2 client;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        client = new d_2();
    }
}
