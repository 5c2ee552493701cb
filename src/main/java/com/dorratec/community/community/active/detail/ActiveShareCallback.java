/*
 * Turns share-helper error and success callbacks into toasts on the detail activity; dismiss and
 * cancel give no feedback.
 */
package com.dorratec.community.community.active.detail;

import androidx.annotation.StringRes;

import app.share4.SharePlatformHelper;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;

public class ActiveShareCallback implements SharePlatformHelper.ShareCallback {

    public final ActiveDetailActivity activity;

    public ActiveShareCallback(final ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError2(@StringRes int errorRes) {
        // Resolves the given string resource id against the activity before showing it as a toast.
        activity.showToast(ResourceUtils.getString(activity, errorRes));
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCancel2() {

    }

    @Override
    public void onComplete2() {
        // Success shows the fixed share_suceess string rather than a caller-supplied id.
        activity.showToast(ResourceUtils.getString(activity, R.string.share_suceess));
    }
}
