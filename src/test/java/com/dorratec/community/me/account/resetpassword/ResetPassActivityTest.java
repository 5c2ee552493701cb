package com.dorratec.community.me.account.resetpassword;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reset password: the submit button is on only while account, code and new password are all filled in. */
@RunWith(RobolectricTestRunner.class)
public class ResetPassActivityTest {

    @Test
    public void submitNeedsAccountCodeAndPassword() {
        ResetPassActivity activity = Robolectric.buildActivity(ResetPassActivity.class).setup().get();

        activity.nameView.nameEdit.setText("13800000000");
        activity.codeView.codeEdit.setText("1234");
        activity.passwordView.passwordEdit.setText("secret123");
        assertTrue(activity.submitButton.isEnabled());

        activity.codeView.codeEdit.setText("");
        assertFalse(activity.submitButton.isEnabled());
    }
}
