package share;

/**
 * Holds constants only. The class is final and every field is static final.
 */
public final class WeiboConfig {
    public static final boolean debugEnabled = false;
    public static final String weiboPackage = "com.dorratec.share.weibo";
    /**
     * Use variable -- buildType, to represent which build type is using.
     */
    public static final String buildType = "release";
}
