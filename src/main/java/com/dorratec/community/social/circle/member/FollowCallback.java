/*
 * Sends follow-request messages back to the owning MemberFragment as toasts and resolves resource
 * ids through that fragment; success has no handling of its own.
 */
package com.dorratec.community.social.circle.member;

import app.callback.MessageCallback;

import com.dorratec.common.util.ResourceUtil;

/**
 * 关注回调
 */
public class FollowCallback implements MessageCallback {

    public final MemberFragment owner;

    public FollowCallback(MemberFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showText(String text) {
        owner.showToast(text);
    }

    @Override
    public void showTextRes(int resId) {
        owner.showToast(ResourceUtil.getFragmentString(owner, resId));
    }
}
