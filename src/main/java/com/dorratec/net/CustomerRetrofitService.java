package com.dorratec.net;

import android.net.Network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Like {@link RetrofitService}, but its requests can be bound to one network (e.g. the cellular one
 * while the phone's Wi-Fi is joined to a camera): {@link #refreshRetrofit(Network)} rebuilds it on
 * that network's sockets, or on the default ones with null. Interfaces created before a refresh keep
 * the Retrofit they were made with.
 */
public class CustomerRetrofitService {

    private static final CustomerRetrofitService INSTANCE = new CustomerRetrofitService();

    private volatile Retrofit retrofit;

    private CustomerRetrofitService() {
        refreshRetrofit(null);
    }

    public static CustomerRetrofitService getInstance() {
        return INSTANCE;
    }

    public static <T> T create(Class<T> service) {
        return INSTANCE.retrofit.create(service);
    }

    public void refreshRetrofit(Network network) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (network != null) {
            builder.socketFactory(network.getSocketFactory());
        }
        retrofit = RetrofitService.build(NetConfiguration.getInstance(), builder);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
