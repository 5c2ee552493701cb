/*
 * Holds one shared Weibo SDK handle. register creates the IWBAPI from ShareManager's application,
 * Weibo key and redirect URL, and the SDK listener records whether initialization succeeded.
 * isReady and getApi expose the result to callers.
 */
package share;

import app.share.ShareManager;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

public class WeiboShare {

    private IWBAPI api;
    /**
     * Declared volatile so a value written from the SDK listener is seen by any thread that calls
     * isReady.
     */
    private volatile boolean initialized = false;

    public static class InstanceHolder {
        public static final WeiboShare instance = new WeiboShare();

        public static WeiboShare getInstance() {
            return instance;
        }
    }

    public static WeiboShare getInstance() {
        return InstanceHolder.getInstance();
    }

    public void register() {
        // Work is skipped only after a successful init. After a failure, or while init is still
        // pending, a new call builds a fresh api.
        if (initialized && null != api) {
            return;
        }
        AuthInfo authInfo = new AuthInfo(ShareManager.getApplication(), ShareManager.config.getWeiboKey(),
                ShareManager.config.getWeiboRedirectUrl(), "");
        api = WBAPIFactory.createWBAPI(ShareManager.getApplication());

        api.registerApp(ShareManager.getApplication(), authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
                initialized = true;
            }

            @Override
            public void onInitFailure(Exception e) {
                initialized = false;
            }
        });
    }

    public IWBAPI getApi() {
        return api;
    }

    public boolean isReady() {
        return initialized && null != api;
    }
}
