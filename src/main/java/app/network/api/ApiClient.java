/*
 * Builds one shared Retrofit instance, with an OkHttp client and Gson conversion, when the class
 * loads, and creates service implementations from it.
 */
package app.network.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final ApiClient INSTANCE = new ApiClient();

    public final Retrofit retrofit;

    public ApiClient() {
        retrofit = createRetrofit();
    }

    public final Retrofit createRetrofit() {
        // The builder is used with no further settings, so the client runs on OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder().build();
        return new Retrofit.Builder().client(client)
                .baseUrl("https://api-test.vendor.example/v1/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * 根据给定的接口class创建接口实例
     */
    public static <T> T createService(Class<T> clazz) {
        // Every service created here shares the same client and base URL, because they all come
        // from the single INSTANCE.
        return INSTANCE.retrofit.create(clazz);
    }
}
