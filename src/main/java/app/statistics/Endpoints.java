/*
 * Holds the event API's name, its base-URL key, and its test and production URLs.
 */
package app.statistics;

public interface Endpoints {
    String HOST_EVENT_API_NAME = "host_event_api";
    String BASE_URL_KEY = "base_url:host_event_api";
    String TEST_BASE_URL = "https://service-test.vendor.example/statapi/";
    String BASE_URL = "https://statapi.vendor.example/";
}
