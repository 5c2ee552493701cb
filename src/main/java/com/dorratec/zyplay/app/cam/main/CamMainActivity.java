/*
 * Hosts the camera screen and sets up its view models, device bridge and main fragment. The static
 * launchers pack the connect and canChangeConnect flags into a bundle under KEY, and onInit reads
 * them back to start and wire the view models. On first creation onInit also adds the main
 * fragment, and on Android 15 and later it pads the container for the display cutout. Dialog
 * helpers pass through to the inherited tag-based dialog tracking. Back press and finish both run
 * the WiFi view model's connectUseCase, and a destroy that is not a configuration change clears
 * all view models through CamViewModelUtil.
 */
package com.dorratec.zyplay.app.cam.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.control.DeviceBridge;

import app.dialogs.Checkable2;

import com.dorratec.common.util.Windows;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraVideoViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;

import java.util.List;

import app.viewmodel.util.CamViewModelUtil;

import ui.DialogActivity;

public class CamMainActivity extends DialogActivity {
    /**
     * KEY names the extra that holds a nested Bundle, and CONNECT and CAN_CHANGE_CONNECT are the
     * boolean keys inside that bundle, not top-level extras.
     */
    public static final String KEY = "key";
    public static final String CONNECT = "connect";
    public static final String CAN_CHANGE_CONNECT = "canChangeConnect";

    public CamMainActivity() {
        super();
    }

