// Part of the stand-in for the app's web service (see StubServer): the app's answer envelope, the JSON
// of com.dorratec.net.BaseEntity: errcode 0 and errmsg for success, the server's code otherwise; the
// entities add their own fields at the top level, lists come as {count, list}.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

public final class Envelope {
    public static final int SUCCESS = 0;

    private Envelope() {
    }

    public static JsonObject ok() {
        JsonObject json = new JsonObject();
        json.addProperty("errcode", SUCCESS);
        json.addProperty("errmsg", "success");
        return json;
    }

    /**
     * The success envelope with the fields of {@code payload} (an entity, a map or a JsonObject) at
     * the top level.
     */
    public static JsonObject ok(Object payload) {
        JsonObject json = ok();
        JsonElement tree = payload instanceof JsonElement ? (JsonElement) payload : StubServer.GSON.toJsonTree(payload);
        if (tree != null && tree.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
                if (!e.getKey().equals("errcode") && !e.getKey().equals("errmsg")) {
                    json.add(e.getKey(), e.getValue());
                }
            }
        }
        return json;
    }

    /** The success envelope of a list (DataListEntity): all the items, count being their number. */
    public static JsonObject list(Collection<?> items) {
        JsonObject json = ok();
        json.addProperty("count", items.size());
        json.add("list", StubServer.GSON.toJsonTree(items));
        return json;
    }

    /** An error answer with the server's code and text. */
    public static JsonObject error(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("errcode", code);
        json.addProperty("errmsg", message);
        return json;
    }
}
