/*
 * Adapts MessageCallback for a CommentListFragment: text messages become toasts on that fragment,
 * while resource-id messages and success are ignored.
 */
package com.dorratec.community.community.works.comment;

import app.callback.MessageCallback;

public class CommentCallback implements MessageCallback {
    public final CommentListFragment fragment;

    public CommentCallback(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showText(String text) {
        fragment.showToast(text);
    }

    @Override
    public void showTextRes(int redId) {

    }

    @Override
    public void onSuccess() {

    }
}
