/*
 * Drives the bindings screens through their own views, first signed out and then against a stub
 * server. A tap on the entry fragment's account row must navigate to the bound-accounts fragment.
 * In the second test a user with both mail and mobile signs in, the mail row's remove option is
 * picked and confirmed, and the stub's record must lose its mail while keeping its mobile. The
 * private await helper pumps the main looper between polls so callbacks from network work reach
 * the fragments.
 */
package com.dorratec.accountui.set;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.BindSuccessFragment;
import com.dorratec.accountui.set.privacy.PrivateBindFragment;
import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.AccountRepository;
import app.net.ApiCallback;
import databinding.BottomListItemBinding;
import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;

/** Account security, bindings: the entry screen's phone/mail row opens the bound accounts screen, whose mail row removes the mail. */
@RunWith(RobolectricTestRunner.class)
public class PrivateBindActivityTest {

    @Test
    public void bindRowOpensTheBoundAccounts() {
        // Clears any session a previous test left, so the entry screen starts signed out.
        AccountRepository.getInstance().clearSession();
        PrivateBindActivity activity = Robolectric.buildActivity(PrivateBindActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        PrivateBindFragment entry = (PrivateBindFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        entry.binding.executePendingBindings();
        entry.binding.tvBindAccount.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.bindSuccessFragment, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void removingTheMailKeepsThePhone() throws Exception {
        StubServer server = StubServer.start();
        AccountRoutes.User user = AccountRoutes.addTo(server).addUser("a@example.com", "secret123");
        user.mobile = "86-13900000000";
        // Redirects the app's hosts to the stub server, so each request below reaches these
        // routes.
        AppHosts.pointAt(server);
        try {
            // The latch is released on success and on error alike, so waiting never hangs on a
            // failed login; a failure shows up later as screens without the user's data.
            CountDownLatch done = new CountDownLatch(1);
            AccountRepository.getInstance().loginByPassword("", "a@example.com", "secret123", new ApiCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo result) {
                    done.countDown();
                }

                @Override
                public void onError(Throwable e, int code, String message) {
                    done.countDown();
                }
            });
            await(() -> done.getCount() == 0);
            PrivateBindActivity activity = Robolectric.buildActivity(PrivateBindActivity.class).setup().get();
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            PrivateBindFragment entry = (PrivateBindFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
            entry.binding.executePendingBindings();
            entry.binding.tvBindAccount.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // After the idle, the primary navigation fragment is the bound-accounts screen the
            // click navigated to.
            BindSuccessFragment bound = (BindSuccessFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
            // Its data loads asynchronously; waits until bindState reaches 3 before touching its
            // rows.
            await(() -> bound.bindState == 3);

            bound.binding.executePendingBindings();
            bound.binding.tvEmail.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The options sheet is looked up by its class name as tag, and its first item is taken
            // as the remove action.
            BottomListDialog options = (BottomListDialog) bound.getChildFragmentManager().findFragmentByTag(BottomListDialog.class.getName());
            BottomListItemBinding remove = DataBindingUtil.getBinding(options.binding.itemContainer.getChildAt(0));
            remove.executePendingBindings();
            remove.itemText.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The confirm dialog is found by type among the fragment's child fragments.
            ConfirmDialog confirm = (ConfirmDialog) bound.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ConfirmDialog).findFirst().get();
            confirm.binding.positiveButton.performClick();

            // The removal is asynchronous, so the test polls the stub's user record until its mail
            // is empty.
            await(() -> user.mail.isEmpty());
            assertEquals("86-13900000000", user.mobile);
        } finally {
            // Runs even when an assertion fails, so later tests never inherit this login or a
            // running server.
            AccountRepository.getInstance().clearSession();
            server.stop();
        }
    }

    /**
     * Polls the condition until it holds or WAIT_MS of wall time passes, then asserts it, so a
     * timeout fails the test rather than passing silently.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass advances the looper's clock by 50 ms, running due posts, then sleeps 20 ms
            // of real time so background threads can progress before the next check.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
