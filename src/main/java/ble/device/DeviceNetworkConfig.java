package ble.device;

/**
 * Default network address of devices.
 */
public final class DeviceNetworkConfig {

	/** Default device host. */
	public static final String DEFAULT_HOST = "192.168.2.1";

	/** Default port. */
	public static final int DEFAULT_PORT = 8888;

	/** Alternative port. */
	public static final int BACKUP_PORT = 18888;
}
