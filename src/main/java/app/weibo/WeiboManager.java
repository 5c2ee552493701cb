/*
 * Keeps one shared Weibo SDK entry point together with whether its registration has succeeded.
 * init builds an AuthInfo from the app key and redirect URL held in ShareContext, then creates and
 * registers the API object. The SDK listener later sets ready on success and clears it on failure.
 */
package app.weibo;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import share.ShareContext;

public class WeiboManager {

    //微博API的入口
    public IWBAPI wbApi;
    /**
     * volatile so that the flag written in the SDK callback is seen by threads that call isReady
     * or init.
     */
    public volatile boolean ready = false;

    public static WeiboManager getInstance(){
        return WeiboManager.InstanceHolder.instance;
    }

    public IWBAPI getWbApi() {
        return wbApi;
    }

    public void init() {
        // Until onInitSuccess has run, each repeat call creates a new wbApi and registers it
        // again.
        if (ready && wbApi != null){
            return;
        }
        //创建认证信息
        AuthInfo authInfo = new AuthInfo(ShareContext.context, ShareContext.config.getWeiboAppKey(), ShareContext.config.getWeiboRedirectUrl(), "");
        //创建入口
        wbApi = WBAPIFactory.createWBAPI(ShareContext.context);
        wbApi.registerApp(ShareContext.context, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
                ready = true;
            }

            @Override
            public void onInitFailure(Exception e) {
                ready = false;
            }
        });
    }

    public boolean isReady(){
        return ready && wbApi != null;
    }

    public static class InstanceHolder{
        /**
         * The JVM creates this instance the first time InstanceHolder is used, which gives exactly
         * one instance without explicit locking.
         */
        public static final WeiboManager instance = new WeiboManager();

        public static WeiboManager getInstance(){
            return instance;
        }
    }
}
