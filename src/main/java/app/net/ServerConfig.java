/*
 * Fixed server host, main port and backup port for network connections.
 */
package app.net;

public final class ServerConfig {
    public static final int backupPort = 18888;
    public static final String host = "192.168.2.1";
    public static final int port = 8888;
}
