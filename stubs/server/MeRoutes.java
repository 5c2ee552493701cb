// Part of the stand-in for the app's web service (see StubServer): the endpoints of the Me tab's
// part, all under the app's default host (AppHosts.APP, no base_url header):
//  - com.dorratec.zyplay.app.api.FeedbackApi: site/add_feedback, every feedback kept (feedbacks());
//  - ZyPlayApi's app/upload_model_feedback (the device feedback dialog), kept (modelFeedbacks());
//  - AppApi's device bindings: device/device_bind, device/device_unbind, device/bind/list,
//    device/info, kept per user token (the token that the app sends with each call);
//    device/active/check answers "not activated": activation stays with its own (refusing) stand-in;
//  - AppApi's app version checks: the app is up to date (no file to download);
//  - the pages that SimpleWebViewActivity opens from the Me tab (FAQ, about, agreements) under
//    page/NAME, plain HTML (the me_*_link strings point at them).
// Use: StubServer server = StubServer.start(); MeRoutes me = MeRoutes.addTo(server);
//      AppHosts.pointAt(server);
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class MeRoutes {
    /** The key of this part's data in StubServer.state. */
    public static final String STATE = "me";
    /** The answer to a call that needs a logged-in user and has no token. */
    public static final int TOKEN_INVALID = 206;
    /** The answer to an unbind of a device that is not bound to the caller. */
    public static final int NOT_BOUND = 404;

    /** One device bound to a user, as device/bind/list lists it (BindDeviceInfo's JSON). */
    public static final class Binding {
        public int id;
        public String sn;
        public String deviceName;
        public int model;
        public double firmwareVersion;
        public String activeCode;
        public boolean activated;
        public String activeTime;
        public String bindAt;
    }

    private final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> modelFeedbacks = new CopyOnWriteArrayList<>();
    private final Map<String, List<Binding>> bindings = new ConcurrentHashMap<>();
    private final AtomicInteger nextBindingId = new AtomicInteger(1);

    private MeRoutes() {
    }

    /** Adds the endpoints to {@code server} (once; a second call gives the same routes). */
    public static synchronized MeRoutes addTo(StubServer server) {
        Object existing = server.state.get(STATE);
        if (existing instanceof MeRoutes) {
            return (MeRoutes) existing;
        }
        MeRoutes routes = new MeRoutes();
        routes.register(server);
        server.state.put(STATE, routes);
        return routes;
    }

    /** Every feedback received (site/add_feedback), its form fields each, oldest first. */
    public List<Map<String, String>> feedbacks() {
        return Collections.unmodifiableList(feedbacks);
    }

    /** Every phone-model feedback received (app/upload_model_feedback), oldest first. */
    public List<Map<String, String>> modelFeedbacks() {
        return Collections.unmodifiableList(modelFeedbacks);
    }

    /** The devices bound to the user of {@code token} (a copy). */
    public List<Binding> bindingsOf(String token) {
        return new ArrayList<>(bindings.getOrDefault(token, Collections.emptyList()));
    }

    /** Binds a device to the user of {@code token} directly, as if the app had bound it before. */
    public Binding bind(String token, String sn, int model, String deviceName) {
        Binding binding = new Binding();
        binding.id = nextBindingId.getAndIncrement();
        binding.sn = sn;
        binding.model = model;
        binding.deviceName = deviceName;
        binding.bindAt = String.valueOf(System.currentTimeMillis() / 1000);
        synchronized (bindings) {
            List<Binding> list = bindings.computeIfAbsent(token, t -> new CopyOnWriteArrayList<>());
            list.removeIf(b -> sn.equals(b.sn));
            list.add(binding);
        }
        return binding;
    }

    private void register(StubServer server) {
        String a = AppHosts.APP;
        server.add("POST", a + "site/add_feedback", r -> {
            feedbacks.add(new java.util.LinkedHashMap<>(r.form));
            return Envelope.ok();
        });
        server.add("POST", a + "app/upload_model_feedback", r -> {
            modelFeedbacks.add(new java.util.LinkedHashMap<>(r.form));
            return Envelope.ok();
        });
        server.add("POST", a + "device/device_bind", r -> {
            String token = r.param("token");
            String sn = r.param("sn");
            if (token == null || token.isEmpty()) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            if (sn == null || sn.isEmpty()) {
                return Envelope.error(NOT_BOUND, "no serial number");
            }
            Binding binding = bind(token, sn, 0, sn);
            binding.activeCode = r.param("active_code");
            return Envelope.ok();
        });
        server.add("POST", a + "device/device_unbind", r -> {
            String token = r.param("token");
            if (token == null || token.isEmpty()) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            int id = r.intParam("device_id", -1);
            List<Binding> list = bindings.get(token);
            if (list == null || !list.removeIf(b -> b.id == id)) {
                return Envelope.error(NOT_BOUND, "device not bound");
            }
            return Envelope.ok();
        });
        server.add("GET", a + "device/bind/list", r -> {
            String token = r.param("token");
            if (token == null || token.isEmpty()) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            return Envelope.list(bindingsOf(token));
        });
        server.add("GET", a + "device/info", r -> {
            String sn = r.param("serialNum");
            for (Binding b : bindingsOf(String.valueOf(r.param("token")))) {
                if (b.sn.equals(sn)) {
                    JsonObject json = Envelope.ok();
                    json.add("data", StubServer.GSON.toJsonTree(b));
                    return json;
                }
            }
            // A device that the user has not bound: its serial number only, no binding.
            Binding unbound = new Binding();
            unbound.sn = sn;
            unbound.activeCode = r.param("activeCode");
            JsonObject json = Envelope.ok();
            json.add("data", StubServer.GSON.toJsonTree(unbound));
            return json;
        });
        server.add("GET", a + "device/active/check", r -> {
            JsonObject json = Envelope.ok();
            json.addProperty("activated", false);
            return json;
        });
        AppUpdateRoutes.addTo(server);
        server.add("GET", a + "page/*", r -> page(r.path.substring(r.path.lastIndexOf('/') + 1)));
    }

    private static StubServer.Reply page(String name) {
        String title;
        switch (name) {
            case "faq":
                title = "Frequently asked questions";
                break;
            case "about":
                title = "About us";
                break;
            case "agreement":
                title = "User agreement";
                break;
            case "privacy":
                title = "Privacy policy";
                break;
            case "community":
                title = "Community agreement";
                break;
            default:
                return StubServer.Reply.json(404, StubServer.GSON.toJson(Envelope.error(404, "no page " + name)));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
        return new StubServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
