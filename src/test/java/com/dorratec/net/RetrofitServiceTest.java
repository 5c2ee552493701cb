/*
 * Runs the app's real API interfaces against a local stub server. AppHosts points the app's hosts
 * at that server before each test, and the server is stopped after each test. One test reads a
 * success list envelope, one reads an error envelope along with the identity its request carried,
 * and one calls a path that has no route.
 */
package com.dorratec.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.accountcore.data.api.AppStateLogApi;
import com.dorratec.community.data.api.SetApi;
import com.dorratec.community.data.api.entity.ServerEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.AppHosts;
import server.Envelope;
import server.StubRequest;
import server.StubServer;

/** The app's API interfaces against the stand-in server, in the app's envelope. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitServiceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listRoundTripReadsTheSuccessEnvelope() throws Exception {
        ServerEntity test = new ServerEntity();
        test.server_name = "test";
        test.env = "test";
        // The route answers with a list envelope holding one entity. The assertions expect errcode
        // CODE_SUCCESS and count 1 from that envelope.
        server.add("GET", "/app/servers", r -> Envelope.list(Arrays.asList(test)));

        DataListEntity<ServerEntity> body = SetApi.setApi.getServers().execute().body();

        assertTrue(body.isSuccess());
        assertEquals(BaseEntity.CODE_SUCCESS, body.errcode);
        assertEquals(1, body.count);
        assertEquals("test", body.list.get(0).server_name);
    }

    @Test
    public void errorEnvelopeCarriesTheServersCodeAndTheRequestSaysWhoAsks() throws Exception {
        server.add("POST", "/app/app/add_usage_log", r -> Envelope.error(603, "wrong code"));
        // User id, token and app version go into the shared configuration. The checks below expect
        // them on the request as the userId parameter and as the token and app version headers.
        NetConfiguration.getInstance().putUserId(42).putToken("tok").setAppVersion("2.13.7");

        BaseEntity body = AppStateLogApi.api.addAppStateLog(42, "a", "b", "Android", "zyplay").execute().body();

        assertFalse(body.isSuccess());
        assertEquals(603, body.errcode);
        assertEquals("wrong code", body.errmsg);
        StubRequest request = server.received.get(0);
        assertEquals("42", request.param("userId"));
        assertEquals("tok", request.header(NetConfiguration.HEADER_TOKEN));
        assertEquals("2.13.7", request.header(NetConfiguration.HEADER_APP_VERSION));
    }

    @Test
    public void unknownEndpointGivesNoBody() throws Exception {
        // No route is added, so execute returns a response whose body is null rather than
        // throwing.
        assertEquals(null, SetApi.setApi.getServers().execute().body());
    }
}