    /**
     * Passes no option bundle, so onInit starts the view models with both options off and no
     * connection is asked of the gimbal from here.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CamMainActivity.class);
        context.startActivity(intent);
    }

    public static void launchAndConnect(Context context) {
        launchWithOptions(context, true, true);
    }

    /**
     * Each call builds a new intent, so the flags hold only for this launch; onInit reads them
     * with getBundleExtra(KEY).
     */
    public static void launchWithOptions(Context context, boolean connect, boolean canChangeConnect) {
        Intent intent = new Intent(context, CamMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(CONNECT, connect);
        bundle.putBoolean(CAN_CHANGE_CONNECT, canChangeConnect);
        intent.putExtra(KEY, bundle);
        context.startActivity(intent);
    }

    /**
     * Differs from launchAndConnect only in connect, which is false here while canChangeConnect
     * stays true.
     */
    public static void launchWithoutConnect(Context context) {
        launchWithOptions(context, false, true);
    }
    @Override
    public void onInit(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundleExtra = intent.getBundleExtra(KEY);
        // A plain launch() has no bundle: both options stay false. The view models are created
        // here in any case, before the fragment that reads them.
        boolean connect = false;
        boolean canChangeConnect = false;
        if (bundleExtra != null){
            connect = bundleExtra.getBoolean(CONNECT);
            canChangeConnect = bundleExtra.getBoolean(CAN_CHANGE_CONNECT);
        }
        initViewModels(connect, canChangeConnect);
        //初始化DeviceBridge
        DeviceBridge.init();
        setContentView(R.layout.activity_container);

        // Only on a fresh start: after recreation the fragment manager restores the
        // CamMainFragment, and adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {

            // Reapplies the window's system UI setup through Windows.refreshSystemUi each time the
            // system bars change visibility.
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> Windows.refreshSystemUi(this));
                addMainFragment();
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // Only the cutout's left inset is applied, as left padding; for example a 90 px left
        // cutout gives padding (90, 0, 0, 0). The insets are returned unchanged, so child views
        // still receive them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View container = findViewById(R.id.container);

            container.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
                    int left = insets.getInsets(WindowInsets.Type.displayCutout()).left;
                    container.setPadding(left, 0, 0, 0);
                    return insets;
                }
            });
        }
    }

    private void releaseViewModel(){
        new ViewModelProvider(this).get(WifiConnectionViewModel.class).connectUseCase.run();
    }

    public void showDialog(SpcBaseDialogFragment dialogFragment) {
        showDialogOrDismiss(dialogFragment, true);
    }

    /**
     * A null dialog does nothing. If a dialog with the same tag is already showing, isDismiss true
     * closes every dismissable dialog and returns without showing the new one, so a repeated
     * request closes the dialog. Otherwise isDismiss first clears other dialogs and then the new
     * one is shown.
     */
    public void showDialogOrDismiss(SpcBaseDialogFragment dialogFragment, boolean isDismiss) {
        if (dialogFragment == null) {
            return;
        }
        boolean hasDialogShowing = hasDialogWithTag(dialogFragment.getDialogTag());
        if (hasDialogShowing) {
            if (isDismiss) {
                dismissAllDismissable();
            }
            return;
        }
        if (isDismiss) {
            dismissAllDismissable();
        }
        showFragmentDialog(dialogFragment);
    }

    /**
     * Shows the dialog with no tag check and no dismissal of others.
     */
    public void showFragmentDialog(SpcBaseDialogFragment dialogFragment) {
        dialogFragment.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onDestroyHook() {
        // A rotation or other configuration change keeps the view models for the recreated
        // activity; only a real destroy clears them.
        if (!isChangingConfigurations()) {
            CamViewModelUtil.clearAll();
        }
    }

    /**
     * The tag must match the one findMainFragment looks up, which returns null until this
     * transaction has run.
     */
    public final void addMainFragment() {
        CamMainFragment mainFragment = new CamMainFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, mainFragment, "CamMainFragment");
        fragmentTransaction.commit();
    }

    public CamMainFragment findMainFragment() {
        return (CamMainFragment) getSupportFragmentManager().findFragmentByTag("CamMainFragment");
    }

    @Override
    public void handleBackPress() {
        releaseViewModel();
        super.handleBackPress();
    }

    /**
     * True if at least one fragment is showing as a dialog, implements Checkable2 and returns true
     * from check(). An empty fragment list gives false. The loop does not stop early, so check()
     * runs on every showing Checkable2 fragment.
     */
    public boolean hasActiveSubFragment() {
        boolean hasUnsaved = false;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment frag : fragments) {
            if (isShowingDialog(frag) && frag instanceof Checkable2 && ((Checkable2) frag).check()) {
                hasUnsaved = true;
            }
        }
        return hasUnsaved;
    }
    @Override
    public void finish() {
        releaseViewModel();
        super.finish();
    }

    /**
     * Order matters: the connection view model is started first, its bleUseCase and connectUseCase
     * are handed to the camera state view model, and then that model's cameraState goes with
     * connectUseCase to the video view model. canChangeStabilizer receives the canChangeConnect
     * flag.
     */
    public final void initViewModels(boolean connect, boolean canChangeStabilizer){
        WifiConnectionViewModel connectViewModel = CamViewModelUtil.getViewModel(this, WifiConnectionViewModel.class);
        connectViewModel.startConnect(connect, canChangeStabilizer);
        CameraStateViewModel cameraViewModel = CamViewModelUtil.getViewModel(this, CameraStateViewModel.class);
        cameraViewModel.bindConnection(connectViewModel.bleUseCase, connectViewModel.connectUseCase);
        CameraVideoViewModel cameraVideoViewModel = new ViewModelProvider(this).get(CameraVideoViewModel.class);
        cameraVideoViewModel.bindPowerAndWifi(cameraViewModel.cameraState, connectViewModel.connectUseCase);
    }

    public void dismissDialogs() {
        dismissAllDismissable();
    }

    public boolean isDialogShowing(String dialogTag) {
        return hasDialogWithTag(dialogTag);
    }

    /**
     * Matches by dialog tag, so a newly built instance finds an already showing dialog that has
     * the same tag.
     */
    public boolean isDialogShowing(SpcBaseDialogFragment dialogFragment) {
        return hasDialogWithTag(dialogFragment.getDialogTag());
    }

}
