/*
 * Turns ShareHelper share results into messages on the activity detail screen; a failure shows the
 * string resource it is given, a success shows a fixed string, and start or cancel show nothing.
 */
package com.dorratec.community.community.active.detail;

import androidx.annotation.StringRes;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;

import na.ShareHelper;

/**
 * 活动分享结果回调，提示分享失败或成功。
 */
public class ShareCallback implements ShareHelper.Callback {
    public final ActiveDetailActivity activity;

    public ShareCallback(final ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(@StringRes int msg) {
        // The failure reason arrives as a resource id, resolved through the activity.
        activity.showMessage(ResourceUtils.getString(activity, msg));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess() {
        activity.showMessage(ResourceUtils.getString(activity, R.string.share_suceess));
    }
}
