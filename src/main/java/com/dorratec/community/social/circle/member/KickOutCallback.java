/*
 * Handles the result of removing a circle member: an error becomes a toast built from its code and
 * message, and success gives no visible feedback.
 */
package com.dorratec.community.social.circle.member;

import app.callback.RequestCallback;

import app.errors.BaseNetCallback;

/**
 * 踢人回调
 */
public class KickOutCallback implements RequestCallback {

    public final MemberFragment owner;

    public KickOutCallback(MemberFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        String entity = (String) result;
    }

    public void onSuccessText(String text) {
    }


    @Override
    public void onError(Throwable e, int code, String msg) {
        // requireContext throws if the fragment is no longer attached when the error arrives.
        owner.showToast(BaseNetCallback.getErrorMessage(owner.requireContext(), code, msg));
    }
}
