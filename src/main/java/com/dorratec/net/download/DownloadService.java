package com.dorratec.net.download;

import java.util.concurrent.TimeUnit;

import com.dorratec.net.NetConfiguration;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit that {@link DownloadApi} runs on, for the host of the file's URL.
 */
public final class DownloadService {

    private DownloadService() {
    }

    /**
     * @param url            the file's URL (its scheme, host and port make the base URL)
     * @param timeoutSeconds connect and read timeout, in seconds
     */
    public static Retrofit getDownloadRetrofit(String url, int timeoutSeconds) {
        HttpUrl parsed = HttpUrl.get(url);
        String base = parsed.scheme() + "://" + parsed.host() + ":" + parsed.port() + "/";
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(NetConfiguration.getInstance().getHostAliasInterceptor())
                .build();
        return new Retrofit.Builder().baseUrl(base).client(client).build();
    }
}
