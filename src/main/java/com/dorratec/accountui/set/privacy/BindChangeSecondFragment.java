/*
 * Sets up the shared verification-code screen for the second step of changing a binding. It
 * reports CHANGE_BIND_SECOND as its status, and navigateNext follows the action from this step to
 * the bind success screen.
 */
package com.dorratec.accountui.set.privacy;

import android.view.View;

import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment;

import navigation.NavigationUtils;

public class BindChangeSecondFragment extends PrivateGetCodeFragment {

    @Override
    public PrivateGetCodeStatus getCodeStatus() {
        return PrivateGetCodeStatus.CHANGE_BIND_SECOND;
    }

    @Override
    public void navigateNext(View v) {
        NavigationUtils.navigate(v, R.id.action_bindChangeSecondFragment_to_bindSuccessFragment);
    }
}
