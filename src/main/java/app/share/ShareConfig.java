/*
 * Holds per-platform share credentials, which ShareManager fills from manifest meta-data. The
 * setters take an id or key together with its secret, so through them one is never set without the
 * other. The fields are public, so they can also be written directly.
 */
package app.share;

/**
 * 分享配置
 */
public class ShareConfig {
    /**
     * Unset fields stay null, because ShareManager calls a setter only when every value for that
     * platform is non-empty.
     */
    public String qqId;
    public String qqSecret;
    public String wxId;
    public String wxSecret;
    public String weiboKey;
    public String weiboSecret;
    public String weiboRedirectUrl;
    public String facebookId;
    public String facebookToken;
    public String twitterKey;
    public String twitterSecret;

    public String getFacebookId() {
        return facebookId;
    }

    public String getFacebookToken() {
        return facebookToken;
    }

    public String getQqId() {
        return qqId;
    }

    public String getQqSecret() {
        return qqSecret;
    }

    public String getTwitterKey() {
        return twitterKey;
    }

    public String getTwitterSecret() {
        return twitterSecret;
    }

    public String getWeiboKey() {
        return weiboKey;
    }

    public String getWeiboRedirectUrl() {
        return weiboRedirectUrl;
    }

    public String getWeiboSecret() {
        return weiboSecret;
    }

    /**
     * The Weixin accessors read the wx fields; every other accessor name matches its field.
     */
    public String getWeixinId() {
        return wxId;
    }

    public String getWeixinSecret() {
        return wxSecret;
    }

    /**
     * The redirect URL has its own setter. ShareManager calls it together with setWeibo, and only
     * when key, secret and URL are all present.
     */
    public void setWeiboRedirectUrl(String url) {
        this.weiboRedirectUrl = url;
    }

    public void setFacebookAuth(String facebookId, String facebookToken) {
        this.facebookId = facebookId;
        this.facebookToken = facebookToken;
    }

    /**
     * qqId arrives here already shortened by ShareManager.parseQq, which drops its first two
     * characters.
     */
    public void setQq(String qqId, String qqSecret) {
        this.qqId = qqId;
        this.qqSecret = qqSecret;
    }

    public void setTwitter(String twitterKey, String twitterSecret) {
        this.twitterKey = twitterKey;
        this.twitterSecret = twitterSecret;
    }

    public void setWeibo(String weiboKey, String weiboSecret) {
        this.weiboKey = weiboKey;
        this.weiboSecret = weiboSecret;
    }

    public void setWeixin(String wxId, String wxSecret) {
        this.wxId = wxId;
        this.wxSecret = wxSecret;
    }

    /**
     * Prints every field, secrets included, in declaration order, except weiboRedirectUrl, which
     * comes last.
     */
    @Override public String toString() {
        return "ShareConfig{" +
            "qqId='" + qqId + '\'' +
            ", qqSecret='" + qqSecret + '\'' +
            ", wxId='" + wxId + '\'' +
            ", wxSecret='" + wxSecret + '\'' +
            ", weiboKey='" + weiboKey + '\'' +
            ", weiboSecret='" + weiboSecret + '\'' +
            ", facebookId='" + facebookId + '\'' +
            ", facebookToken='" + facebookToken + '\'' +
            ", twitterKey='" + twitterKey + '\'' +
            ", twitterSecret='" + twitterSecret + '\'' +
            ", weiboRedirectUrl='" + weiboRedirectUrl + '\'' +
            '}';
    }
}
