/*
 * Contract for a sharing platform: its name, a share call that reports through a LoginCallback, an
 * install check, and hooks for results and activity results.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dorratec.share.common.constant.SupportedPlatformEnum;

import app.callback2.LoginCallback;

public interface SharePlatform {
    SupportedPlatformEnum getName();

    void share(Activity activity, @NonNull LoginCallback callback);

    boolean isInstalled(Context context);

    void onResult(Object result);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
