/*
 * Starts the password-change activity with no signed-in session and checks its first screen: the
 * navigation host must land on the password fragment, its view model must be in phone mode, and
 * the submit button must start disabled.
 */
package com.dorratec.accountui.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.ModifyPassFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.AccountRepository;

/** Modify the password: with no mail bound the code check by phone opens first, submit off until filled in. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPassActivityTest {

    @Test
    public void phoneCodeCheckOpensFirst() {
        AccountRepository.getInstance().clearSession();
        ModifyPassActivity activity = Robolectric.buildActivity(ModifyPassActivity.class).setup().get();
        // Runs the main looper's queued work so the navigation graph has placed its start
        // destination before the host is read.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        assertEquals(R.id.modifyPassFragment, host.getNavController().getCurrentDestination().getId());
        ModifyPassFragment screen = (ModifyPassFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(true, screen.viewModel.isPhone.getValue());
        // Applies pending data-binding expressions now; without it the button's enabled state
        // could still be the layout default rather than the view model's.
        screen.binding.executePendingBindings();
        assertFalse(screen.binding.submitButton.isEnabled());
    }
}
