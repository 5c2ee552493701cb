package share;

/**
 * The app identifiers that the share and login platforms hand to their SDKs: the QQ, Facebook,
 * WeChat, Weibo and Twitter platforms read them through ShareContext.config and
 * ShareContext.qqConfig. The project carries no identifiers, so every value is empty unless the
 * app sets one.
 */
public final class PlatformConfig {
    public String appId = "";
    public String key = "";
    public String secret = "";
    public String weChatAppId = "";
    public String weChatAppSecret = "";
    public String weiboAppKey = "";
    public String weiboRedirectUrl = "";

    public String getAppId() {
        return appId;
    }

    public String getKey() {
        return key;
    }

    public String getSecret() {
        return secret;
    }

    public String getWeChatAppId() {
        return weChatAppId;
    }

    public String getWeChatAppSecret() {
        return weChatAppSecret;
    }

    public String getWeiboAppKey() {
        return weiboAppKey;
    }

    public String getWeiboRedirectUrl() {
        return weiboRedirectUrl;
    }
}
