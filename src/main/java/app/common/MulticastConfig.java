/*
 * Multicast constants: group address, buffer size, socket and discovery timeouts in milliseconds,
 * maximum packet size, and a -1 invalid-value marker.
 */
package app.common;

/**
 * 组播配置常量
 */
public final class MulticastConfig {

    /**
     * 组播组地址
     */
    public static final String MULTICAST_GROUP_ADDRESS = "224.2.2.0";

    public static final int BUFFER_SIZE = 512 * 1024; // 512KB

    public static final int SOCKET_TIMEOUT_MS = 5000;

    public static final int DISCOVERY_TIMEOUT_MS = 5000;

    public static final int MAX_PACKET_SIZE = 1472;

    public static final int INVALID_VALUE = -1;
}
