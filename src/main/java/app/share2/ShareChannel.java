/*
 * Contract for a single share target. It shares images, links or videos from an activity and
 * reports through a TaskCallback. It also says whether its app is installed, receives activity
 * results, maps a platform URL, and can be cancelled or released.
 */
package app.share2;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.callback2.TaskCallback;

import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.ShareInfo;

/**
 * 分享渠道接口
 */
public interface ShareChannel {

    void cancel();

    void shareImage(Activity activity, ShareInfo shareInfo, @NonNull TaskCallback callback);

    void shareLink(Activity activity, ShareInfo shareInfo, @NonNull TaskCallback callback);

    void shareVideo(Activity activity, ShareInfo shareInfo, @NonNull TaskCallback callback);

    boolean isInstalled(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void release();

    String getPlatformUrl(String platformUrl);

    SupportedPlatformEnum getName();
}
