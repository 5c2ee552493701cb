/*
 * Relays an action's outcome to a reply-list fragment: failure messages appear as a toast, success
 * reloads its data, and error codes are ignored.
 */
package com.dorratec.community.social.article.reply;

import callback.ActionCallback;

public class RefreshCallback implements ActionCallback {
    private final ArticleReplyListFragment fragment;

    public RefreshCallback(final ArticleReplyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void onErrorCode(int code) {
    }

    @Override
    public void onSuccess() {
        fragment.loadData();
    }
}
