/*
 * Fixed build-time constants for the share module: package name, debug flag and build type.
 */
package app.share;

public final class ShareConstants {
    /**
     * Share 模块包名
     */
    public static final String SHARE_PACKAGE = "com.example.share.common";
    /**
     * Share 模块是否为调试模式
     */
    public static final boolean DEBUG = false;
    /**
     * Share 模块打包类型
     */
    public static final String BUILD_TYPE = "release";
}
