package com.appx.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network.ApiClient;
import app.util.UserSession;

import com.appx.core.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.speedycurrent.speedycurrentaffairs2019.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInApiServer;

/** Runs the stand-in API server for the start command and the tests, and waits for the app's answers. */
public final class StandIn {

    private StandIn() {
    }

    /**
     * Starts the stand-in server on the records of dataFile and points the app's API client at it. Each test has its
     * own Application while a device has one per process: the singletons that keep an earlier one are reset.
     */
    public static StandInApiServer start(File dataFile) throws IOException {
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            Field session = UserSession.class.getDeclaredField("instance");
            session.setAccessible(true);
            session.set(null, null);
            // the Snackbar queue would keep a record of an earlier test's Snackbar, whose callback is gone with it
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        resetFileProvider();
        StandInApiServer server = StandInApiServer.start(dataFile);
        ApiClient.setBaseUrl(server.url());
        signIn(server.table("users"));
        return server;
    }

    /** Stores the session of the data's first user (with none, a user with no token), as a sign-in would. */
    private static void signIn(JsonArray users) {
        JsonObject user = users.size() > 0 ? users.get(0).getAsJsonObject() : new JsonObject();
        String[] fields = {"userid", "name", "email", "phone", "token"};
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = user.has(fields[i]) ? user.get(fields[i]).getAsString() : i == 0 ? "1" : "";
        }
        new UserSession(RuntimeEnvironment.getApplication()).saveUser(values[0], values[1], values[2], values[3], values[4]);
    }

    /** FileProvider keeps the folders of the first Application it served: each test's own are read again. */
    public static void resetFileProvider() {
        try {
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the home menu's entry of screen, a fragment that replaces the home's content, and returns it. */
    public static <T extends Fragment> T openFromHome(MainActivity home, Class<T> screen) {
        for (int i = 0; i < MainActivity.SCREENS.length; i++) {
            if (MainActivity.SCREENS[i][1] == screen) {
                shadowOf(home).clickMenuItem(2 + i);
            }
        }
        home.getSupportFragmentManager().executePendingTransactions();
        return screen.cast(home.getSupportFragmentManager().findFragmentById(R.id.home_content));
    }

    /** As start(File), on a data file holding json. */
    public static StandInApiServer startWith(String json) throws IOException {
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return start(file);
    }

    /**
     * Pull-to-refresh: a finished pull gesture hands over to the refresh listener that the screen set on its
     * SwipeRefreshLayout (Robolectric does not run the spinner animation that ends the gesture).
     */
    public static void pull(SwipeRefreshLayout view) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            view.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (its clock moving on) while the network answers, until condition holds or 20 s pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
