package app.network;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A Retrofit callback that hands a successful body to onResult and anything else to onError. */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onResult(T body);

    /** A callback that hands the body, or orElse when there is none, to the same consumer. */
    public static <T> ApiCallback<T> handing(java.util.function.Consumer<T> consumer, T orElse) {
        return new ApiCallback<T>() {
            @Override
            public void onResult(T body) {
                consumer.accept(body);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                consumer.accept(orElse);
            }
        };
    }

    public void onError(String message) {
        Log.w("ApiCallback", message);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful() && response.body() != null) {
            onResult(response.body());
        } else {
            onError(call.request().url() + " answered " + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable error) {
        onError(call.request().url() + " failed: " + error.getMessage());
    }
}
