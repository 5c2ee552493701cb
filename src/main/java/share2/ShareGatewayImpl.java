/*
 * Singleton ShareGateway that adds no logic of its own: it forwards share records to
 * WorksShareManager and platform shares to SharePlatformHelper.
 */
package share2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.community.data.share.ShareInfo;

import app.share4.SharePlatformHelper;
import app.share4.WorksShareManager;

/**
 * 分享网关实现类
 */
public class ShareGatewayImpl implements ShareGateway {


    /**
     * volatile, so a thread reading the field outside the lock sees a fully built instance.
     */
    private static volatile ShareGatewayImpl instance;

    /**
     * Lazily creates the instance; the second null check inside the lock stops two threads that
     * both saw null from each creating one.
     */
    public static ShareGatewayImpl getInstance() {
        if (instance == null) {
            synchronized (ShareGatewayImpl.class) {
                if (instance == null) {
                    instance = new ShareGatewayImpl();
                }
            }
        }
        return instance;
    }

    /**
     * 记录作品分享
     */
    @Override
    public void recordWorksShare(int worksId, int circleId) {
        WorksShareManager.getInstance().shareWorks(worksId, circleId);
    }

    /**
     * 分享到平台
     */
    @Override
    public void shareToPlatform(@NonNull Context context, String platformName,
                                ShareInfo shareInfo,
                                SharePlatformHelper.ShareCallback shareCallback) {
        SharePlatformHelper.getInstance().shareToPlatform(context, platformName, shareInfo, shareCallback);
    }

}
