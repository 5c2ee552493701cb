/*
 * Wraps the Alibaba Cloud push SDK behind BasePushService. register initializes the SDK with app
 * credentials, fetchToken registers the device and reports its device ID, and handleIntent turns a
 * popup-notification click intent into the summary string via PopupClickAdapter. setDebugMode
 * writes the static PushLog.debug flag, which fetchToken reads when choosing the SDK log level, so
 * it must be called before fetchToken to take effect.
 */
package app.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Consumer;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.popup.PopupNotifyClick;

import java.util.Map;

import push.BasePushService;
import pushlog.PushLog;

/**
 * 阿里云推送服务
 */
public class PushServiceImpl extends BasePushService {

    public PushServiceImpl() {
    }

    @Override
    public void fetchToken(Application application, Consumer<String> callback) {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.setLogLevel(PushLog.debug ? 2 : -1);

        // The callback receives the device ID from the service, not the response string. On
        // failure nothing is reported, so the caller's callback is never invoked.
        pushService.register(application, new CommonCallback() {
            // 获取设备唯一标识，表示一个设备
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    callback.accept(pushService.getDeviceId());
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                
            }
        });

        // Vendor channels are registered right after the register call, without waiting for its
        // result.
        new VendorPushRegistrar().registerVendors(application);
    }

    @Override
    public void register(Application application, String appKey, String appSecret) {
        PushInitConfig config = new PushInitConfig.Builder()
            .application(application)
            .appKey(appKey)
            .appSecret(appSecret)
            .build();
        PushServiceFactory.init(config);
    }

    /**
     * 处理点击推送跳转
     */
    @Override
    public void handleIntent(Context context, Intent intent, Consumer<String> callback) {
        // 弹窗通知处理接收参数
        new PopupNotifyClick(new PopupClickAdapter(callback))
                .onCreate(context, intent);
    }

    @Override
    public void setDebugMode(boolean debug) {
        PushLog.debug = debug;
    }

    /**
     * Both static helpers forward only the summary; a null callback throws NullPointerException.
     */
    public static void onPopupNotify(Consumer<String> callback, String title, String summary, Map<String, String> extraMap) {
        callback.accept(summary);
    }

    /**
     * INSTANCE is created when this nested class is first initialized. The public constructor
     * still allows other instances to be made.
     */
    public static class PushImplHolder {
        public static final PushServiceImpl INSTANCE = new PushServiceImpl();

        public static PushServiceImpl getInstance() {
            return INSTANCE;
        }
    }

    public static PushServiceImpl getInstance() {
        return PushImplHolder.getInstance();
    }

    public static void onNotifyOpened(Consumer<String> callback, String title, String summary, Map<String, String> extras) {
        callback.accept(summary);
    }
}
