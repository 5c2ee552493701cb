/*
 * Sets up the shared verification-code screen for a password change. It reports MODIFY_PASS as its
 * status, and navigateNext follows the action from this fragment to setNewPassFragment.
 */
package com.dorratec.accountui.set.privacy;

import android.view.View;

import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment;

import navigation.NavigationUtils;

public class ModifyPassFragment extends PrivateGetCodeFragment {
    @Override
    public PrivateGetCodeStatus getCodeStatus() {
        return PrivateGetCodeStatus.MODIFY_PASS;
    }

    @Override
    public void navigateNext(View v) {
        NavigationUtils.navigate(v, R.id.action_modifyPassFragment_to_setNewPassFragment);
    }
}
