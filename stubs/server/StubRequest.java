// Part of the stand-in for the app's web service (see StubServer): one request as an endpoint sees
// it, with its query and url-encoded form fields decoded.
package server;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubRequest {
    public final String method;
    /** The path without the query, e.g. "/account/login". */
    public final String path;
    public final Map<String, String> query;
    /** The fields of an application/x-www-form-urlencoded body (empty for other bodies). */
    public final Map<String, String> form;
    /** Header names in lower case, first value each. */
    public final Map<String, String> headers;
    public final byte[] body;

    StubRequest(String method, URI uri, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.path = uri.getRawPath() == null ? "/" : uri.getPath();
        this.query = decode(uri.getRawQuery());
        Map<String, String> h = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && !e.getValue().isEmpty()) {
                h.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
        }
        this.headers = Collections.unmodifiableMap(h);
        this.body = body;
        String type = h.get("content-type");
        this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? decode(new String(body, StandardCharsets.UTF_8)) : Collections.emptyMap();
    }

    /** A form field, else a query parameter of that name; null when there is neither. */
    public String param(String name) {
        String value = form.get(name);
        return value != null ? value : query.get(name);
    }

    /** {@link #param} as an int, or {@code fallback} when absent or not a number. */
    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static Map<String, String> decode(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + query + " " + form;
    }
}
