// Part of the stand-in for the app's web service (see StubServer): the endpoints of the device part,
// under the app's default host (AppHosts.APP):
//  - DeviceApi: ping (the network check), firmware_update (the newest firmware published here for a
//    device code that is newer than the version asked about; none by default, so a device is up to
//    date until publish() adds one), add_app_production_info (the devices used, kept),
//    device/use/check (the regional check: it stays in force, so every device is refused);
//  - ActivationApi: add_app_device_activation_info and get_device_activation_code: activation
//    stays in force, so both are refused.
// Use: StubServer server = StubServer.start(); DeviceRoutes device = DeviceRoutes.addTo(server);
//      AppHosts.pointAt(server);
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceRoutes {
    /** The key of this part's data in StubServer.state. */
    public static final String STATE = "device";
    /** The answer of the regional check: the device may not be used here. */
    public static final int REGION_RESTRICTED = 4031;
    /** The answer of the activation endpoints: activation is refused. */
    public static final int ACTIVATION_REFUSED = 4032;

    /** One firmware release published for a device code. */
    public static final class Release {
        public final int code;
        public final double version;
        public final String url;
        public final String releaseNotes;

        public Release(int code, double version, String url, String releaseNotes) {
            this.code = code;
            this.version = version;
            this.url = url;
            this.releaseNotes = releaseNotes;
        }
    }

    private final Map<Integer, Release> releases = new ConcurrentHashMap<>();
    private final List<String> productionReports = new CopyOnWriteArrayList<>();

    private DeviceRoutes() {
    }

    /** Adds the endpoints to {@code server} (once; a second call gives the same routes). */
    public static synchronized DeviceRoutes addTo(StubServer server) {
        Object existing = server.state.get(STATE);
        if (existing instanceof DeviceRoutes) {
            return (DeviceRoutes) existing;
        }
        DeviceRoutes routes = new DeviceRoutes();
        routes.register(server);
        server.state.put(STATE, routes);
        return routes;
    }

    /** Publishes a firmware release for the device code; it replaces the one before. */
    public void publish(Release release) {
        releases.put(release.code, release);
    }

    /** The bodies of every add_app_production_info received, oldest first. */
    public List<String> productionReports() {
        return Collections.unmodifiableList(new ArrayList<>(productionReports));
    }

    private void register(StubServer server) {
        String a = AppHosts.APP;
        server.add("GET", a + "ping", r -> Envelope.ok());
        server.add("GET", a + "firmware_update", r -> {
            int code = r.intParam("code", -1);
            double asked = parseVersion(r.param("version"));
            JsonArray firmwares = new JsonArray();
            Release release = releases.get(code);
            if (release != null && release.version > asked) {
                JsonObject firmware = new JsonObject();
                firmware.addProperty("serial", code);
                JsonObject ver = new JsonObject();
                ver.addProperty("value", release.version);
                firmware.add("ver", ver);
                firmware.addProperty("url", release.url);
                firmware.addProperty("releaseNotes", release.releaseNotes);
                firmware.addProperty("needUpdate", true);
                firmwares.add(firmware);
            }
            JsonObject payload = new JsonObject();
            payload.add("firmwares", firmwares);
            return Envelope.ok(payload);
        });
        server.add("POST", a + "add_app_production_info", r -> {
            productionReports.add(r.bodyText());
            return Envelope.ok();
        });
        server.add("GET", a + "device/use/check", r -> Envelope.error(REGION_RESTRICTED, "device use restricted"));
        server.add("POST", a + "add_app_device_activation_info", r -> Envelope.error(ACTIVATION_REFUSED, "activation refused"));
        server.add("GET", a + "get_device_activation_code", r -> Envelope.error(ACTIVATION_REFUSED, "activation refused"));
    }

    private static double parseVersion(String version) {
        try {
            return version == null ? 0 : Double.parseDouble(version);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
