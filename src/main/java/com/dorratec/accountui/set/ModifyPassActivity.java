/*
 * Password change screen whose navigation graph start is chosen from the first stage value of the
 * activity-scoped PrivateGetCodeViewModel. Stages 1 and 2 open the modify screen with modifyMode
 * true or false, and stage 3 opens the choose screen.
 */
package com.dorratec.accountui.set;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountui.R;

import launcher.ActivityLauncher;

import accountui.StatusBarActivity;

import account.viewmodel.PrivateGetCodeViewModel;

public class ModifyPassActivity extends StatusBarActivity {

    public static void start(Activity activity) {
        ActivityLauncher.launch(activity, ModifyPassActivity.class);
    }

    public PrivateGetCodeViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PrivateGetCodeViewModel.class);
        setContentView(R.layout.set_private_modify_pass_act);
        initObservers();
    }

    public final void initObservers() {
        viewModel.stage.observe(this, stage -> {
            // Removing the observers at once means only the first stage value is handled. If that
            // value is none of 1, 2 or 3, navDest stays -1, no graph is set and later values are
            // ignored.
            viewModel.stage.removeObservers(this);
            int navDest = -1;
            switch (stage) {
                case 1:
                    viewModel.modifyMode.setValue(true);
                    navDest = R.id.modifyPassFragment;
                    break;
                case 2:
                    viewModel.modifyMode.setValue(false);
                    navDest = R.id.modifyPassFragment;
                    break;
                case 3:
                    navDest = R.id.chooseModifyPassFragment;
                    break;
            }
            NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (host != null && -1 != navDest) {
                NavController navCon = host.getNavController();
                NavGraph navGraph = navCon.getNavInflater().inflate(R.navigation.nav_set_private_modify);
                // The start destination has to be set on the inflated graph before setGraph,
                // because setGraph navigates to that start.
                navGraph.setStartDestination(navDest);
                navCon.setGraph(navGraph);
            }
        });
    }
}
