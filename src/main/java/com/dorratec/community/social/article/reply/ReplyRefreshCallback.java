/*
 * Bridges a reply deletion's MessageCallback to ArticleReplyListFragment: text becomes a toast,
 * resource-id messages are ignored, and success reloads the replies.
 */
package com.dorratec.community.social.article.reply;

import app.callback.MessageCallback;

public class ReplyRefreshCallback implements MessageCallback {
    public final ArticleReplyListFragment fragment;

    public ReplyRefreshCallback(ArticleReplyListFragment fragment) {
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
