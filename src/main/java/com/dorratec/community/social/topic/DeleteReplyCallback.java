/*
 * Reacts to the outcome of deleting a reply: success makes the owning fragment reload its data,
 * failure shows the error text as a toast, and progress reports are ignored.
 */
package com.dorratec.community.social.topic;

import callback.ActionCallback;

public class DeleteReplyCallback implements ActionCallback {

    public final TopicReplyFragment fragment;

    public DeleteReplyCallback(final TopicReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int progress) {
        // noop 报告进度
    }

    @Override
    public void onSuccess() {
        fragment.loadData();
    }

    @Override
    public void onError(final String errorMessage) {
        fragment.showToast(errorMessage);
    }
}
