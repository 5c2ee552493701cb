/*
 * Holds the configuration key names and the test and production base addresses for the statistics
 * upload service.
 */
package device2;

/**
 * 统计上报接口配置类
 */
public interface StatApiConfig {
    String LOG_HOST_KEY = "device_use_log_host";
    String BASE_URL_KEY = "base_url:" + LOG_HOST_KEY;
    String TEST_BASE_URL = "https://service-test.vendor.example/statapi/";
    String BASE_URL = "https://statapi.vendor.example/";
}
