// Part of the stand-in for the app's web service (see StubServer): the app's own releases, under the
// app's default host (AppHosts.APP, no base_url header), as UpdateManager and DownloadAPKService
// call them (com.dorratec.zyplay.app.api.AppApi):
//  - app/queryLatestVersionInfo?platform&channel: the newest release published for that platform
//    and channel (version, fileURL, releaseNotes); with none, a result with no file (nothing to get);
//  - app/checkForceUpdate?platform&channel&version: forceUpdate is true when a release newer than
//    the caller's version was published as a forced one;
//  - app/apk/NAME: the package file of a release, served back at the address that fileURL gives.
// The server holds no release until one is published (publish(...)), as an operator would.
// MeRoutes adds these routes; with no release published they answer that the app is up to date.
// Use: AppUpdateRoutes updates = AppUpdateRoutes.addTo(server);
//      updates.publish("Android", channel, "9.0.0", apkBytes, notes, false);
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppUpdateRoutes {
    /** The key of this part's data in StubServer.state. */
    public static final String STATE = "appupdate";
    public static final String APK_PATH = "app/apk/";

    /** One published release of the app. */
    public static final class Release {
        public String platform;
        public String channel;
        public String version;
        public String fileName;
        public byte[] file;
        /** The release notes by language ("en", "zh-cn", "zh-tw"), one line each. */
        public HashMap<String, ArrayList<String>> releaseNotes;
        public boolean forceUpdate;
    }

    private final StubServer server;
    private final List<Release> releases = new CopyOnWriteArrayList<>();

    private AppUpdateRoutes(StubServer server) {
        this.server = server;
    }

    /** Adds the endpoints to {@code server} (once; a second call gives the same routes). */
    public static synchronized AppUpdateRoutes addTo(StubServer server) {
        Object existing = server.state.get(STATE);
        if (existing instanceof AppUpdateRoutes) {
            return (AppUpdateRoutes) existing;
        }
        AppUpdateRoutes routes = new AppUpdateRoutes(server);
        routes.register();
        server.state.put(STATE, routes);
        return routes;
    }

    /** Publishes a release: from now on the version checks offer it and its file is served. */
    public Release publish(String platform, String channel, String version, byte[] file,
                           Map<String, List<String>> notes, boolean forceUpdate) {
        Release release = new Release();
        release.platform = platform;
        release.channel = channel;
        release.version = version;
        release.fileName = "zyplay-" + version + ".apk";
        release.file = file;
        release.releaseNotes = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : notes.entrySet()) {
            release.releaseNotes.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        release.forceUpdate = forceUpdate;
        releases.add(release);
        return release;
    }

    /** The address at which a release's file is served. */
    public String fileUrl(Release release) {
        return server.url(AppHosts.APP + APK_PATH + release.fileName);
    }

    private void register() {
        String a = AppHosts.APP;
        server.add("GET", a + "app/queryLatestVersionInfo", r -> {
            Release latest = latest(r.param("platform"), r.param("channel"), null);
            return answer(latest, false);
        });
        server.add("GET", a + "app/checkForceUpdate", r -> {
            String platform = r.param("platform");
            String channel = r.param("channel");
            String version = r.param("version");
            boolean force = false;
            for (Release release : releases) {
                if (matches(release, platform, channel) && release.forceUpdate
                        && compare(release.version, version) > 0) {
                    force = true;
                }
            }
            return answer(latest(platform, channel, version), force);
        });
        server.add("GET", a + APK_PATH + "*", r -> {
            String name = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (Release release : releases) {
                if (release.fileName.equals(name)) {
                    return new StubServer.Reply(200, "application/vnd.android.package-archive", release.file);
                }
            }
            return StubServer.Reply.json(404, StubServer.GSON.toJson(Envelope.error(404, "no file " + name)));
        });
    }

    /** The newest release for the platform and channel (newer than {@code above} if given), or null. */
    private Release latest(String platform, String channel, String above) {
        Release latest = null;
        for (Release release : releases) {
            if (!matches(release, platform, channel)) {
                continue;
            }
            if (above != null && compare(release.version, above) <= 0) {
                continue;
            }
            if (latest == null || compare(release.version, latest.version) > 0) {
                latest = release;
            }
        }
        return latest;
    }

    private static boolean matches(Release release, String platform, String channel) {
        return release.platform.equalsIgnoreCase(String.valueOf(platform))
                && release.channel.equals(channel);
    }

    /** Compares dotted versions number by number ("2.10.0" is newer than "2.9.1"); a missing part is 0. */
    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("[.-]");
        String[] y = String.valueOf(b).split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? toInt(x[i]) : 0;
            int q = i < y.length ? toInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject answer(Release release, boolean forceUpdate) {
        JsonObject json = Envelope.ok();
        JsonObject result = new JsonObject();
        if (release != null) {
            result.addProperty("version", release.version);
            result.addProperty("fileURL", fileUrl(release));
            result.add("releaseNotes", StubServer.GSON.toJsonTree(release.releaseNotes));
        }
        result.addProperty("forceUpdate", forceUpdate);
        json.add("result", result);
        return json;
    }
}
