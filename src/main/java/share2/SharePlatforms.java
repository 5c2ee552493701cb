/*
 * String identifiers for share platforms; compare them by exact value, since casing differs
 * between entries, for example WeChat versus qq.
 */
package share2;

/**
 * 分享平台类型
 */
public class SharePlatforms {
    public final static String platformWeChat = "WeChat";// 微信
    public final static String platformMoment = "moment";// 朋友圈
    public final static String platformWeibo = "weibo";// 微博
    public final static String platformQq = "qq";// QQ
    public final static String platformQqZone = "qq_zone";// QQ空间
    public final static String platformFacebook = "facebook";// facebook
    public final static String platformTwitter = "twitter";// twitter
    public final static String platformMore = "more";// 更多
    public final static String platformLightollector = "lightollector";
}
