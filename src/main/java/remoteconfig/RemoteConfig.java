package remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remote settings of the app, read from the "REMOTE_CONFIG" SharedPreferences where the fetched
 * values are kept. A key never fetched reads as 0.
 */
public class RemoteConfig {

    private final SharedPreferences values;

    public RemoteConfig(Context context) {
        this.values = context.getSharedPreferences("REMOTE_CONFIG", Context.MODE_PRIVATE);
    }

    public long getLong(String key) {
        return values.getLong(key, 0L);
    }
}
