/*
 * Constants for the stat-report service: a host key, the map key derived from it
 * ("base_url:host_event_api"), and the test and production base URLs.
 */
package app.info;

/**
 * <pre>
 *     desc   : 接口数据统计上报
 */

public interface StatApiUrls {
    String HOST_EVENT_API = "host_event_api";
    String BASE_URL_KEY = "base_url:" + HOST_EVENT_API;
    // 测试地址
    String TEST_BASE_URL = "https://service-test.stats-service.example/statapi/";
    // 正式地址
    String BASE_URL = "https://statapi.stats-service.example/";
}
