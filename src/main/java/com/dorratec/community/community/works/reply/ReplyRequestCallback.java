/*
 * Routes messages from reply requests to a ReplyListFragment: text messages appear as a toast,
 * while resource messages and success are ignored.
 */
package com.dorratec.community.community.works.reply;

import app.callback.MessageCallback;

public class ReplyRequestCallback implements MessageCallback {

        public final ReplyListFragment fragment;

        public ReplyRequestCallback(ReplyListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void showText(String message) {
            fragment.showToast(message);
        }

        @Override
        public void showTextRes(int res) {

        }

        @Override
        public void onSuccess() {

        }
    }
