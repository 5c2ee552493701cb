/*
 * Checks that a country chosen in the picker reaches the code view model shared by the activity's
 * screens. The activity is built from the intent its own start method records on a plain caller. A
 * picker result is then delivered to it by hand, and the view model is read through the activity
 * as owner.
 */
package com.dorratec.accountui.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountcoreui.country.CountryInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.AccountRepository;
import account.viewmodel.PrivateGetCodeViewModel;

/** Account security, bindings without third-party sign-in: the country picked for the number reaches the code screens. */
@RunWith(RobolectricTestRunner.class)
public class PrivateNoThirdBindActivityTest {

    @Test
    public void pickedCountryGoesToTheCodeScreens() {
        AccountRepository.getInstance().clearSession();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PrivateNoThirdBindActivity.start(caller);
        // Takes the intent that start recorded on the caller, so the activity gets exactly the
        // extras it would get in use.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PrivateNoThirdBindActivity activity = Robolectric.buildActivity(PrivateNoThirdBindActivity.class, intent).setup().get();

        // the account input's country tap (MeNameView) opens the picker from this activity
        CountryChooseActivity.start(activity, CountryChooseActivity.MODE_LIGHT);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        Intent choice = new Intent().putExtra("CountryInfo", new CountryInfo("US", "United States", "1", ""));
        // Delivers the picker's answer as the activity result it would return, with the chosen
        // country under the CountryInfo extra.
        shadowOf(activity).receiveResult(picker, CountryChooseActivity.RESULT_CODE_COUNTRY, choice);

        // A provider built on the same activity returns the activity-scoped instance, so this
        // reads the value the screens see.
        assertEquals("1", new ViewModelProvider(activity).get(PrivateGetCodeViewModel.class).countryCode.getValue());
    }
}
