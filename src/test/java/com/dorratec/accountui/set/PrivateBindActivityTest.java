package com.dorratec.accountui.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.PrivateBindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.AccountRepository;

/** Account security, bindings: the entry screen's phone/mail row opens the bound accounts screen. */
@RunWith(RobolectricTestRunner.class)
public class PrivateBindActivityTest {

    @Test
    public void bindRowOpensTheBoundAccounts() {
        AccountRepository.getInstance().clearSession();
        PrivateBindActivity activity = Robolectric.buildActivity(PrivateBindActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        PrivateBindFragment entry = (PrivateBindFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        entry.binding.executePendingBindings();
        entry.binding.tvBindAccount.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.bindSuccessFragment, host.getNavController().getCurrentDestination().getId());
    }
}
