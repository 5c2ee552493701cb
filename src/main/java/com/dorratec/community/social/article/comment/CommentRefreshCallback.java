/*
 * Bridges a comment deletion's MessageCallback to ArticleCommentListFragment: text messages become
 * toasts, resource-id messages are ignored, and success reloads the list.
 */
package com.dorratec.community.social.article.comment;

import app.callback.MessageCallback;

public class CommentRefreshCallback implements MessageCallback {
    public final ArticleCommentListFragment fragment;

    public CommentRefreshCallback(ArticleCommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showText(String msg) {
        fragment.showToast(msg);
    }

    @Override
    public void showTextRes(int code) {}

    @Override
    public void onSuccess()
    { fragment.loadData(); }
}
