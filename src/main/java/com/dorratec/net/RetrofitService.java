package com.dorratec.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API interfaces of the web service on one shared Retrofit: answers are read as JSON with
 * Gson, each request says who asks (NetConfiguration's request interceptor) and goes to the host its
 * headers choose ({@link ChangeHostInterceptor}).
 */
public class RetrofitService {

    private static volatile RetrofitService instance;

    private final Retrofit retrofit;

    private RetrofitService() {
        retrofit = build(NetConfiguration.getInstance(), new OkHttpClient.Builder());
    }

    public static RetrofitService getInstance() {
        if (instance == null) {
            synchronized (RetrofitService.class) {
                if (instance == null) {
                    instance = new RetrofitService();
                }
            }
        }
        return instance;
    }

    public static <T> T create(Class<T> service) {
        return getInstance().retrofit.create(service);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * A Retrofit on {@link NetConfiguration#BASE_URL_PLACEHOLDER} with the configuration's
     * interceptors, the client given being otherwise as the caller set it up.
     */
    static Retrofit build(NetConfiguration configuration, OkHttpClient.Builder builder) {
        builder.connectTimeout(configuration.getTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(configuration.getTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(configuration.getTimeout(), TimeUnit.MILLISECONDS)
                .addInterceptor(configuration.getRequestInterceptor())
                .addInterceptor(configuration.getHostInterceptor())
                .addInterceptor(configuration.getHostAliasInterceptor())
                .addInterceptor(configuration.getLogInterceptor());
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(NetConfiguration.BASE_URL_PLACEHOLDER)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create());
        addRxJavaAdapter(retrofit);
        return retrofit.build();
    }

    /**
     * Interfaces that return an RxJava Observable (ActivationApi, OssNet) need Retrofit's RxJava 2
     * call adapter (com.squareup.retrofit2:adapter-rxjava2); it is added when the class path has
     * it, and the other interfaces (Call) work without it.
     */
    private static void addRxJavaAdapter(Retrofit.Builder retrofit) {
        try {
            Class<?> factory = Class.forName("retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory");
            retrofit.addCallAdapterFactory((CallAdapter.Factory) factory.getMethod("create").invoke(null));
        } catch (ReflectiveOperationException | LinkageError absent) {
            // not on the class path
        }
    }
}
