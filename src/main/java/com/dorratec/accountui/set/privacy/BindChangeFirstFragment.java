/*
 * Sets up the shared verification-code screen for the first step of changing a binding. It reports
 * CHANGE_BIND_FIRST as its status, and navigateNext jumps straight to the second-step destination
 * id.
 */
package com.dorratec.accountui.set.privacy;

import android.view.View;

import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment;

import navigation.NavigationUtils;

public class BindChangeFirstFragment extends PrivateGetCodeFragment {


    @Override
    public PrivateGetCodeStatus getCodeStatus() {
        return PrivateGetCodeStatus.CHANGE_BIND_FIRST;
    }

    @Override
    public void navigateNext(View v) {
        NavigationUtils.navigate(v, R.id.bindChangeSecondFragment);
    }
}
