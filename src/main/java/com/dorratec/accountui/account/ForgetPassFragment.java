/*
 * Forgot-password variant of GetCodeFragment: it reports GetCodeStatus.FORGET_PASS and, on a view
 * click, navigates with ForgetPassDirections.action().
 */
package com.dorratec.accountui.account;

import android.view.View;

import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountui.account.getcode.GetCodeFragment;

import nav.ClickUtils;

import support.ForgetPassDirections;

public class ForgetPassFragment extends GetCodeFragment {

    @Override
    public void onViewClick(View view) {
        ClickUtils.navigate(view, ForgetPassDirections.action());
    }

    @Override
    public GetCodeStatus getCodeStatus() {
        return GetCodeStatus.FORGET_PASS;
    }
}
