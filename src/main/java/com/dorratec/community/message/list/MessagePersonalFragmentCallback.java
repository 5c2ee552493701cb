/*
 * Handles the result of deleting a personal message: only plain text results are shown, as a toast
 * on the fragment, while success and resource-id results do nothing.
 */
package com.dorratec.community.message.list;

import app.callback.MessageCallback;

public class MessagePersonalFragmentCallback implements MessageCallback {

    private final MessagePersonalFragment fragment;

    public MessagePersonalFragmentCallback(final MessagePersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showTextRes(int resId) {

    }

    @Override
    public void showText(String text) {
        fragment.showToast(text);
    }
}
