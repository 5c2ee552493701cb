/*
 * Exercises the interceptor behind RetrofitService that picks each request's host from its routing
 * headers. A stub server answers four paths, each with its own errmsg, so the reply shows which
 * host path a request reached. AppHosts.pointAt runs before each test so the configured hosts lead
 * to that server.
 */
package com.dorratec.net;

import static org.junit.Assert.assertEquals;

import com.dorratec.net.init.NetworkInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;
import server.AppHosts;
import server.Envelope;
import server.StubServer;

/** The host of each request is the one its base_url header names (RetrofitService's interceptor). */
@RunWith(RobolectricTestRunner.class)
public class ChangeHostInterceptorTest {

    /**
     * One call per routing case: a named host, no header, a full URL kept as given, and a fixed
     * device address.
     */
    interface HostApi {
        @GET("ping")
        @Headers("base_url:account")
        Call<BaseEntity> accountPing();

        @GET("ping")
        Call<BaseEntity> defaultPing();

        @GET
        @Headers("static:host")
        Call<BaseEntity> absolute(@Url String url);

        /**
         * With static:host this absolute URL keeps its device address; only the alias added in the
         * test sends it to the stub server.
         */
        @GET("http://192.168.2.1/v1/file/list")
        @Headers("static:host")
        Call<BaseEntity> camera();
    }

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Replies are error envelopes only so that errmsg can carry a marker naming the path
        // prefix that served them.
        server.add("GET", "/account/ping", r -> Envelope.error(1, "account"));
        server.add("GET", "/app/ping", r -> Envelope.error(2, "app"));
        server.add("GET", "/elsewhere/ping", r -> Envelope.error(3, "elsewhere"));
        server.add("GET", "/v1/file/list", r -> Envelope.error(4, "camera"));
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void headerChoosesTheNamedHostAndNoHeaderTheDefaultOne() throws Exception {
        HostApi api = RetrofitService.create(HostApi.class);
        assertEquals("account", api.accountPing().execute().body().errmsg);
        assertEquals("app", api.defaultPing().execute().body().errmsg);
        // the routing header is not sent on
        assertEquals(null, server.received.get(0).header("base_url"));
    }

    @Test
    public void staticHostKeepsTheRequestsOwnUrl() throws Exception {
        HostApi api = RetrofitService.create(HostApi.class);
        assertEquals("elsewhere", api.absolute(server.url("/elsewhere/ping")).execute().body().errmsg);
    }

    @Test
    public void aFixedDeviceAddressGoesToItsAliasOnThisMachine() throws Exception {
        NetConfiguration.getInstance().addHostAlias("192.168.2.1", server.url());
        try {
            assertEquals("camera", RetrofitService.create(HostApi.class).camera().execute().body().errmsg);
        } finally {
            // The alias is removed in finally because getInstance returns a shared configuration
            // that later tests reuse.
            NetConfiguration.getInstance().removeHostAlias("192.168.2.1");
        }
    }

    @Test
    public void unknownHostNameFallsBackToTheDefaultHost() {
        NetConfiguration configuration = new NetConfiguration().setHost("http://127.0.0.1:1/app/");
        // resolve is called directly. No host is registered as no_such_host, so the placeholder
        // base is replaced by the default host. The path user/list and the query page=2 are kept.
        HttpUrl url = HttpUrl.get(NetConfiguration.BASE_URL_PLACEHOLDER + "user/list?page=2");
        assertEquals("http://127.0.0.1:1/app/user/list?page=2",
                ChangeHostInterceptor.resolve(configuration, url, "no_such_host").toString());
    }

    @Test
    public void netInitStringsPointTheAppAtThisMachine() {
        Robolectric.setupContentProvider(NetworkInitProvider.class, "com.dorratec.zyplay.netinit");
        NetConfiguration configuration = NetConfiguration.getInstance();
        assertEquals("http://127.0.0.1/app/", configuration.getHost());
        assertEquals("http://127.0.0.1/account/", configuration.getOtherHost("account"));
        assertEquals("http://127.0.0.1/devicelog/", configuration.getOtherHost("device_use_log_host"));
    }
}
