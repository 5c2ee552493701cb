/*
 * Checks TemplateApi against a StubServer that is started before each test, with the template
 * routes added and the app's hosts pointed at it, and stopped after each test. The first test
 * reads the template list, takes the second entry's id and parses that template's config into an
 * EditorProtocol. The second test asks for an id the routes don't hold and expects their error
 * code with no data.
 */
package com.dorratec.editor.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.editor.data.api.entity.template.EditorProtocol;
import com.dorratec.editor.data.api.entity.template.TemplateDataList;
import com.dorratec.editor.data.api.entity.template.TemplateProtocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppHosts;
import server.StubServer;
import server.TemplateRoutes;

/** The template list and a template's protocol come from the stand-in server through the app's TemplateApi. */
@RunWith(RobolectricTestRunner.class)
public class TemplateApiTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        TemplateRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listAndProtocolOfATemplate() throws Exception {
        TemplateDataList list = TemplateApi.service.loadTemplateData(1, 1000).execute().body();
        assertNotNull(list);
        assertEquals(2, list.getList().size());

        int id = list.getList().get(1).getId();
        TemplateProtocol info = TemplateApi.service.loadTemplateProtocol(id).execute().body();
        // The config inside the protocol's data is parsed by GsonUtils into an EditorProtocol,
        // whose slices are the template's clip slots.
        EditorProtocol protocol = GsonUtils.fromJson3(EditorProtocol.class, info.getData().getConfig());
        // The "Sport" template has three clip slots of 5 s each.
        assertEquals(3, protocol.getSlices().size());
        assertEquals(5.0, protocol.getSlices().get(0).getDuration(), 1e-9);
    }

    @Test
    public void unknownTemplateIsRefused() throws Exception {
        // Id 99 is not among the served templates, so the reply carries the routes' NOT_FOUND
        // code.
        TemplateProtocol info = TemplateApi.service.loadTemplateProtocol(99).execute().body();
        assertEquals(TemplateRoutes.NOT_FOUND, info.errcode);
        assertNull(info.getData());
    }
}
