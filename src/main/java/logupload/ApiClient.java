/*
 * Builds one shared Retrofit instance at class load from the global network configuration, and
 * hands out service proxies from it through createService. The client applies the configured
 * timeout in milliseconds to connect, read and write. It adds the request and host alias
 * interceptors, bypasses any system proxy, and adds the log interceptor only when logging is on.
 */
package logupload;

import com.dorratec.net.NetConfiguration;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiClient {

    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * The timeout and logging choice are read once, when INSTANCE is created; changing them later
     * does not rebuild this client.
     */
    public Retrofit retrofit = buildRetrofit(NetConfiguration.getInstance());

    public static <T> T createService(Class<T> service) {
        return INSTANCE.retrofit.create(service);
    }

    public final Retrofit buildRetrofit(NetConfiguration configuration) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(configuration.getTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(configuration.getTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(configuration.getTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(configuration.getRequestInterceptor())
                .addInterceptor(configuration.getHostAliasInterceptor())
                .proxy(Proxy.NO_PROXY);
        if (NetConfiguration.getInstance().isLogEnable()) {
            builder.addInterceptor(configuration.getLogInterceptor());
        }
        OkHttpClient client;
        client = builder.build();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(LogUploader.BASE_URL)
                .build();
    }
}
