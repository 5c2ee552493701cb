/*
 * Calls the Me tab's API objects synchronously through execute().body() against a StubServer
 * carrying MeRoutes. The tests then check both the parsed answer and, through MeRoutes, what the
 * server kept. They cover feedback posts, a device's bind, list and unbind cycle, and refusals for
 * an empty token or an unbound id. They also cover device info for an unbound device, the version
 * check, and the FAQ, agreement and privacy pages.
 */
package com.dorratec.zyplay.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorratec.net.BaseEntity;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.api.entity.VersionInfoEntity;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfo;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfoEntity;
import com.dorratec.zyplay.app.me.mydevice.data.BindDeviceInfoList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dorratec.zyplay.R;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.List;
import java.util.Map;

import server.AppHosts;
import server.MeRoutes;
import server.StubServer;

/** The Me tab's calls (FeedbackApi, AppApi's device bindings and version check) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeApiTest {

    private StubServer server;
    /**
     * Gives the tests access to what the routes kept, such as posted feedback and bindings per
     * token.
     */
    private MeRoutes me;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        me = MeRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedbackPostedReachesTheServer() throws Exception {
        BaseEntity body = FeedbackApi.INSTANCE.addFeedback("1", "The app stops", "a.jpg,b.jpg", 42, "me",
                "me@example.com", "Pixel", "2.13.7", "14", "Crane 4").execute().body();

        assertTrue(body.isSuccess());
        Map<String, String> kept = me.feedbacks().get(0);
        assertEquals("The app stops", kept.get("content"));
        assertEquals("a.jpg,b.jpg", kept.get("images"));
        // The server keeps the posted values as strings, so the user id 42 comes back as "42".
        assertEquals("42", kept.get("userId"));
    }

    @Test
    public void boundDeviceIsListedWithItsModelThenUnbound() throws Exception {
        assertTrue(AppApi.INSTANCE.bindDevice("tok", "SN1", "code").execute().body().isSuccess());
        // The stored binding's model is set to the CRANE4 code by hand, so the list answer carries
        // it and the client maps it back to Model.CRANE4.
        me.bindingsOf("tok").get(0).model = Model.CRANE4.getCode();

        List<BindDeviceInfo> list = AppApi.INSTANCE.getBindDeviceInfoList("tok").execute().body().getList();

        assertEquals(1, list.size());
        BindDeviceInfo info = list.get(0);
        assertEquals("SN1", info.getSn());
        assertEquals(Model.CRANE4, info.getModel());
        assertEquals("code", info.getActiveCode());
        // bindAt is filled in by the bind call, unlike the unbound device's further down, where it
        // stays null.
        assertTrue(info.getBindAt() != null);
        assertTrue(AppApi.INSTANCE.unBindDevice("tok", info.getId()).execute().body().isSuccess());
        // Unbinding by the listed id leaves the token's list empty.
        assertTrue(AppApi.INSTANCE.getBindDeviceInfoList("tok").execute().body().getList().isEmpty());
    }

    @Test
    public void unbindOfADeviceNotBoundIsRefused() throws Exception {
        // Id 99 was never bound under this token, so the answer is a failure with
        // MeRoutes.NOT_BOUND.
        BaseEntity body = AppApi.INSTANCE.unBindDevice("tok", 99).execute().body();

        assertFalse(body.isSuccess());
        assertEquals(MeRoutes.NOT_BOUND, body.errcode);
    }

    @Test
    public void bindingNeedsAToken() throws Exception {
        assertEquals(MeRoutes.TOKEN_INVALID, AppApi.INSTANCE.bindDevice("", "SN1", "code").execute().body().errcode);
        // The refused bind stores nothing under the empty token.
        assertTrue(me.bindingsOf("").isEmpty());
    }

    @Test
    public void deviceInfoOfAnUnboundDeviceHasNoBinding() throws Exception {
        BindDeviceInfoEntity body = AppApi.INSTANCE.getDeviceInfo("tok", "SN2", "code").execute().body();

        assertEquals("SN2", body.getBindDeviceInfo().getSn());
        assertNull(body.getBindDeviceInfo().getBindAt());
        // An unbound device is still answered, with its serial echoed, no bind time and
        // isNotDefaultVersion false.
        assertFalse(body.getBindDeviceInfo().isNotDefaultVersion());
    }

    @Test
    public void appIsUpToDate() throws Exception {
        VersionInfoEntity body = AppApi.INSTANCE.queryLatestVersionInfo("Android", "main").execute().body();

        assertTrue(body.isSuccess());
        // The test reads success with no fileURL as the up-to-date answer.
        assertNull(body.result.fileURL);
    }

    @Test
    public void faqLinkOfTheMeTabIsAPageOfTheServer() throws Exception {
        String link = RuntimeEnvironment.getApplication().getString(R.string.me_faq_link);
        // Only the path of the string resource's link is kept and put on this server's address, so
        // the check does not depend on the link's host.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url(URI.create(link).getPath())).openConnection();

        assertEquals(200, connection.getResponseCode());
        String page = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("Frequently asked questions"));
    }

    @Test
    public void agreementAndPrivacyPagesAreServed() throws Exception {
        for (boolean privacy : new boolean[]{false, true}) {
            // Both the agreement URL and the privacy URL from AgreementUrls.getUrl answer 200.
            HttpURLConnection connection = (HttpURLConnection) new URL(agreement.AgreementUrls.getUrl(privacy)).openConnection();
            assertEquals(200, connection.getResponseCode());
        }
    }
}
