/*
 * Turns share results into toasts on the detail activity: an error shows the localized message for
 * its string resource, completion shows a success message, and dismissal or cancellation does
 * nothing.
 */
package com.dorratec.community.community.active.detail;

import androidx.annotation.StringRes;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;

import community.share.ShareHelper;

public class ShareCallbackAdapter implements ShareHelper.ShareResultListener {
    private final ActiveDetailActivity activity;

    public ShareCallbackAdapter(ActiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(@StringRes int message) {
        // message is a string resource id, resolved against the activity so the text follows its
        // locale.
        activity.showToast(ResourceUtil.getLocalizedString(activity, message));
    }

    @Override
    public void onComplete() {

        activity.showToast(ResourceUtil.getLocalizedString(activity, R.string.share_suceess));
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCancel() {
    }
}
