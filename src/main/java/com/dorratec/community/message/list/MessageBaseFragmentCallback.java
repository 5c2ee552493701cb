/*
 * Reports the result of a message delete back to its fragment: text messages become a toast, while
 * success and string-resource messages are ignored.
 */
package com.dorratec.community.message.list;

import app.callback.MessageCallback;

public class MessageBaseFragmentCallback implements MessageCallback {

    private final MessageBaseFragment fragment;

    public MessageBaseFragmentCallback(MessageBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showText(String text) {
        fragment.showToast(text);
    }

    @Override
    public void showTextRes(int res) {

    }

}
