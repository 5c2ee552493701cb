// Part of the stand-in for the app's web service (see StubServer): points the app at a running
// StubServer by setting the hosts that NetConfiguration uses (the default host and the named ones
// that the API interfaces choose with their base_url:NAME headers), as the net_init_* strings
// (res/values/strings_net.xml) do for 127.0.0.1.
package server;

import com.dorratec.net.NetConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppHosts {
    /** Path prefixes of the hosts on the server; endpoints are added under them. */
    public static final String APP = "/app/";
    public static final String ACCOUNT = "/account/";
    public static final String SERVICE = "/service/";
    public static final String EVENT_API = "/statapi/";
    public static final String DEVICE_USE_LOG = "/devicelog/";

    private AppHosts() {
    }

    /** The named hosts on {@code server}, by the names the base_url headers use. */
    public static Map<String, String> hosts(StubServer server) {
        Map<String, String> hosts = new LinkedHashMap<>();
        hosts.put("account", server.url(ACCOUNT));
        hosts.put("service", server.url(SERVICE));
        hosts.put("host_event_api", server.url(EVENT_API));
        hosts.put("device_use_log_host", server.url(DEVICE_USE_LOG));
        return hosts;
    }

    /** Sends the app's requests to {@code server}. */
    public static void pointAt(StubServer server) {
        NetConfiguration configuration = NetConfiguration.getInstance();
        configuration.setHost(server.url(APP));
        for (Map.Entry<String, String> host : hosts(server).entrySet()) {
            configuration.addOtherHost(host.getKey(), host.getValue());
        }
    }
}
