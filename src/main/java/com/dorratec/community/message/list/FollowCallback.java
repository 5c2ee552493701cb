/*
 * Reports an action's outcome to a MessageFollowFragment, showing errors as toasts on that
 * fragment.
 */
package com.dorratec.community.message.list;

import com.dorratec.common.util.ResourceUtils;

import callback.ActionCallback;

public class FollowCallback implements ActionCallback {
    private final MessageFollowFragment fragment;

    public FollowCallback(MessageFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showError(String error) {
        fragment.showToast(error);
    }

    @Override
    public void showErrorResource(int msgId) {
        fragment.showToast(ResourceUtils.getString(fragment, msgId));
    }

    /**
     * Success leaves the fragment unchanged, with no toast or refresh.
     */
    @Override
    public void onSuccess() {
    }
}
