/*
 * Callback2 for string results that ignores success and turns any error into a toast on the owning
 * MemberFragment.
 */
package com.dorratec.community.social.circle.member;

import app.net.ApiCallback;

import callback.Callback2;

public class ErrorCallback implements Callback2<String> {

    public final MemberFragment owner;

    public ErrorCallback(MemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String s) {
    }

    @Override
    public void onError(Throwable e, int code, String message) {
        // The text comes from ApiCallback.getErrorMessage using the code and message, and
        // requireContext throws if the fragment is detached.
        owner.showToast(ApiCallback.getErrorMessage(owner.requireContext(), code, message));
    }
}
