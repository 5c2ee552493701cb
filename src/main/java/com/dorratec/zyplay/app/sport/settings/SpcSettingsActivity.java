/*
 * Hosts the settings screen: it inflates a layout with a toolbar and a container, adds the list
 * fragment once, and seeds the mode LiveData from ParamManager so the settings pages can read the
 * current mode. Detail fragments stacked on the list are removed one at a time by the back action,
 * which also resets the toolbar title. When only the list is left, back closes the activity.
 */
package com.dorratec.zyplay.app.sport.settings;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import databinding.ActivitySpcSettingsBinding;
import app.viewmodel2.GoproViewModel;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import java.util.List;

import params.ParamManager;
import ui.BaseActivity;

public class SpcSettingsActivity extends BaseActivity {
    public Toolbar toolbar;

    private void init() {
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The tag lookup skips the add when the FragmentManager has already restored the list
        // fragment, for example after a configuration change, so the list is never added twice.
        if (getSupportFragmentManager().findFragmentByTag("SpcSettingsListFragment") == null) {
            SpcSettingsListFragment fragment = new SpcSettingsListFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, fragment, "SpcSettingsListFragment")
                    .commit();
        }
        // Item taps in SpcSettingsItemFragment do nothing while the mode value is null, so the
        // mode is seeded here from ParamManager.
        new ViewModelProvider(this).get(GoproViewModel.class).getModeLiveData().setValue(ParamManager.Companion.getInstance().getSpcMode());
    }

    public void updateTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragmentList = fm.getFragments();
        // Two or more fragments means a detail page sits on top of the list. The last fragment is
        // removed with a slide-out, and the title goes back to the generic settings string.
        if (fragmentList.size() >= 2) {
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                    .remove(fragmentList.get(fragmentList.size() - 1))
                    .commit();
            updateTitle(ResourceUtil.getString(getResources(), R.string.setting));
        } else {
            finish();
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        ActivitySpcSettingsBinding binding = ActivitySpcSettingsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);
        // Must be assigned before init() runs, because init() attaches the navigation click
        // listener to the toolbar.
        toolbar = binding.toolbar;
        getWindow().setStatusBarColor(Color.parseColor("#202020"));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // On Android 15 and later the window is laid out edge to edge. The toolbar gets the status
        // bar height as top padding, and the root gets the cutout inset on the left and the system
        // bar inset on the right. The insets are returned unconsumed, so child views still receive
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.rootView.setOnApplyWindowInsetsListener(new android.view.View.OnApplyWindowInsetsListener() {
                @androidx.annotation.NonNull
                @Override
                public android.view.WindowInsets onApplyWindowInsets(@androidx.annotation.NonNull View v, @androidx.annotation.NonNull android.view.WindowInsets insets) {
                    android.graphics.Insets systemBars = insets.getInsets(android.view.WindowInsets.Type.systemBars());
                    android.graphics.Insets display = insets.getInsets(android.view.WindowInsets.Type.displayCutout());
                    toolbar.setPadding(0, systemBars.top, 0, 0);
                    v.setPadding(display.left, 0, systemBars.right, 0);
                    return insets;
                }
            });
        }
        init();
    }
}
