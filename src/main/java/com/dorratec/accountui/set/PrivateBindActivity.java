/*
 * Bind screen that inflates its layout and observes the activity-scoped PrivateGetCodeViewModel
 * stage without acting on it. It writes a country code picked in CountryChooseActivity into that
 * view model's countryCode.
 */
package com.dorratec.accountui.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.accountui.R;

import launcher.ActivityLauncher;

import accountui.StatusBarActivity;

import account.viewmodel.PrivateGetCodeViewModel;

public class PrivateBindActivity extends StatusBarActivity {


    public static void start(Activity activity) {
        ActivityLauncher.launch(activity, PrivateBindActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.set_private_bind_act);

        PrivateGetCodeViewModel viewModel = new ViewModelProvider(this).get(PrivateGetCodeViewModel.class);

        // A static method reference, so the observer captures no activity instance; LiveData
        // removes it when this activity is destroyed.
        viewModel.stage.observe(this, PrivateBindActivity::onStateChanged);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CountryInfo parsed = CountryChooseActivity.parseResult(requestCode, resultCode, data);
        if (parsed != null) {
            // This is the same activity-scoped instance as in onCreate, so the new code is visible
            // to anything observing countryCode on it. Only results that parseResult turns into a
            // CountryInfo reach this line.
            new ViewModelProvider(PrivateBindActivity.this).get(PrivateGetCodeViewModel.class).countryCode.setValue(parsed.getCountryCode());
        }
    }

    public static void onStateChanged(Integer state) {
        // 不做处理
    }
}
