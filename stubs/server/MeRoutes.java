// Part of the stand-in for the app's web service (see StubServer): the endpoints of the Me tab's
// part, all under the app's default host (AppHosts.APP, no base_url header):
//  - com.dorratec.zyplay.app.api.FeedbackApi and CommunityApi: site/add_feedback, every feedback kept
//    (feedbacks()), with an id, its state (0 waiting, 1 being handled, 2 done, 3 closed) and its
//    replies; the user of the token sent lists (site/feedback/my/list, newest first) and reads
//    (site/feedback/info) their own; site/feedback/update changes a waiting one, revoke closes a
//    waiting one, active opens a closed one again (waiting), extra adds a reply to one being
//    handled; answer(id, text) is the service's staff answering it (it is then being handled);
//  - CommunityApi's product_list and product_version_list: the products that feedback can be
//    about and each one's firmware versions (by the product's code, the channel asked);
//  - ZyPlayApi's app/upload_model_feedback (the device feedback dialog), kept (modelFeedbacks()),
//    and app/check_mobile_support: the phones whose cameras the service knows (support 1 with the
//    phone's marketing name) by brand and model; any other phone is not supported (support 0);
//  - AppApi's device bindings: device/device_bind, device/device_unbind, device/bind/list,
//    device/info, kept per user token (the token that the app sends with each call);
//    device/active/check answers "not activated": activation stays with its own (refusing) stand-in;
//  - AppApi's app version checks: the app is up to date (no file to download);
//  - the pages that SimpleWebViewActivity opens from the Me tab (FAQ, about, agreements) and the
//    products' manuals under page/NAME, plain HTML (the me_*_link strings point at them).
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
    /** A feedback that is not the caller's, or not there. */
    public static final int NO_FEEDBACK = 404;
    /** The feedback's state refuses the call (as FeedbackViewModel reads the codes). */
    public static final int ACTIVE_REFUSED = 10502;
    public static final int REVOKE_REFUSED = 10503;
    public static final int EXTRA_REFUSED = 10504;
    public static final int UPDATE_REFUSED = 10505;
    /** A feedback's states (dealStatus). */
    public static final int WAITING = 0;
    public static final int HANDLING = 1;
    public static final int CLOSED = 3;

    /** One feedback as the server keeps it: the form fields sent, its id, state and replies. */
    public static final class Feedback {
        public final int id;
        public final Map<String, String> fields;
        public final String createAt;
        public volatile int dealStatus = WAITING;
        public volatile String closedAt;
        /** The replies (Feedback.Extras' JSON: content, createdAt, files), oldest first. */
        public final List<JsonObject> extras = new CopyOnWriteArrayList<>();

        Feedback(int id, Map<String, String> fields) {
            this.id = id;
            this.fields = fields;
            this.createAt = now();
        }

        /** The feedback in the JSON of the app's Feedback entity. */
        JsonObject toJson() {
            JsonObject json = new JsonObject();
            fields.forEach(json::addProperty);
            json.addProperty("id", id);
            json.addProperty("userId", number(fields.get("userId")));
            json.addProperty("frequency", number(fields.get("frequency")));
            json.addProperty("dealStatus", dealStatus);
            json.addProperty("createAt", createAt);
            json.addProperty("closedAt", closedAt);
            json.addProperty("canActive", dealStatus == CLOSED ? 1 : 0);
            json.add("extras", StubServer.GSON.toJsonTree(extras));
            return json;
        }
    }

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

    private final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextFeedbackId = new AtomicInteger(1);
    /** The products that feedback can be about (ProductEntity's JSON), and each code's versions. */
    private final List<JsonObject> products = new CopyOnWriteArrayList<>();
    private final Map<String, List<JsonObject>> versions = new ConcurrentHashMap<>();
    private final List<Map<String, String>> modelFeedbacks = new CopyOnWriteArrayList<>();
    private final Map<String, List<Binding>> bindings = new ConcurrentHashMap<>();
    /** The phones the service supports: brand, model, marketing name. */
    private final String[][] phones = {
            {"Google", "Pixel 7", "Pixel 7"},
            {"samsung", "SM-S911B", "Galaxy S23"},
            {"Xiaomi", "2211133C", "Xiaomi 13"}};
    private final AtomicInteger nextBindingId = new AtomicInteger(1);

    private MeRoutes() {
        addProduct(1, "Handheld gimbal", "gimbal", "1.20", "1.32", "1.45");
        addProduct(2, "Phone gimbal", "phone_gimbal", "2.05", "2.11");
        addProduct(3, "Camera box", "camera_box", "0.90", "1.02");
    }

    private void addProduct(int id, String title, String code, String... firmwares) {
        JsonObject product = new JsonObject();
        product.addProperty("id", id);
        product.addProperty("title", title);
        product.addProperty("code", code);
        products.add(product);
        List<JsonObject> list = new ArrayList<>();
        for (String firmware : firmwares) {
            JsonObject version = new JsonObject();
            version.addProperty("id", id * 100 + list.size() + 1);
            version.addProperty("version", firmware);
            version.addProperty("channel", code);
            list.add(version);
        }
        versions.put(code, list);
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
        List<Map<String, String>> list = new ArrayList<>();
        for (Feedback feedback : feedbacks) {
            list.add(feedback.fields);
        }
        return Collections.unmodifiableList(list);
    }

    /** The feedback of that id, or null. */
    public Feedback feedback(int id) {
        for (Feedback feedback : feedbacks) {
            if (feedback.id == id) {
                return feedback;
            }
        }
        return null;
    }

    /** The service's staff answer the feedback: the reply is added to it and it is being handled. */
    public void answer(int id, String text) {
        Feedback feedback = feedback(id);
        feedback.extras.add(reply(text, ""));
        feedback.dealStatus = HANDLING;
    }

    private static JsonObject reply(String content, String files) {
        JsonObject extra = new JsonObject();
        extra.addProperty("content", content);
        extra.addProperty("createdAt", now());
        extra.addProperty("files", files);
        return extra;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The user whose token the request sends (signed in through the account part), or null. */
    private AccountRoutes.User user(StubServer server, StubRequest r) {
        Object accounts = server.state.get(AccountRoutes.STATE);
        return accounts instanceof AccountRoutes ? ((AccountRoutes) accounts).signedIn(r.param("token")) : null;
    }

    /** The user's feedback of the id sent (field {@code idField}), or null. */
    private Feedback ownFeedback(AccountRoutes.User user, StubRequest r, String idField) {
        Feedback feedback = feedback(r.intParam(idField, -1));
        return feedback != null && String.valueOf(user.id).equals(feedback.fields.get("userId")) ? feedback : null;
    }

    /**
     * A feedback call of a signed-in user on their feedback of the id sent that is in state
     * {@code from}: {@code change} runs on it; otherwise the error that the app reads.
     */
    private Object onFeedback(StubServer server, StubRequest r, String idField, int from, int refused,
                              java.util.function.Consumer<Feedback> change) {
        AccountRoutes.User user = user(server, r);
        if (user == null) {
            return Envelope.error(TOKEN_INVALID, "token invalid");
        }
        Feedback feedback = ownFeedback(user, r, idField);
        if (feedback == null) {
            return Envelope.error(NO_FEEDBACK, "no such feedback");
        }
        synchronized (feedback) {
            if (feedback.dealStatus != from) {
                return Envelope.error(refused, "not allowed in this state");
            }
            change.accept(feedback);
        }
        return Envelope.ok();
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
            feedbacks.add(new Feedback(nextFeedbackId.getAndIncrement(),
                    Collections.synchronizedMap(new java.util.LinkedHashMap<>(r.form))));
            return Envelope.ok();
        });
        server.add("GET", a + "site/feedback/my/list", r -> {
            AccountRoutes.User user = user(server, r);
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (Feedback feedback : feedbacks) {
                if (String.valueOf(user.id).equals(feedback.fields.get("userId"))) {
                    mine.add(0, feedback.toJson());
                }
            }
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            int from = Math.min(mine.size(), (Math.max(1, r.intParam("page", 1)) - 1) * pageSize);
            JsonObject json = Envelope.list(mine.subList(from, Math.min(mine.size(), from + pageSize)));
            json.addProperty("count", mine.size());
            return json;
        });
        server.add("GET", a + "site/feedback/info", r -> {
            AccountRoutes.User user = user(server, r);
            if (user == null) {
                return Envelope.error(TOKEN_INVALID, "token invalid");
            }
            Feedback feedback = ownFeedback(user, r, "id");
            return feedback == null ? Envelope.error(NO_FEEDBACK, "no such feedback") : Envelope.ok(feedback.toJson());
        });
        server.add("POST", a + "site/feedback/update", r -> onFeedback(server, r, "id", WAITING, UPDATE_REFUSED, f -> {
            for (String field : new String[]{"contact", "title", "content", "deviceModel", "type", "images",
                    "firmwareVersion", "frequency", "advice_target"}) {
                if (r.form.containsKey(field)) {
                    f.fields.put(field, r.form.get(field));
                }
            }
        }));
        server.add("POST", a + "site/feedback/revoke", r -> onFeedback(server, r, "id", WAITING, REVOKE_REFUSED, f -> {
            f.dealStatus = CLOSED;
            f.closedAt = now();
        }));
        server.add("POST", a + "site/feedback/active", r -> onFeedback(server, r, "feedbackId", CLOSED, ACTIVE_REFUSED, f -> {
            f.dealStatus = WAITING;
            f.closedAt = null;
        }));
        server.add("POST", a + "site/feedback/extra", r -> onFeedback(server, r, "feedbackId", HANDLING, EXTRA_REFUSED,
                f -> f.extras.add(reply(r.form.get("content"), r.form.getOrDefault("files", "")))));
        server.add("GET", a + "product_list", r -> Envelope.list(products));
        server.add("GET", a + "product_version_list", r ->
                Envelope.list(versions.getOrDefault(String.valueOf(r.param("channel")), Collections.emptyList())));
        server.add("POST", a + "app/upload_model_feedback", r -> {
            modelFeedbacks.add(new java.util.LinkedHashMap<>(r.form));
            return Envelope.ok();
        });
        server.add("GET", a + "app/check_mobile_support", r -> {
            for (String[] phone : phones) {
                if (phone[0].equalsIgnoreCase(String.valueOf(r.param("retailBranding"))) && phone[1].equals(r.param("model"))) {
                    JsonObject json = Envelope.ok();
                    json.addProperty("retailBranding", phone[0]);
                    json.addProperty("model", phone[1]);
                    json.addProperty("marketingName", phone[2]);
                    json.addProperty("support", 1);
                    return json;
                }
            }
            JsonObject json = Envelope.ok();
            json.addProperty("support", 0);
            return json;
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
            case "manual":
                title = "User manual";
                break;
            default:
                return StubServer.Reply.json(404, StubServer.GSON.toJson(Envelope.error(404, "no page " + name)));
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
        return new StubServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
