// Stand-in for the entry point of the Play in-app update service (com.google.android.play:app-update): the
// library's own manager asks the Play Store app over IPC, which no host here has, so its answer never comes.
// create() hands out the library's FakeAppUpdateManager instead, answering from the setting "app.update.version"
// (system property: the version code of an update on offer, flexible or immediate); unset, no update is offered.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        FakeAppUpdateManager manager = new FakeAppUpdateManager(context);
        String version = System.getProperty("app.update.version");
        if (version != null) {
            manager.setUpdateAvailable(Integer.parseInt(version));
        }
        return manager;
    }
}
