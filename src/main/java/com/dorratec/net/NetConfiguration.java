package com.dorratec.net;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The settings that every request of the web service goes out with: the hosts (the default one and
 * the named ones that a {@code base_url:NAME} header picks), who asks (product, app version, the
 * user's id and token, the device id), the environment, the timeout and logging. One instance is
 * in use at a time; {@link #create()} starts a new one (a server switch) that keeps who asks.
 * NetworkInitProvider fills the hosts from the net_init_* strings when the app starts.
 */
public class NetConfiguration {
    private static final String TAG = "NetConfiguration";

    /**
     * The base URL the Retrofit instances are built with; {@link ChangeHostInterceptor} replaces it
     * with the host that each request's headers choose.
     */
    public static final String BASE_URL_PLACEHOLDER = "http://base-url.invalid/";
    /** Header whose value names the host to use, as in {@code @Headers("base_url:account")}. */
    public static final String HEADER_BASE_URL = "base_url";
    /** Header that keeps a request's own (absolute) URL, as in {@code @Headers("static:host")}. */
    public static final String HEADER_STATIC = "static";

    public static final String HEADER_PRODUCTION = "X-Production";
    public static final String HEADER_APP_VERSION = "X-App-Version";
    public static final String HEADER_ENV = "X-Env";
    public static final String HEADER_USER_ID = "X-User-Id";
    public static final String HEADER_TOKEN = "X-Token";
    public static final String HEADER_DEVICE_ID = "X-Device-Id";
    public static final String HEADER_PLATFORM = "X-Platform";

    private static volatile NetConfiguration instance;

    private String host = "";
    private final Map<String, String> otherHosts = new ConcurrentHashMap<>();
    private final Map<String, String> hostAliases = new ConcurrentHashMap<>();
    private String zyProduction = "";
    private String appVersion = "";
    private String env = "";
    private int userId = -1;
    private String token;
    private String deviceId;
    private boolean maskUserInfo;
    private boolean logEnable;
    private long timeout = 15_000L;
    private Interceptor hostInterceptor;
    private final Interceptor requestInterceptor = new RequestInterceptor();
    private final Interceptor logInterceptor = new LogInterceptor();
    private final Interceptor hostAliasInterceptor = new HostAliasInterceptor();

    public static NetConfiguration getInstance() {
        if (instance == null) {
            synchronized (NetConfiguration.class) {
                if (instance == null) {
                    instance = new NetConfiguration();
                }
            }
        }
        return instance;
    }

    /**
     * Puts a new configuration in use, with no hosts and the default environment, that keeps the
     * product, app version, user, device, timeout and logging of the one in use.
     */
    public static NetConfiguration create() {
        synchronized (NetConfiguration.class) {
            NetConfiguration old = getInstance();
            NetConfiguration configuration = new NetConfiguration();
            configuration.zyProduction = old.zyProduction;
            configuration.appVersion = old.appVersion;
            configuration.userId = old.userId;
            configuration.token = old.token;
            configuration.deviceId = old.deviceId;
            configuration.maskUserInfo = old.maskUserInfo;
            configuration.logEnable = old.logEnable;
            configuration.timeout = old.timeout;
            configuration.hostInterceptor = old.hostInterceptor;
            configuration.hostAliases.putAll(old.hostAliases);
            instance = configuration;
            return configuration;
        }
    }

    public String getHost() {
        return host;
    }

    public NetConfiguration setHost(String host) {
        this.host = host == null ? "" : host;
        return this;
    }

    /**
     * Names a host that requests with the header {@code base_url:name} go to.
     */
    public NetConfiguration addOtherHost(String name, String url) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(url)) {
            otherHosts.put(name.trim(), url.trim());
        }
        return this;
    }

    /** The host named {@code name}, or null when there is none. */
    public String getOtherHost(String name) {
        return name == null ? null : otherHosts.get(name.trim());
    }

    public Map<String, String> getOtherHosts() {
        return otherHosts;
    }

    /**
     * Sends every request for {@code host} (e.g. a device's fixed address "192.168.2.1", or
     * "192.168.2.1:80" for one port) to the scheme, host and port of {@code url} instead, e.g. a
     * stand-in of the device on this machine. Applies to the API interfaces and the downloads.
     */
    public NetConfiguration addHostAlias(String host, String url) {
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(url)) {
            hostAliases.put(host.trim(), url.trim());
        }
        return this;
    }

    public NetConfiguration removeHostAlias(String host) {
        if (host != null) {
            hostAliases.remove(host.trim());
        }
        return this;
    }

    /** {@code url} moved to the alias of its host and port, or of its host; else unchanged. */
    public HttpUrl applyHostAlias(HttpUrl url) {
        String to = hostAliases.get(url.host() + ":" + url.port());
        if (to == null) {
            to = hostAliases.get(url.host());
        }
        HttpUrl target = to == null ? null : HttpUrl.parse(to);
        if (target == null) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /** Moves each request to its host's alias ({@link #addHostAlias}), read at each request. */
    public Interceptor getHostAliasInterceptor() {
        return hostAliasInterceptor;
    }

    public String getZyProduction() {
        return zyProduction;
    }

    public NetConfiguration setZyProduction(String zyProduction) {
        this.zyProduction = zyProduction;
        return this;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public NetConfiguration setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public String getEnv() {
        return env;
    }

    public NetConfiguration setEnv(String env) {
        this.env = env;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public NetConfiguration putUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public String getToken() {
        return token;
    }

    public NetConfiguration putToken(String token) {
        this.token = token;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public NetConfiguration putDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    /**
     * With masking on, the log shows the user's id, token and device id as stars.
     */
    public NetConfiguration maskUserInfo(boolean mask) {
        this.maskUserInfo = mask;
        return this;
    }

    public boolean isMaskUserInfo() {
        return maskUserInfo;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public NetConfiguration setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }

    /** Connect, read and write timeout, in milliseconds. */
    public long getTimeout() {
        return timeout;
    }

    public NetConfiguration setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * The interceptor that sends each request to the host its headers choose; a
     * {@link ChangeHostInterceptor} unless one was set.
     */
    public Interceptor getHostInterceptor() {
        if (hostInterceptor == null) {
            hostInterceptor = new ChangeHostInterceptor();
        }
        return hostInterceptor;
    }

    public NetConfiguration setHostInterceptor(Interceptor hostInterceptor) {
        this.hostInterceptor = hostInterceptor;
        return this;
    }

    /** Adds the headers that say who asks, read from the configuration in use at each request. */
    public Interceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    /** Logs each request and its answer's status when logging is on. */
    public Interceptor getLogInterceptor() {
        return logInterceptor;
    }

    private static void putHeader(Request.Builder builder, String name, String value) {
        if (value != null && !value.isEmpty()) {
            builder.header(name, value);
        }
    }

    static final class RequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            NetConfiguration c = getInstance();
            Request.Builder builder = chain.request().newBuilder();
            putHeader(builder, HEADER_PRODUCTION, c.zyProduction);
            putHeader(builder, HEADER_APP_VERSION, c.appVersion);
            putHeader(builder, HEADER_ENV, c.env);
            putHeader(builder, HEADER_PLATFORM, "Android");
            if (c.userId > 0) {
                putHeader(builder, HEADER_USER_ID, String.valueOf(c.userId));
            }
            putHeader(builder, HEADER_TOKEN, c.token);
            putHeader(builder, HEADER_DEVICE_ID, c.deviceId);
            return chain.proceed(builder.build());
        }
    }

    static final class HostAliasInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = getInstance().applyHostAlias(request.url());
            if (url != request.url()) {
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }

    static final class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            NetConfiguration c = getInstance();
            Request request = chain.request();
            if (!c.logEnable) {
                return chain.proceed(request);
            }
            String url = request.url().toString();
            String token = request.header(HEADER_TOKEN);
            if (c.maskUserInfo && token != null && !token.isEmpty()) {
                url = url.replace(token, "***");
            }
            Log.d(TAG, "--> " + request.method() + " " + url
                    + (c.maskUserInfo ? "" : " user=" + request.header(HEADER_USER_ID)
                    + " token=" + token + " device=" + request.header(HEADER_DEVICE_ID)));
            long start = System.nanoTime();
            Response response = chain.proceed(request);
            Log.d(TAG, "<-- " + response.code() + " " + url + " ("
                    + (System.nanoTime() - start) / 1_000_000 + " ms)");
            return response;
        }
    }
}
