/*
 * Bind screen with its own layout, following the same structure as PrivateBindActivity. It
 * observes the activity-scoped PrivateGetCodeViewModel stage without acting on it and copies a
 * chosen country code into countryCode.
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

public class PrivateNoThirdBindActivity extends StatusBarActivity {

    public static void start(Activity activity) {
        ActivityLauncher.launch(activity, PrivateNoThirdBindActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.set_private_no_third_bind_act);

        PrivateGetCodeViewModel viewModel = new ViewModelProvider(this).get(PrivateGetCodeViewModel.class);

        // Observes through a static method so nothing holds the activity; LiveData drops the
        // observer when this activity is destroyed.
        viewModel.stage.observe(this, PrivateNoThirdBindActivity::onStateChanged);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CountryInfo parsed = CountryChooseActivity.parseResult(requestCode, resultCode, data);
        if (parsed != null) {
            // ViewModelProvider returns the instance created in onCreate, so the code lands in
            // that shared model. When parseResult returns null, as for results that are not a
            // country pick, countryCode is left unchanged.
            new ViewModelProvider(PrivateNoThirdBindActivity.this).get(PrivateGetCodeViewModel.class).countryCode.setValue(parsed.getCountryCode());
        }
    }

    public static void onStateChanged(Integer state) {
        // 不做处理
    }
}
