// Part of the stand-in for the app's web service (see StubServer): the endpoints of the device part,
// under the app's default host (AppHosts.APP):
//  - DeviceApi: ping (the network check), firmware_update (the newest firmware published here for a
//    device code that is newer than the version asked about; none by default, so a device is up to
//    date until publish() adds one), add_app_production_info (the devices used, kept),
//    device/use/check (the regional check: it stays in force, so every device is refused);
//  - ActivationApi: add_app_device_activation_info and get_device_activation_code: activation
//    stays in force, so both are refused;
//  - CameraApi (the supported-camera search): camera/cameraModelListFile and
//    camera/cameraLenseListFile (the cameras and lenses added here whose model or name holds the text
//    asked, all for an empty one), camera/cameraSupportQueryApp (the entries added here for the
//    product, the camera "brand~model" and the lens "brand~name", or "" for none; an empty list when
//    there is none), camera/pelmeFenListFile (the brands of the cameras added, one entry each).
//    The catalogue is empty until addCamera/addLense/addSupport fill it;
//  - AppApi's product/support/list (the gimbal series that the service supports, each switched on
//    for the app) and app/production (the products' pages: each product's manuals; no video or
//    awards).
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
    private final List<JsonObject> cameras = new CopyOnWriteArrayList<>();
    private final List<JsonObject> lenses = new CopyOnWriteArrayList<>();
    private final List<JsonObject> supports = new CopyOnWriteArrayList<>();
    /** The gimbal series the service supports (ProduceSupportData's JSON). */
    private final List<JsonObject> series = new ArrayList<>();
    /** The model codes of the products whose pages the service holds, and each one's type. */
    private final int[][] productions = {{26, 1}, {13, 1}, {9, 2}};

    private DeviceRoutes() {
        for (int code : new int[]{9, 13, 26, 27}) {
            JsonObject one = new JsonObject();
            one.addProperty("id", series.size() + 1);
            one.addProperty("title", "Series " + code);
            one.addProperty("code", "series" + code);
            one.addProperty("seriCode", code);
            one.addProperty("seriCode16", String.format("0x%04X", code));
            one.addProperty("appOn", 1);
            series.add(one);
        }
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

    /** A camera of the supported-camera search's catalogue. */
    public void addCamera(int id, String brand, String model) {
        JsonObject camera = new JsonObject();
        camera.addProperty("id", id);
        camera.addProperty("brand", brand);
        camera.addProperty("model", model);
        cameras.add(camera);
    }

    /** A lens of the catalogue. */
    public void addLense(int id, String brand, String name) {
        JsonObject lense = new JsonObject();
        lense.addProperty("id", id);
        lense.addProperty("brand", brand);
        lense.addProperty("name", name);
        lenses.add(lense);
    }

    /**
     * How the product (device id) takes a camera ("brand~model") with a lens ("brand~name", or "" for
     * none): the type the app shows (0, 1 with the detail, 2).
     */
    public void addSupport(int productModel, String cameraModel, String lense, int type, String detail) {
        JsonObject support = new JsonObject();
        support.addProperty("id", supports.size() + 1);
        support.addProperty("productModel", String.valueOf(productModel));
        support.addProperty("cameraModel", cameraModel);
        support.addProperty("lense", lense);
        support.addProperty("type", type);
        support.addProperty("supportDetail", detail);
        supports.add(support);
    }

    private static List<JsonObject> matching(List<JsonObject> items, String field, String text) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (text == null || item.get(field).getAsString().toLowerCase().contains(text.toLowerCase())) {
                found.add(item);
            }
        }
        return found;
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
        server.add("POST", a + "camera/cameraModelListFile", r -> Envelope.list(matching(cameras, "model", r.param("pelmeFen"))));
        server.add("POST", a + "camera/cameraLenseListFile", r -> Envelope.list(matching(lenses, "name", r.param("cameraModel"))));
        server.add("POST", a + "camera/pelmeFenListFile", r -> {
            List<String> brands = new ArrayList<>();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject camera : cameras) {
                String brand = camera.get("brand").getAsString();
                if (!brands.contains(brand)) {
                    brands.add(brand);
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", brands.size());
                    entry.addProperty("brand", brand);
                    list.add(entry);
                }
            }
            return Envelope.list(list);
        });
        server.add("GET", a + "product/support/list", r -> Envelope.list(series));
        server.add("GET", a + "app/production", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int[] product : productions) {
                JsonObject manual = new JsonObject();
                manual.addProperty("fileURL", server.url(a + "page/manual"));
                manual.addProperty("version", "1.0");
                manual.addProperty("lang", String.valueOf(r.param("lang")));
                JsonArray manuals = new JsonArray();
                manuals.add(manual);
                JsonObject info = new JsonObject();
                info.addProperty("refId", product[0]);
                info.addProperty("type", product[1]);
                info.addProperty("video", "");
                info.add("awards", new JsonArray());
                info.add("instructions", manuals);
                list.add(info);
            }
            return Envelope.list(list);
        });
        server.add("GET", a + "camera/cameraSupportQueryApp", r -> {
            String product = String.valueOf(r.intParam("productModel", -1));
            String lense = r.param("lense") == null ? "" : r.param("lense");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject support : supports) {
                if (support.get("productModel").getAsString().equals(product)
                        && support.get("cameraModel").getAsString().equals(r.param("cameraModel"))
                        && support.get("lense").getAsString().equals(lense)) {
                    found.add(support);
                }
            }
            return Envelope.list(found);
        });
    }

    private static double parseVersion(String version) {
        try {
            return version == null ? 0 : Double.parseDouble(version);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
