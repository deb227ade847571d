package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.appx.core.Appx;

/**
 * The signed-in user, kept in the "LOGIN_PREFS" SharedPreferences: id, name, email, phone and
 * the session token the API expects, plus the push-messaging token of this device.
 */
public class UserSession {

    private static final String PREFS = "LOGIN_PREFS";
    private static UserSession instance;

    public final Context context;
    private final SharedPreferences prefs;

    public UserSession(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession(Appx.context != null ? Appx.context : Appx.instance);
        }
        return instance;
    }

    /** Stores a sign-in answer; the token is sent with every later API request. */
    public void saveUser(String userId, String name, String email, String phone, String token) {
        prefs.edit().putString("USER_ID", userId).putString("NAME", name).putString("EMAIL", email)
                .putString("PHONE", phone).putString("TOKEN", token).apply();
    }

    public String getUserId() {
        return prefs.getString("USER_ID", "-1");
    }

    public String getName() {
        return prefs.getString("NAME", "");
    }

    public String getEmail() {
        return prefs.getString("EMAIL", "");
    }

    public String getPhone() {
        return prefs.getString("PHONE", "");
    }

    public String getToken() {
        return prefs.getString("TOKEN", "");
    }

    /** The push-messaging token of this device, sent along when signing in. */
    public void saveToken(String pushToken) {
        prefs.edit().putString("PUSH_TOKEN", pushToken).apply();
    }

    public String getPushToken() {
        return prefs.getString("PUSH_TOKEN", "");
    }

    public void clearSession() {
        prefs.edit().clear().apply();
    }
}
