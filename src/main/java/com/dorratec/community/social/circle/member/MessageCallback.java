/*
 * ActionCallback that ignores success and shows errors as toasts on the owning MemberFragment,
 * using either the given text or a string resource resolved through that fragment.
 */
package com.dorratec.community.social.circle.member;

import com.dorratec.common.util.ResourceUtils;

import callback.ActionCallback;

public class MessageCallback implements ActionCallback {
    public final MemberFragment owner;

    public MessageCallback(MemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(String s) {
        owner.showToast(s);
    }

    @Override
    public void onErrorRes(int resId) {
        owner.showToast(ResourceUtils.getFragmentString(owner, resId));
    }
}
