/*
 * Hosts the account cancellation web page. Callers start it for a result with a page URL extra,
 * and onCreate hands that URL to AccountCancellationFragment inside fragment_container. The
 * outcome comes back in the result Intent under SUCCESS_EXTRA.
 */
package com.dorratec.accountui.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorratec.accountui.R;

import accountui.StatusBarActivity;

/**
 * 注销账号Activity
 */
public class AccountCancellationActivity extends StatusBarActivity {

    public static final String URL_EXTRA = "url";
    /**
     * Boolean result extra: true after a reported cancellation, false after a reported failure,
     * and absent for any other reported state.
     */
    public static final String SUCCESS_EXTRA = "EXTRA_ACCOUNT_CANCELLATION_SUCCESS";

    public static void startForResultFromActivity(Activity activity, int requestCode, String url) {
        Intent intent = new Intent(activity, AccountCancellationActivity.class);
        intent.putExtra(URL_EXTRA, url);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResultFromFragment(Fragment fragment, int requestCode, String url) {
        Intent intent = new Intent(fragment.getContext(), AccountCancellationActivity.class);
        intent.putExtra(URL_EXTRA, url);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation);

        String url = getIntent().getStringExtra(URL_EXTRA);
        // After recreation the fragment manager restores the existing fragment, so adding one only
        // on first creation avoids stacking a second copy over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, AccountCancellationFragment.newInstance(url))
                    .commit();
        }
    }
}
