/*
 * Turns share results for `ThemeDetailActivity` into toast messages. Completion shows the fixed
 * success string, an error resolves the string resource it is given, and cancel and dismiss are
 * no-ops.
 */
package com.dorratec.community.community.theme;

import androidx.annotation.StringRes;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;

import community.share.ShareHelper;

public class ShareCallback implements ShareHelper.ShareResultListener {
    private final ThemeDetailActivity activity;

    public ShareCallback(final ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete() {
        ThemeDetailActivity.showMessage(activity, ResourceUtils.getString(activity, R.string.share_suceess));
    }

    @Override
    public void onError(@StringRes int errorStringId) {
        // `errorStringId` must be a valid string resource id, because it is resolved directly
        // through `ResourceUtils.getString`.
        ThemeDetailActivity.showMessage(activity, ResourceUtils.getString(activity, errorStringId));
    }

    @Override
    public void onDismiss() {

    }
}
