package app.network;

import android.os.Handler;
import android.os.Looper;

import app.config.ConfigHelper;

/**
 * Holds the app's Retrofit API. The client is ConfigHelper's (OkHttp with ApiInterceptor, Gson),
 * built for the base URL below.
 */
public final class ApiClient {

    public static final String DEFAULT_BASE_URL = "https://api.example/";

    private static String baseUrl;
    private static ApiClient instance;

    private final ApiService api;

    private ApiClient() {
        // ConfigHelper's constructor builds ConfigHelper.retrofit for getBaseUrl().
        new ConfigHelper();
        // answers reach their callbacks on the main thread, as Retrofit does on Android
        Handler main = new Handler(Looper.getMainLooper());
        api = ConfigHelper.retrofit.newBuilder().callbackExecutor(main::post).build().create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * The backend address: the one set here, else the system property "api.base.url", else
     * DEFAULT_BASE_URL. Setting it drops the current client so the next call uses the new address.
     */
    public static synchronized String getBaseUrl() {
        if (baseUrl != null) {
            return baseUrl;
        }
        return System.getProperty("api.base.url", DEFAULT_BASE_URL);
    }

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
        instance = null;
    }

    public ApiService getApi() {
        return api;
    }
}
