// Part of the stand-in for the app's web service (see StubServer): SetApi's "servers", the list of
// the maker's servers (name, title, environment and hosts) from which the server switch
// (com.dorratec.community.server.ServerActivity) picks the one the app talks to. The list holds
// what a test adds; an empty list is the server's "nothing to pick" (the screen then shows its error).
// Use: ServerListRoutes servers = ServerListRoutes.addTo(server); servers.add("test", "Test", "test", apiUrl, userUrl);
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServerListRoutes {
    /** The key of this part's data in StubServer.state. */
    public static final String STATE = "servers";

    private final List<JsonObject> servers = new CopyOnWriteArrayList<>();

    private ServerListRoutes() {
    }

    /** Adds the endpoint to {@code server} (once; a second call gives the same routes). */
    public static synchronized ServerListRoutes addTo(StubServer server) {
        Object existing = server.state.get(STATE);
        if (existing instanceof ServerListRoutes) {
            return (ServerListRoutes) existing;
        }
        ServerListRoutes routes = new ServerListRoutes();
        server.add("GET", AppHosts.APP + "servers", r -> Envelope.list(routes.servers));
        server.state.put(STATE, routes);
        return routes;
    }

    /** Lists a server (ServerEntity's JSON) whose app API is at {@code api} and user centre at {@code user}. */
    public void add(String name, String title, String env, String api, String user) {
        JsonObject config = new JsonObject();
        config.addProperty("api", api);
        config.addProperty("user", user);
        JsonObject entry = new JsonObject();
        entry.addProperty("server_name", name);
        entry.addProperty("server_title", title);
        entry.addProperty("env", env);
        entry.add("config", config);
        servers.add(entry);
    }
}
