package network;

import com.dorratec.net.RetrofitService;

/**
 * Builds the API interfaces of the sign-in and share services on the app's shared Retrofit. Their
 * methods name absolute URLs (most with the header {@code static:host}), which stay as they are.
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    public static <T> T create(Class<T> service) {
        return RetrofitService.create(service);
    }
}
