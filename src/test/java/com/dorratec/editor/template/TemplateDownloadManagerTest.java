package com.dorratec.editor.template;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dorratec.editor.data.database.model.FileData;
import com.dorratec.editor.data.database.model.TemplateData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppHosts;
import server.StubServer;
import server.TemplateRoutes;
import templateutil.TemplatePaths;

/** A file template: its protocol from the server, then each resource it names. */
@RunWith(RobolectricTestRunner.class)
public class TemplateDownloadManagerTest {

    @Test
    public void aDownloadedResourceIsKeptForTheNextTemplate() throws Exception {
        StubServer server = StubServer.start();
        TemplateDownloadManager manager = TemplateDownloadManager.getInstance();
        TemplateData template = new TemplateData();
        try {
            TemplateRoutes routes = TemplateRoutes.addTo(server);
            AppHosts.pointAt(server);
            server.add("GET", AppHosts.APP + "res/song.mp3", r -> new StubServer.Reply(200, "audio/mpeg", new byte[]{1, 2, 3}));
            // a template of one slot whose music is on the server
            TemplateRoutes.Template served = routes.addTemplate("Song", 1, 5.0, "9:16");
            JsonObject protocol = StubServer.GSON.fromJson(served.protocol, JsonObject.class);
            JsonObject file = new JsonObject();
            file.addProperty("hash", "song");
            file.addProperty("url", server.url(AppHosts.APP + "res/song.mp3"));
            JsonObject music = new JsonObject();
            music.add("file", file);
            protocol.getAsJsonObject("global").add("music", music);
            served.protocol = protocol.toString();
            template.setId(served.id);
            template.setTemplateType(0);
            template.setVideoRatio("9:16");

            manager.startTemplateDownload(template);
            await(() -> manager.getDownloadEvent(served.id) != null
                    && manager.getDownloadEvent(served.id).getDownloadState() == DownloadState.DOWNLOAD_SUCCESSFUL);
            // the song is on record, so a later template naming it takes it from the library instead of the server
            FileData kept = manager.api.getFile("song");
            assertNotNull(kept);
            assertEquals(TemplatePaths.getLibraryDir() + "song.mp3", kept.getPath());
        } finally {
            // the app's database outlives this test: the list's tests expect no downloaded template of ours
            manager.api.deleteTemplate(template);
            server.stop();
        }
    }
}
