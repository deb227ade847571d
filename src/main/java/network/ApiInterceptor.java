package network;

import java.io.IOException;

import app.util.UserSession;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's session token (and user id) from UserSession to each API request.
 * Requests go out unchanged while nobody is signed in.
 */
public class ApiInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        UserSession session = UserSession.getInstance();
        String token = session.getToken();
        if (token == null || token.isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder()
                .header("Authorization", token)
                .header("User-ID", session.getUserId())
                .build());
    }
}
