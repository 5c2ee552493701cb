/*
 * Turns share-platform outcomes into messages on the theme detail screen. An error shows the given
 * string resource, completion shows a share-success string, and cancel or dismiss show nothing.
 * Each message goes through ThemeDetailActivity.showMessage with the held activity.
 */
package com.dorratec.community.community.theme;

import androidx.annotation.StringRes;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;

import app.share4.SharePlatformHelper;

/**
 * 描述      分享回调
 */
public class ShareListener implements SharePlatformHelper.ShareCallback {

    public final ThemeDetailActivity activity;

    public ShareListener(final ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError2(@StringRes int errorRes) {
        // The error id is resolved against the activity, so it must be a valid string resource.
        ThemeDetailActivity.showMessage(activity, ResourceUtils.getString(activity, errorRes));
    }

    @Override
    public void onCancel2() {
    }

    @Override
    public void onComplete2() {
        ThemeDetailActivity.showMessage(activity, ResourceUtils.getString(activity, R.string.share_suceess));
    }

    @Override
    public void onDismiss() {

    }

}
