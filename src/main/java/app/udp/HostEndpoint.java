/*
 * Mutable holder for a kind code, a host string and a port; each setter returns the same instance
 * so calls can be chained, and of is a static shorthand for the constructor.
 */
package app.udp;

public class HostEndpoint {

    public int port;

    public String host;

    public int kind;

    /**
     * Values are stored as given with no checks, so a null host or a negative port is accepted.
     */
    public HostEndpoint(int kind, String host, int port) {

        this.kind = kind;
        this.host = host;
        this.port = port;
    }

    public int getPort() {

        return port;
    }

    public String getHost() {

        return host;
    }

    public int getKind() {

        return kind;
    }

    public HostEndpoint setPort(int port) {

        this.port = port;


        return this;
    }

    public HostEndpoint setHost(String host) {

        this.host = host;


        return this;
    }

    public HostEndpoint setKind(int kind) {

        this.kind = kind;


        return this;
    }

    /**
     * @param kind -入参
     * @param host -入参
     * @param port -入参
     * @return HostEndpoint
     * = new HostEndpoint(kind, host, port)
     */
    public static HostEndpoint of(int kind, String host, int port) {
        return new HostEndpoint(kind, host, port);
    }
}
