// Stand-in for the app's web service (the hosts behind NetConfiguration / the net_init_* strings):
// an in-memory HTTP server on 127.0.0.1 and a free port. Each part of the project adds the endpoints
// that its Retrofit interfaces call with add(method, path, handler); the answers use the app's own
// envelope (BaseEntity's JSON: errcode 0 for success, errmsg), see Envelope. AppHosts points the app
// at it. Started and stopped by tests (try-with-resources) or from main() by a start command.
// Example: StubServer server = StubServer.start(); AppHosts.pointAt(server);
//          server.add("POST", AppHosts.ACCOUNT + "login", r -> Envelope.ok(user));   // base_url:account
//          server.add("GET", AppHosts.APP + "servers", r -> Envelope.list(servers)); // no base_url header
// A device's fixed address (e.g. the camera's) goes to a stand-in here with
// NetConfiguration.getInstance().addHostAlias("192.168.2.1", standIn.url()).
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer implements Closeable {

    /** What an endpoint does with one request. */
    public interface Handler {
        /**
         * Returns the answer: a {@link Reply}, a String (sent as JSON text), null (the plain success
         * envelope) or any object (written as JSON with Gson, e.g. an app entity or
         * {@link Envelope#ok(Object)}).
         */
        Object handle(StubRequest request) throws Exception;
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Every request received, oldest first. */
    public final List<StubRequest> received = new CopyOnWriteArrayList<>();
    /** The in-memory data the endpoints share (users, works, ...), by the name each part gives it. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on 127.0.0.1 and the given port (0: a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    /**
     * Adds (or replaces) the endpoint for METHOD and path, e.g. {@code add("POST", "/account/login",
     * h)}. A path ending in "/*" takes every path under it that has no endpoint of its own.
     */
    public StubServer add(String method, String path, Handler handler) {
        routes.put(method.toUpperCase() + " " + path, handler);
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's root, e.g. "http://127.0.0.1:40123". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The server's URL for a path, e.g. url("/app/") is "http://127.0.0.1:40123/app/". */
    public String url(String path) {
        return url() + path;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    @Override
    public void close() {
        stop();
    }

    private Handler route(String method, String path) {
        Handler handler = routes.get(method + " " + path);
        String prefix = path;
        while (handler == null && prefix.lastIndexOf('/') > 0) {
            prefix = prefix.substring(0, prefix.lastIndexOf('/'));
            handler = routes.get(method + " " + prefix + "/*");
        }
        return handler;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            StubRequest request = new StubRequest(exchange.getRequestMethod().toUpperCase(),
                    exchange.getRequestURI(), exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
            received.add(request);
            Handler handler = route(request.method, request.path);
            Reply reply;
            if (handler == null) {
                reply = Reply.json(404, GSON.toJson(Envelope.error(404, "no endpoint " + request.method + " " + request.path)));
            } else {
                reply = toReply(handler.handle(request));
            }
            send(exchange, reply);
        } catch (Exception e) {
            send(exchange, Reply.json(500, GSON.toJson(Envelope.error(500, String.valueOf(e)))));
        } finally {
            exchange.close();
        }
    }

    private static Reply toReply(Object answer) {
        if (answer instanceof Reply) {
            return (Reply) answer;
        }
        if (answer == null) {
            return Reply.json(200, GSON.toJson(Envelope.ok()));
        }
        if (answer instanceof String) {
            return Reply.json(200, (String) answer);
        }
        return Reply.json(200, GSON.toJson(answer));
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        keepCase(exchange, "Content-Type");
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }

    /**
     * The JDK's server writes a header's name as "Content-type"; clients that look a header up by its
     * usual spelling (the OSS SDK's upload parser does) need it as written (surefire opens the JDK's map).
     */
    @SuppressWarnings("unchecked")
    private static void keepCase(HttpExchange exchange, String name) {
        try {
            java.lang.reflect.Field field = com.sun.net.httpserver.Headers.class.getDeclaredField("map");
            field.setAccessible(true);
            Map<String, List<String>> map = (Map<String, List<String>>) field.get(exchange.getResponseHeaders());
            List<String> values = map.remove(name.charAt(0) + name.substring(1).toLowerCase());
            if (values != null) {
                map.put(name, values);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // not opened: the name stays as the JDK writes it
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** An answer with its HTTP status, content type and body. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** More response headers (e.g. an object store's ETag), by name. */
        public final Map<String, String> headers = new java.util.LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** Adds a response header; returns this reply. */
        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Runs a server until the process ends: {@code java server.StubServer [port]}. Prints the root URL
     * and, per host name, the URL that AppHosts gives the app.
     */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
        for (Map.Entry<String, String> host : AppHosts.hosts(server).entrySet()) {
            System.out.println(host.getKey() + " " + host.getValue());
        }
        Thread.currentThread().join();
    }
}
