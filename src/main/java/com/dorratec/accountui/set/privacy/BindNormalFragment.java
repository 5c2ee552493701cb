/*
 * Sets up the shared verification-code screen for a one-step binding. It reports BIND as its
 * status, and navigateNext follows the action from this fragment to the bind success screen.
 */
package com.dorratec.accountui.set.privacy;

import android.view.View;

import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment;

import navigation.NavigationUtils;

public class BindNormalFragment extends PrivateGetCodeFragment {
    @Override
    public PrivateGetCodeStatus getCodeStatus() {
        return PrivateGetCodeStatus.BIND;
    }

    @Override
    public void navigateNext(View v) {
        NavigationUtils.navigate(v, R.id.action_bindNormalFragment_to_bindSuccessFragment);
    }
}
