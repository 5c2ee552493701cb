/*
 * Passes text messages raised while deleting a message to the owning fragment's toast, and ignores
 * resource-id messages and the success signal.
 */
package com.dorratec.community.message.list;

import app.callback.MessageCallback;

public class DeleteCallback implements MessageCallback {
    public final MessageSystemFragment fragment;
    public DeleteCallback(MessageSystemFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void showTextRes(int id) {

    }

    @Override
    public void showText(String text) {
        fragment.showToast(text);
    }

    @Override
    public void onSuccess() {

    }
}
