// Part of the stand-in for the app's web service (see StubServer): the video editor's templates
// (com.dorratec.editor.data.api.TemplateApi), under the app's default host (AppHosts.APP):
//  - templates/list?page&pageSize: the templates, a page at a time (TemplateDataList: {count, list});
//  - templates/info?id: one template (TemplateProtocol: {data}), its EditorProtocol.json in "config";
//  - templates/download/url?id: where its resources are (TemplateResUrl: {downloadUrl});
//  - templates/file/ID.zip: the resources, a zip with EditorProtocol.json at its root.
// Each template is held in memory; addTemplate adds one. Two plain templates stand from the start.
// Use: StubServer server = StubServer.start(); TemplateRoutes t = TemplateRoutes.addTo(server);
//      AppHosts.pointAt(server);
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class TemplateRoutes {
    /** The key of this part's data in StubServer.state. */
    public static final String STATE = "templates";
    /** The answer for a template id that does not exist. */
    public static final int NOT_FOUND = 404;

    /** One template, as the list and the info calls describe it. */
    public static final class Template {
        public int id;
        public String name;
        public String name_zh_tw;
        public String name_en;
        public int resSize;
        public String coverUrl;
        public String videoUrl;
        public String videoRatio;
        public double videoTime;
        public int videoCount;
        public int download;
        public int isPkg = 1;
        /** The template's EditorProtocol.json. */
        public transient String protocol;
    }

    private final List<Template> templates = new CopyOnWriteArrayList<>();
    private String baseUrl = "";

    private TemplateRoutes() {
    }

    /** Adds the endpoints to {@code server} (once; a second call gives the same routes). */
    public static synchronized TemplateRoutes addTo(StubServer server) {
        Object existing = server.state.get(STATE);
        if (existing instanceof TemplateRoutes) {
            return (TemplateRoutes) existing;
        }
        TemplateRoutes routes = new TemplateRoutes();
        routes.baseUrl = server.url(AppHosts.APP);
        routes.addTemplate("Travel", 2, 10.0, "9:16");
        routes.addTemplate("Sport", 3, 15.0, "16:9");
        routes.register(server);
        server.state.put(STATE, routes);
        return routes;
    }

    /** The templates served, in list order. */
    public List<Template> templates() {
        return new ArrayList<>(templates);
    }

    /**
     * Adds a template of {@code clips} slots of equal length, {@code seconds} long in all, with no
     * filter, music or stickers.
     */
    public Template addTemplate(String name, int clips, double seconds, String ratio) {
        Template t = new Template();
        t.id = templates.size() + 1;
        t.name = name;
        t.name_zh_tw = name;
        t.name_en = name;
        t.videoCount = clips;
        t.videoTime = seconds;
        t.videoRatio = ratio;
        t.coverUrl = baseUrl + "templates/cover/" + t.id + ".png";
        t.videoUrl = baseUrl + "templates/preview/" + t.id + ".mp4";
        t.protocol = protocolJson(clips, seconds);
        t.resSize = zip(t).length;
        templates.add(t);
        return t;
    }

    /** An EditorProtocol.json: the global part and {@code clips} slots of equal length. */
    static String protocolJson(int clips, double seconds) {
        Map<String, Object> global = new LinkedHashMap<>();
        global.put("duration", (int) Math.round(seconds));
        global.put("timebase", 1);
        global.put("stickers", new ArrayList<>());
        List<Map<String, Object>> slices = new ArrayList<>();
        double length = seconds / clips;
        for (int i = 0; i < clips; i++) {
            Map<String, Object> slice = new LinkedHashMap<>();
            slice.put("timebase", 1);
            slice.put("startTime", 0.0);
            slice.put("endTime", length);
            slice.put("duration", length);
            slice.put("mute", false);
            slice.put("volume", 1.0);
            slice.put("rate", 1.0);
            slices.add(slice);
        }
        Map<String, Object> protocol = new LinkedHashMap<>();
        protocol.put("global", global);
        protocol.put("slices", slices);
        return StubServer.GSON.toJson(protocol);
    }

    private Template find(int id) {
        for (Template t : templates) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** The resources of {@code t}: a zip with its EditorProtocol.json. */
    static byte[] zip(Template t) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("EditorProtocol.json"));
            zip.write(t.protocol.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void register(StubServer server) {
        String a = AppHosts.APP;
        server.add("GET", a + "templates/list", r -> {
            int page = Math.max(1, r.intParam("page", 1));
            int size = Math.max(1, r.intParam("pageSize", 20));
            List<Template> all = templates();
            int from = Math.min(all.size(), (page - 1) * size);
            int to = Math.min(all.size(), from + size);
            JsonObject json = Envelope.ok();
            json.addProperty("count", all.size());
            json.add("list", StubServer.GSON.toJsonTree(all.subList(from, to)));
            return json;
        });
        server.add("GET", a + "templates/info", r -> {
            Template t = find(r.intParam("id", -1));
            if (t == null) {
                return Envelope.error(NOT_FOUND, "no such template");
            }
            JsonObject data = StubServer.GSON.toJsonTree(t).getAsJsonObject();
            data.addProperty("config", t.protocol);
            JsonObject json = Envelope.ok();
            json.add("data", data);
            return json;
        });
        server.add("GET", a + "templates/download/url", r -> {
            Template t = find(r.intParam("id", -1));
            if (t == null) {
                return Envelope.error(NOT_FOUND, "no such template");
            }
            JsonObject json = Envelope.ok();
            json.addProperty("downloadUrl", baseUrl + "templates/file/" + t.id + ".zip");
            return json;
        });
        server.add("GET", a + "templates/file/*", r -> {
            String name = r.path.substring(r.path.lastIndexOf('/') + 1);
            int id;
            try {
                id = Integer.parseInt(name.replace(".zip", ""));
            } catch (NumberFormatException e) {
                id = -1;
            }
            Template t = find(id);
            if (t == null) {
                return StubServer.Reply.json(404, StubServer.GSON.toJson(Envelope.error(NOT_FOUND, "no such template")));
            }
            return new StubServer.Reply(200, "application/zip", zip(t));
        });
    }
}
