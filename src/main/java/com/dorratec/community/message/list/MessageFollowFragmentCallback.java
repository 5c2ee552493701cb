/*
 * Relays a follow-change result to its fragment: plain text and string-resource messages are both
 * shown as a toast, with resources resolved through the fragment. Success is ignored.
 */
package com.dorratec.community.message.list;

import app.callback.MessageCallback;

import com.dorratec.common.util.ResourceUtil;

public class MessageFollowFragmentCallback implements MessageCallback {

    private final MessageFollowFragment fragment;

    public MessageFollowFragmentCallback(MessageFollowFragment fragment) {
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
        fragment.showToast(ResourceUtil.getFragmentString(fragment, res));
    }

}
