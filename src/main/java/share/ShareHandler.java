/*
 * Contract for one share target. It covers sharing info, images or videos with a result callback,
 * cancelling, install checks, forwarding activity results, looking up file paths, the platform
 * name and release.
 */
package share;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dorratec.share.common.constant.SupportedPlatformEnum;
import com.dorratec.share.common.data.ShareInfo;

import callback.ShareCallback;

public interface ShareHandler {

    void share(Activity activity, ShareInfo shareInfo, @NonNull ShareCallback callBack);

    void cancel();

    boolean isInstalled(Activity activity);

    void shareImage(Activity activity, ShareInfo shareInfo, @NonNull ShareCallback callback);

    void shareVideo(Activity activity, ShareInfo shareInfo, @NonNull ShareCallback callback);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Maps a file id or a URL to a file path.
     */
    String getFilePath(String fidOrUrl);

    SupportedPlatformEnum getName();

    void release();
}
