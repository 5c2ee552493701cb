/*
 * String keys naming share targets, passed as the platform argument of ShareDispatcher.shareTo.
 */
package share3;

public class SharePlatforms {
    public static final String APP = "lightollector"; // 应用内
    /**
     * Unlike the other keys, this value has capitals; a case-sensitive string comparison must
     * match it exactly.
     */
    public static final String WECHAT = "WeChat"; // 微信
    public static final String MOMENT = "moment"; // 微信朋友圈
    public static final String WEIBO = "weibo"; // 微博
    public static final String QQ = "qq"; // qq
    public static final String QQ_ZONE = "qq_zone"; // qq空间
    public static final String FACEBOOK = "facebook"; // facebook
    public static final String TWITTER = "twitter"; // twitter
    public static final String MORE = "more"; // 更多
}
