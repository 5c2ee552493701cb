/*
 * Signs up by phone, starting from LoginActivity, in a zh-rCN configuration against a StubServer.
 * The test follows the register button to RegisterActivity, opens CountryChooseActivity from it
 * and clicks the row at adapter position 1, then hands the picker's result back through
 * receiveResult. It then fills in the number, code, password and agreement and submits. Each view
 * it touches is passed to assertOnScreen first. Last, it checks the result code, the server's new
 * user and UserManager's user.
 */
package com.dorratec.community.me.account.register;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.assertOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.community.me.account.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import account.AccountRepository;
import server.AccountRoutes;
import server.AppHosts;
import server.StubServer;
import user.UserManager;

/** Signing up by phone from the login screen (Chinese: the phone form), with the country code picked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class RegisterActivityTest {

    private StubServer server;
    private AccountRoutes accounts;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        accounts = AccountRoutes.addTo(server);
        AppHosts.pointAt(server);
        // Starts from no session, so the final check sees only the newly registered user.
        AccountRepository.getInstance().clearSession();
    }

    @After
    public void tearDown() {
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void registersByPhoneWithThePickedCountryCodeAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each view the test touches is passed to assertOnScreen first, under the 360x640 dp
        // configuration set on the class.
        assertOnScreen(login.registerButton);
        login.registerButton.performClick();
        Intent registerIntent = shadowOf(login).getNextStartedActivity();
        // The extra must be false here; the default of true makes a missing extra fail the check
        // as well.
        assertFalse(registerIntent.getBooleanExtra("isOversea", true));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, registerIntent).setup().get();

        // the country code button opens the picker; a tap on the first country returns it
        assertOnScreen(register.nameView.countryCodeButton);
        register.nameView.countryCodeButton.performClick();
        Intent pickIntent = shadowOf(register).getNextStartedActivity();
        CountryChooseActivity picker = Robolectric.buildActivity(CountryChooseActivity.class, pickIntent).setup().get();
        // The item is read from the adapter data before the click, so its country code can be
        // compared with what the register screen receives.
        CountryInfo country = picker.mAdapter.getData().get(1);
        // findViewHolderForAdapterPosition returns null for a row not laid out, so this relies on
        // the picker's list already being bound.
        picker.mBinding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between separately built activities, so the picker's
        // result code and Intent are delivered by hand.
        shadowOf(register).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(country.getCountryCode(), register.getCountryCode());

        // The server files codes and accounts under the country code, a hyphen and the number.
        String account = country.getCountryCode() + "-13800000000";
        assertOnScreen(register.nameView.nameEdit);
        register.nameView.nameEdit.setText("13800000000");
        assertOnScreen(register.codeView.sendButton);
        register.codeView.sendButton.performClick();
        // Waits until the code request has reached the server before reading the code back.
        await(() -> accounts.codeSentTo(account) != null);

        assertOnScreen(register.codeView.codeEdit);
        register.codeView.codeEdit.setText(accounts.codeSentTo(account));
        assertOnScreen(register.passwordView.passwordEdit);
        register.passwordView.passwordEdit.setText("secret123");
        assertOnScreen(register.agreeCheckBox);
        register.agreeCheckBox.setChecked(true);
        // With number, code, password and agreement all set, submit must be enabled.
        assertTrue(register.submitButton.isEnabled());
        assertOnScreen(register.submitButton);
        register.submitButton.performClick();

        await(register::isFinishing);
        // The screen must finish with RESULT_REGISTERED for its caller.
        assertEquals(RegisterActivity.RESULT_REGISTERED, shadowOf(register).getResultCode());
        AccountRoutes.User user = accounts.user(account);
        assertNotNull(user);
        assertEquals("secret123", user.password);
        // Registration also signs the new user in, so UserManager must hold the id the server
        // assigned.
        assertEquals(user.id, UserManager.getInstance().getUser().getId());
    }

    /**
     * The same polling wait as in the other screen tests, ending in an assert on the condition
     * once WAIT_MS has passed.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
