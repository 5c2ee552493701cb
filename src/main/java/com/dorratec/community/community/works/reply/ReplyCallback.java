/*
 * Reports a reply action's failure message as a toast on its ReplyListFragment, while success and
 * error-code results are ignored.
 */
package com.dorratec.community.community.works.reply;

import action.ActionCallback;

public class ReplyCallback implements ActionCallback {
    public final ReplyListFragment fragment;

    public ReplyCallback(ReplyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String message) {
        fragment.showToast(message);
    }

    @Override
    public void onFailureCode(int errorCode) {

    }
}
