package app.common2;

/**
 * Server urls.
 */
public final class ServerUrls {
    /** Product name. */
    public static final String PRODUCT_NAME = "zyplay";
    /** App server base url. */
    public static final String API_BASE_URL = "https://api.vendor.example/route/usercenter/v1/";

    /** Contracts server base url. */
    public static final String CONTRACTS_URL = "https://contracts.vendor.example/";

    /**
     * Base URL of the lightollector service. Like the other base URLs, it ends with a slash.
     */
    public static final String LIGHTOLLECTOR_URL = "https://lightollector.vendor.example/";

}
