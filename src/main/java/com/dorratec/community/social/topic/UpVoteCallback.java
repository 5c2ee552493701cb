/*
 * Handles the result of an up-vote request on a reply, with the same steps as the down-vote
 * callback. Success and failure both enable the up and down views again; success then reloads the
 * fragment's data, while failure shows the error as a toast.
 */
package com.dorratec.community.social.topic;

import android.view.View;

import callback.ActionCallback;

public class UpVoteCallback implements ActionCallback {

    public final TopicReplyFragment fragment;
    public final View upView;
    public final View downView;

    public UpVoteCallback(final TopicReplyFragment fragment, final View upView,
            final View downView) {
        this.fragment = fragment;
        this.upView = upView;
        this.downView = downView;
    }

    @Override
    public void onProgress(int progress) {
        // noop 报告进度
    }

    @Override
    public void onSuccess() {
        upView.setEnabled(true);
        downView.setEnabled(true);
        fragment.loadData();
    }

    @Override
    public void onError(final String errorMessage) {
        // The views are re-enabled before the toast, just as on the success path.
        upView.setEnabled(true);
        downView.setEnabled(true);
        fragment.showToast(errorMessage);
    }
}
