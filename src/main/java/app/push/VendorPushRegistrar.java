/*
 * Registers vendor push channels through the SDK's MiPushRegister, HuaWeiRegister, VivoRegister
 * and OppoRegister, reading the credentials for two of them from application meta-data.
 */
package app.push;

import android.app.Application;
import android.os.BaseBundle;

import androidx.annotation.RestrictTo;

import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;

import push.VendorRegistrarBase;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class VendorPushRegistrar extends VendorRegistrarBase {

    public VendorPushRegistrar() {
    }

    /**
     * 注册各厂商的push通道（华为/小米/OPPO/VIVO）
     *
     * @param context Android 上下文
     */
    @Override
    public void registerVendors(Application context) {
        BaseBundle bundle = getMetaData(context);
        // Without meta-data no channel is registered, not even the two that need no keys.
        if (bundle == null) {
            return;
        }
        // A missing meta-data key makes getString return null, and that null is passed on as is.
        MiPushRegister.register(context, bundle.getString("xiaomi_id"), bundle.getString("xiaomi_key"));
        HuaWeiRegister.register(context);
        VivoRegister.register(context);
        OppoRegister.register(context, bundle.getString("oppo_app_key"), bundle.getString("oppo_app_secret"));
    }

}
