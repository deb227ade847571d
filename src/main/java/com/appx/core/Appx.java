/*
 * Holds the running Application, its application context and one SdkClient in static fields, all
 * set once in onCreate for other code to read.
 */
package com.appx.core;

import android.app.Application;
import android.content.Context;

import li.SdkClient;

public class Appx extends Application {

    public static Appx instance;
    public static Context context;
    public static SdkClient client;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        client = new SdkClient();
    }
}
