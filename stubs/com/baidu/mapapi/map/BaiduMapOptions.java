// Stand-in for the Baidu Map SDK's BaiduMapOptions (the SDK is not on Maven Central): the app passes the defaults.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    public BaiduMapOptions() {
    }
}
