/*
 * Receives the selected login platform together with the callback for that login; neither may be
 * null.
 */
package thirdlogin.callback;

import androidx.annotation.NonNull;

import com.dorratec.accountcore.thirdlogin.ThirdPlatform;

public interface ThirdPlatformSelectListener {
    void onPlatformSelected(@NonNull ThirdPlatform platform,@NonNull ThirdLoginCallback callback);
}
