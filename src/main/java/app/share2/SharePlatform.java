/*
 * Contract for a share platform. It can be checked for installation and shares from an activity,
 * reporting through a LoginCallback. It receives results both through onActivityResult and through
 * onResult.
 */
package app.share2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.callback2.LoginCallback;

import com.dorratec.share.common.constant.SupportedPlatformEnum;

/**
 * 分享平台接口
 */
public interface SharePlatform {

    /**
     * 当前对象的逻辑名称
     */
    SupportedPlatformEnum getName();

    boolean isInstalled(Context context);

    /**
     * 接收Activity的onActivityResult结果
     */
    void onActivityResult(int requestCode, int resultCode, Intent intent);

    /**
     * 分享
     */
    void share(Activity activity, @NonNull LoginCallback callback);

    /**
     * 接收操作结果
     */
    void onResult(Object result);

}
