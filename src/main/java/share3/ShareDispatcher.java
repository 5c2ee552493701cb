package share3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.community.data.share.ShareInfo;

import community.share.ShareHelper;

/**
 * 第三方分享调度器
 */
public interface ShareDispatcher {

    /**
     * 第三方分享
     * @param platform  平台 {@link SharePlatforms}
     * @param info      分享信息
     */
    void shareTo(@NonNull Context context,String platform, ShareInfo info, ShareHelper.ShareResultListener listener);

    /**
     * 分享作品至圈子
     * @param worksId   作品ID
     * @param circleId  圈子ID
     */
    void addWorksToCircle(int worksId, int circleId);

}
