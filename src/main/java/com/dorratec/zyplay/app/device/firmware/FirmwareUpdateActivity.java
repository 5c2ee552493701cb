/*
 * Opens the firmware update screen and hosts a FirmwareUpdateFragment that does all the work. The
 * static starters put the device info, an optional firmware list and the remind and connected
 * flags into an extras Bundle. They then start this activity for result from the calling fragment
 * with REQUEST_CODE_UPDATE. onInit hands those same extras to the fragment. The fragment sets
 * RESULT_UPDATED, or RESULT_VERSION with EXTRA_FIRMWARE_VERSION, before the activity finishes.
 */
package com.dorratec.zyplay.app.device.firmware;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.zyplay.R;

import ui.BaseActivity;

import app.muxer.FragmentNavigator;

/**
 * 升级固件界面
 */
public class FirmwareUpdateActivity extends BaseActivity {

    /**
     * The EXTRA_ keys are shared with FirmwareUpdateFragment, which reads the device info,
     * firmware list and remind flag under these names.
     */
    public static final String EXTRA_DEVICE_INFO = "device_info";

    public static final String EXTRA_FIRMWARE_INFO = "firmware_info";

    public static final String EXTRA_SHOW_REMIND = "show_remind";

    public static final String EXTRA_CONNECTED = "connected";

    public static final String EXTRA_FIRMWARE_VERSION = "firmware_version";

    /**
     * Set by the fragment once the upgrade state reports the firmware as updated, and also when
     * the user finishes from the tip or no-remind dialogs.
     */
    public static final int RESULT_UPDATED = 4128;

    /**
     * Set together with an Intent carrying EXTRA_FIRMWARE_VERSION when the module query finds
     * nothing to upgrade.
     */
    public static final int RESULT_VERSION = 4144;

    /**
     * Passed to startActivityForResult, so the calling fragment's result callback receives this
     * code with one of the result codes above.
     */
    public static final int REQUEST_CODE_UPDATE = 4112;

    /**
     * Always marks the device as connected.
     */
    public static void startForResult(Fragment fragment, DeviceInfo deviceInfo, SparseArray<FirmwareInfo> firmwareInfo, boolean showRemind) {
        startForResultWithConnection(fragment, deviceInfo, firmwareInfo, showRemind, true);
    }

    /**
     * Results are routed back to the given fragment, not to its activity. A null firmwareInfo is
     * allowed, and the fragment then asks for a firmware check itself.
     */
    public static void startForResultWithConnection(Fragment fragment, DeviceInfo deviceInfo,
                                                    SparseArray<FirmwareInfo> firmwareInfo, boolean showRemind, boolean connected) {
        Intent intent = new Intent(fragment.requireContext(), FirmwareUpdateActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable(FirmwareUpdateActivity.EXTRA_DEVICE_INFO, deviceInfo);
        bundle.putSparseParcelableArray(FirmwareUpdateActivity.EXTRA_FIRMWARE_INFO, firmwareInfo);
        bundle.putBoolean(EXTRA_SHOW_REMIND, showRemind);
        bundle.putBoolean(EXTRA_CONNECTED, connected);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, REQUEST_CODE_UPDATE);
    }

    /**
     * Passes no firmware list and turns off the remind flag.
     */
    public static void startForResultNoFirmware(Fragment fragment, DeviceInfo deviceInfo, boolean connected) {
        startForResultWithConnection(fragment, deviceInfo, null, false, connected);
    }

    /** Opens the update for the device with no firmware list (see startForResultNoFirmware). */
    public static void start(Fragment fragment, DeviceInfo deviceInfo, boolean connected) {
        startForResultNoFirmware(fragment, deviceInfo, connected);
    }

    /** Opens the update for the device with no firmware list; connected while the gimbal is linked. */
    public static void start(Fragment fragment, DeviceInfo deviceInfo, Stabilizer device) {
        // A null device counts as not connected.
        startForResultNoFirmware(fragment, deviceInfo, device != null && device.isConnected());
    }

    /** Opens the update with the firmware list found; connected while the gimbal is linked. */
    public static void startWithVersions(Fragment fragment, DeviceInfo deviceInfo, SparseArray<FirmwareInfo> firmwareInfo,
                                         boolean showRemind, Stabilizer device) {
        startForResultWithConnection(fragment, deviceInfo, firmwareInfo, showRemind,
                device != null && device.isConnected());
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Uses the shared container layout. The fragment is placed into R.id.container below.
        setContentViewNoStatusRes(R.layout.activity_container, true);

        StatusBarUtil.setLightStatusBar(this, true);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment into the
        // container. A new one is added only when none is found, which avoids stacking a
        // duplicate.
        FirmwareUpdateFragment fragment = (FirmwareUpdateFragment) fragmentManager.findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = FirmwareUpdateFragment.newInstance(getIntent().getExtras());
            FragmentNavigator.addFragment(fragmentManager, fragment, R.id.container, false);
        }
    }

}
