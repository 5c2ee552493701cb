/*
 * Contract for sharing: one call records a work being shared in a circle, the other shares content
 * to a named platform.
 */
package share2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.community.data.share.ShareInfo;

import app.share4.SharePlatformHelper;

public interface ShareGateway {

    void recordWorksShare(int worksId, int circleId);

    void shareToPlatform(@NonNull Context context, String platformName,
                         ShareInfo shareInfo,
                         SharePlatformHelper.ShareCallback shareCallback);
}
