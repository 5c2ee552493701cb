// Part of the stand-in for the app's web service (see StubServer): the endpoints of the statistics,
// log-upload and push wrappers, each keeping what it receives:
//  - CommonApi (host_event_api, AppHosts.EVENT_API): event/report, the JSON list of events that
//    reporting.EventReporter sends (kept one per event, in order);
//  - AppStateLogApi (default host): app/add_usage_log, the app-state (session) records;
//  - PushApi (default host): push_install, the push device id bound to a user;
//  - LogApi (logupload.LogUploader.BASE_URL, reached through NetConfiguration's host alias of its
//    host, set by pointLogUploadAt): upload.json, the uploaded log files (the raw multipart bodies,
//    with the query and header parameters);
//  - WorksApi (default host): add_app_share_post_publish_log, the failed-publish records that
//    PublishLogManager sends (kept one per record, in order);
//  - CommunityApi (default host): add_app_startup_info_light, the app's start-up records
//    (AppStartUpInfoList's data, kept one per record, in order);
//  - AppApi (default host): add_app_device_info, the device and session information that
//    StatisticsManager sends (each body kept as received).
// Use: StubServer server = StubServer.start(); StatsRoutes stats = StatsRoutes.addTo(server);
//      AppHosts.pointAt(server); StatsRoutes.pointLogUploadAt(server);
package server;

import com.dorratec.net.NetConfiguration;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StatsRoutes {
    /** The key of this part's data in StubServer.state. */
    public static final String STATE = "stats";
    /** The host of logupload.LogUploader.BASE_URL, and the path under it. */
    public static final String LOG_HOST = "collect.example";
    public static final String LOG_PATH = "/logan_web_war/logan/";

    /** One uploaded log request: its parameters (query and headers) and its body. */
    public static final class Upload {
        public final Map<String, String> params;
        public final byte[] body;

        Upload(Map<String, String> params, byte[] body) {
            this.params = params;
            this.body = body;
        }

        public String bodyText() {
            return new String(body, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The events received, each the JSON object the app sent. */
    public final List<JsonElement> events = new CopyOnWriteArrayList<>();
    /** The app-state records received (userId, startAt, endAt, platform, production). */
    public final List<Map<String, String>> stateLogs = new CopyOnWriteArrayList<>();
    /** The push installs received (device_id, device_model, user_id, lang). */
    public final List<Map<String, String>> pushInstalls = new CopyOnWriteArrayList<>();
    /** The log uploads received. */
    public final List<Upload> uploads = new CopyOnWriteArrayList<>();
    /** The failed-publish records received, each the JSON object the app sent. */
    public final List<JsonElement> publishLogs = new CopyOnWriteArrayList<>();
    /** The start-up records received, each the JSON object the app sent. */
    public final List<JsonElement> startUps = new CopyOnWriteArrayList<>();
    /** The device information received, each body as the app sent it. */
    public final List<String> deviceInfos = new CopyOnWriteArrayList<>();

    private StatsRoutes() {
    }

    /** Adds the endpoints to {@code server} (once; a second call gives the same routes). */
    public static synchronized StatsRoutes addTo(StubServer server) {
        Object existing = server.state.get(STATE);
        if (existing instanceof StatsRoutes) {
            return (StatsRoutes) existing;
        }
        StatsRoutes routes = new StatsRoutes();
        routes.register(server);
        server.state.put(STATE, routes);
        return routes;
    }

    /** Sends the app's log uploads (LogUploader.BASE_URL's host) to {@code server}. */
    public static void pointLogUploadAt(StubServer server) {
        NetConfiguration.getInstance().addHostAlias(LOG_HOST, server.url());
    }

    private void register(StubServer server) {
        server.add("POST", AppHosts.EVENT_API + "event/report", r -> {
            JsonElement sent = JsonParser.parseString(r.bodyText());
            if (sent.isJsonArray()) {
                sent.getAsJsonArray().forEach(events::add);
            } else {
                events.add(sent);
            }
            return Envelope.ok();
        });
        server.add("POST", AppHosts.APP + "app/add_usage_log", r -> {
            stateLogs.add(new LinkedHashMap<>(r.form));
            return Envelope.ok();
        });
        server.add("POST", AppHosts.APP + "push_install", r -> {
            pushInstalls.add(new LinkedHashMap<>(r.form));
            return Envelope.ok();
        });
        server.add("POST", AppHosts.APP + "add_app_share_post_publish_log", r -> {
            JsonElement sent = JsonParser.parseString(r.bodyText());
            if (sent.isJsonObject() && sent.getAsJsonObject().has("data")) {
                sent.getAsJsonObject().getAsJsonArray("data").forEach(publishLogs::add);
            }
            return Envelope.ok();
        });
        server.add("POST", AppHosts.APP + "add_app_startup_info_light", r -> {
            JsonElement sent = JsonParser.parseString(r.bodyText());
            if (sent.isJsonObject() && sent.getAsJsonObject().has("data")) {
                sent.getAsJsonObject().getAsJsonArray("data").forEach(startUps::add);
            }
            return Envelope.ok();
        });
        server.add("POST", AppHosts.APP + "add_app_device_info", r -> {
            deviceInfos.add(r.bodyText());
            return Envelope.ok();
        });
        server.add("POST", LOG_PATH + "upload.json", r -> {
            Map<String, String> params = new LinkedHashMap<>(r.query);
            params.putAll(r.headers);
            uploads.add(new Upload(params, r.body));
            return Envelope.ok();
        });
    }
}
