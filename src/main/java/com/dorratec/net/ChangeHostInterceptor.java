package com.dorratec.net;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sends each request of the API interfaces to the host that its headers choose:
 * {@code base_url:NAME} picks the host named NAME in {@link NetConfiguration} (the default host when
 * it has none), no such header the default host, and {@code static:host} keeps the request's own
 * absolute URL. The routing headers are not sent on.
 */
public class ChangeHostInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .removeHeader(NetConfiguration.HEADER_BASE_URL)
                .removeHeader(NetConfiguration.HEADER_STATIC);
        if (request.header(NetConfiguration.HEADER_STATIC) == null) {
            HttpUrl url = resolve(NetConfiguration.getInstance(), request.url(),
                    request.header(NetConfiguration.HEADER_BASE_URL));
            builder.url(url);
        }
        return chain.proceed(builder.build());
    }

    /**
     * The host a request with the given {@code base_url} header value (null when absent) goes to.
     */
    public static String chooseHost(NetConfiguration configuration, String baseUrlName) {
        String host = null;
        if (!TextUtils.isEmpty(baseUrlName)) {
            host = configuration.getOtherHost(baseUrlName);
        }
        if (TextUtils.isEmpty(host)) {
            host = configuration.getHost();
        }
        return host;
    }

    /**
     * Moves a URL built on {@link NetConfiguration#BASE_URL_PLACEHOLDER} onto the chosen host; any
     * other URL, or one with no host configured, stays as it is.
     */
    public static HttpUrl resolve(NetConfiguration configuration, HttpUrl url, String baseUrlName) {
        String text = url.toString();
        String host = chooseHost(configuration, baseUrlName);
        if (TextUtils.isEmpty(host) || !text.startsWith(NetConfiguration.BASE_URL_PLACEHOLDER)) {
            return url;
        }
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        HttpUrl moved = HttpUrl.parse(host + text.substring(NetConfiguration.BASE_URL_PLACEHOLDER.length()));
        return moved == null ? url : moved;
    }
}
