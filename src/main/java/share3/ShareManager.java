/*
 * Implements ShareDispatcher by passing each call on unchanged: circle sharing goes to
 * WorksShareManager and third-party sharing goes to ShareHelper. getInstance lazily creates one
 * shared instance using double-checked locking.
 */
package share3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.community.data.share.ShareInfo;

import community.share.ShareHelper;
import community.share.WorksShareManager;

/**
 * 这里接管应用内分享及第三方平台分享
 */
public class ShareManager implements ShareDispatcher {

    /**
     * volatile lets a thread that skips the lock in getInstance see a fully built instance.
     */
    public volatile static  ShareManager instance;

    /**
     * The constructor is public, so code can still make instances other than the shared one.
     */
    public ShareManager(){

    }

    public static ShareManager getInstance() {
        // The first unlocked check avoids synchronizing once the instance exists; the second check
        // inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized(ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }


    @Override
    public void addWorksToCircle(int worksId, int circleId) {
        // 分享至圈子
        WorksShareManager.getInstance().shareWorks(worksId, circleId);
    }

    @Override
    public void shareTo(@NonNull Context context, String platform, ShareInfo info, ShareHelper.ShareResultListener listener) {
        //第三方分享
        ShareHelper.getInstance().share(context, platform, info, listener);
    }
}
