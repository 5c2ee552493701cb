/*
 * Lets the user mark two gimbal positions as the corners of a panorama, pick how many shots go
 * across and down and the pause between shots, then optionally save those settings as a preset and
 * start the capture. The add-point button asks the device for its current yaw and pitch and places
 * that angle on the PanoramaView. Once exactly two points exist, the default, minimum and maximum
 * counts and the step angles are all worked out from the angle spans between them. The count and
 * interval TextViews are the only store of those numbers, and every getter reads them back by
 * parsing their text. Picking a preset either loads it into the view or, for a "default" preset,
 * starts that panorama at once.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import app.databinding.CamPanoramaBinding;

import app.common.Logger;
import app.muxer.UiUtils;

import app.camera.data.SettingsPreferences;

import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraVideoViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.widget.PanoramaView;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.PanoramaPresetEntity;
import com.dorratec.zyplay.common.dialog.PresetDialog;

import camera.timelapse.TimeLapseParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CamPanoramaDialog extends BaseCamDialogFragment {

    /**
     * Request codes given to setTargetFragment so that onActivityResult can tell which child
     * dialog returned a result.
     */
    public static final int REQUEST_PRESET = 205;
    public static final int REQUEST_HOR_COUNT = 206;
    public static final int REQUEST_VER_COUNT = 207;
    public static final int REQUEST_INTERVAL = 208;
    public TextView titleText;
    public Button confirmButton;

    public TextView horCountText;
    public TextView verCountText;
    public TextView intervalText;
    public PanoramaView panoramaView;
    public TextView productText;
    /**
     * Preset last picked in PresetDialog, null until one is picked; while it is set, savePreset
     * replaces that row instead of adding a new one.
     */
    public PanoramaPresetEntity currentPreset;
    public Switch savePresetSwitch;

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    @Override
    public void initView() {
        titleText.setText(ResourceUtil.getString(getResources(), R.string.cam_panorama));
        confirmButton.setVisibility(View.VISIBLE);

        // Each added or deleted point changes the span between the corners, so the counts are
        // reset to their defaults and the summary text is rebuilt; any counts the user chose by
        // hand are overwritten.
        panoramaView.setOnAddAndDeleteListener(new PanoramaView.OnAddAndDeleteListener() {
            @Override
            public void onAdd(int index, PanoramaView.PanoramaPoint point) {
                updateDefaultCounts();
                updateProductText();
            }

            @Override
            public void onDelete(int index, PanoramaView.PanoramaPoint point) {
                updateDefaultCounts();
                updateProductText();
            }
        });
        // Runs once at start so the count fields hold numbers before any getter parses them; with
        // no points both fields get "1".
        updateDefaultCounts();
        updateProductText();

        // Closes the dialog whenever the camera-state view model reports bothReady as false;
        // passing this as the owner ties the observer to the dialog's lifecycle.
        ViewModelLocator.get(getActivity(), CameraStateViewModel.class).bothReady.observe(this, ready -> {
            if (!ready){
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_panorama;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        CamPanoramaBinding camPanoramaBinding = CamPanoramaBinding.bind(contentView);
        titleText = camPanoramaBinding.titleBar.title;
        confirmButton = camPanoramaBinding.titleBar.rightButton;
        horCountText = camPanoramaBinding.pointHorText;
        verCountText = camPanoramaBinding.pointVerText;
        intervalText = camPanoramaBinding.intervalText;
        panoramaView = camPanoramaBinding.panoramaView;
        productText = camPanoramaBinding.productText;
        savePresetSwitch = camPanoramaBinding.saveSwitch;

        camPanoramaBinding.camPanBgPointHor.setOnClickListener(this::onClick);
        camPanoramaBinding.camPanBgPointVer.setOnClickListener(this::onClick);
        camPanoramaBinding.camPanBgTimeInterval.setOnClickListener(this::onClick);

        camPanoramaBinding.addPointButton.setOnClickListener(this::onConnectClick);
        camPanoramaBinding.camOk.setOnClickListener(this::onBottomButtonClick);
        camPanoramaBinding.camClose.setOnClickListener(this::onBottomButtonClick);
        confirmButton.setOnClickListener(v -> showPresetDialog());
    }

    public void showPresetDialog() {
        PresetDialog presetDialog = PresetDialog.newInstance(1, 10);
        // The chosen preset comes back through onActivityResult under REQUEST_PRESET.
        presetDialog.setTargetFragment(this, REQUEST_PRESET);
        presetDialog.showDialog(getFragmentManager());
    }

    // 读取云台当前角度并作为一个点添加到 PanoramaView
    public void onConnectClick(View v){
        // The angle arrives in a callback, and addPoint then applies the full-set and too-close
        // checks before anything is drawn.
        DeviceManager.Holder.getInstance().requestAngle(point -> addPoint(point.getYaw(), point.getPitch()));
    }

    public void onBottomButtonClick(View v) {
        switch (v.getId()) {
            case R.id.cam_close:
                dismiss();
                break;

            // Validation comes first, then saving and sending, and the dialog is dismissed last
            // because both steps read the points from panoramaView.
            case R.id.cam_ok:
                if (!validateBeforeSave()) {
                    return;
                }
                savePreset();
                sendPointsToDevice();
                dismiss();
                break;
        }
    }

    /**
     * Needs exactly two corner points and a horizontal plus vertical count of at least 3; for
     * example 1 and 1 is refused, while 2 and 1 passes.
     */
    private boolean validateBeforeSave() {
        if (!isPanoramaReady()) {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.hint_move_location_sported_min));
            return false;
        }
        int hor = getHorCount();
        int ver = getVerCount();
        if (hor + ver < 3) {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.cam_min_num_two));
            return false;
        }
        return true;
    }

    private void savePreset() {
        // Nothing is written unless the save switch is on.
        if (!savePresetSwitch.isChecked()) {
            return;
        }

        PanoramaPresetEntity preset = new PanoramaPresetEntity();
        List<WayPoints> points = new ArrayList<>();
        for (int i = 0; i < panoramaView.getPointNum(); i++) {
            WayPoints wayPoints = new WayPoints();
            wayPoints.setYawAngel(panoramaView.getAngleX(i));
            wayPoints.setPitchAngle(panoramaView.getAngleY(i));
            points.add(wayPoints);
        }
        preset.setWayPointsList(points);
        // Names a new preset with the current local time as "yyyy-MM-dd HH:mm:ss".
        preset.setName(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        preset.setNumHor(getHorCount());
        preset.setNumVer(getVerCount());
        preset.setShutterInterval(getIntervalSeconds() + "");
        preset.setDeviceType(DeviceManager.Holder.getInstance().getCurrentDevice().model.getName());
        if (currentPreset == null) {
            AppDatabase.getDefaultInstance().getPanoramaPresetDao().insertEntity(preset);
        } else {
            // The waypoint list is the preset's key: the old row goes, the new one keeps its name and type.
            preset.setName(currentPreset.getName());
            preset.setDeviceType(currentPreset.getDeviceType());
            AppDatabase.getDefaultInstance().getPanoramaPresetDao().deleteEntity(currentPreset);
            AppDatabase.getDefaultInstance().getPanoramaPresetDao().insertEntity(preset);
        }
    }

    public final void applyPreset(PanoramaPresetEntity preset) {
        // Points are removed from the last index down to the first, so removing one never shifts
        // the index of a point still to be removed.
        for (int i = panoramaView.getPointNum() - 1; i >= 0; i--) {
            panoramaView.deletePointAt(i);
        }
        // Points are added back through addPoint, so the same limits apply, and each add fires
        // onAdd, which resets the counts to their defaults.
        for (WayPoints point : preset.getWayPointsList()) {
            addPoint(point.getYawAngel(), point.getPitchAngle());
        }
        // Written after the loop so the preset's counts replace the defaults that the onAdd
        // listener has just set.
        horCountText.setText(preset.getNumHor() + "");
        verCountText.setText(preset.getNumVer() + "");
        // getIntervalSeconds later parses this text, so the stored interval must be a plain
        // integer string.
        intervalText.setText(preset.getShutterInterval());
        updateProductText();
    }

    public final void sendPointsToDevice() {
        List<WayPoints> wayPointsList = new ArrayList<WayPoints>();
        int _timeWaiting = getIntervalSeconds();
        for (int i = 0; i < panoramaView.getPointNum(); i++) {
            WayPoints point = new WayPoints();
            point.setYawAngel(panoramaView.getAngleX(i));
            point.setPitchAngle(panoramaView.getAngleY(i));
            wayPointsList.add(point);
        }
        Logger.debug("WayPoints = " + wayPointsList.toString());
        startPanorama(_timeWaiting, wayPointsList, getHorCount(), getVerCount());
    }

    public final void startPanorama(int timeWaiting, List<WayPoints> wayPoints, int horizontalNum, int verticalNum) {
        // Saves the interval in the settings as text before the task is sent.
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setPanoIntervalTime(timeWaiting + "");
        sendPanoramaTask(wayPoints, timeWaiting, horizontalNum, verticalNum);
    }

    public void sendPanoramaTask(List<WayPoints> wayPoints, int timeWaiting, int horizontalNum, int verticalNum) {
        UiUtils.delayClickTimer(200L);
        // The interval goes from seconds to milliseconds here, so 3 becomes 3000.
        TimeLapseParams timePhotoParams = new TimeLapseParams(5, wayPoints, timeWaiting * 1000, 0L, 1, true);
        timePhotoParams.numHor = horizontalNum;
        timePhotoParams.numVer = verticalNum;
        ViewModelLocator.get(getActivity(), CameraVideoViewModel.class).startCaptureWithParams(timePhotoParams, false);
    }

    public final void addPoint(float yaw, float pitch) {
        // A third point is refused, since every range and count works from exactly two.
        if (isPanoramaReady()) {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.hint_move_location_sported_max));
            return;
        }
        if (isPointFarEnough(yaw, pitch)) {
            // Turns angles into view fractions by dividing by the view's width or height value and
            // adding 0.5, so angle 0 lands in the centre; with a width value of 360, yaw 90 gives
            // 0.75 and yaw -180 gives 0.
            float px = (float) (yaw / panoramaView.getWidthValue() + 0.5);
            float py = (float) (pitch / panoramaView.getHeightValue() + 0.5);
            panoramaView.addPointAt(px, py);
        } else {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.hint_move_location_too_close));
        }

    }

    // 第二个点不能离第一个点太近
    public final boolean isPointFarEnough(float yaw, float pitch) {
        // Applies only while one point exists, and refuses the second only when it is both under
        // 30 degrees away in yaw and under 6 in pitch; from (0,0), the point (20,10) is accepted
        // because its pitch differs by 10.
        return !(panoramaView.getPointNum() == 1 && Math.abs(panoramaView.getAngleX(0) - yaw) < 30 && Math.abs(panoramaView.getAngleY(0) - pitch) < 6);
    }

    private void updateProductText() {
        // The point listeners can fire when the fragment is not attached, and requireContext would
        // throw in that state.
        if (!isAdded()) {
            return;
        }
        productText.setText(ResourceUtil.formatString(requireContext(), R.string.cam_panorama_product, getYawStep(), getPitchStep(), getTotalPoints()));
    }

    /**
     * Each row opens a CamNumDialog holding its allowed range and current value; the interval is
     * limited to 1 to 60 seconds.
     */
    public void onClick(View view) {
        CamNumDialog camNumDialog = null;
        switch (view.getId()) {
            case R.id.cam_pan_bg_point_hor:
                camNumDialog = CamNumDialog.newInstance(ResourceUtil.getString(getResources(), R.string.cam_point_num_hor),
                        getMinHorCount(), getMaxHorCount(), getHorCount());
                camNumDialog.setTargetFragment(this, REQUEST_HOR_COUNT);
                break;
            case R.id.cam_pan_bg_point_ver:
                camNumDialog = CamNumDialog.newInstance(ResourceUtil.getString(getResources(), R.string.cam_point_num_ver),
                        getMinVerCount(), getMaxVerCount(), getVerCount());
                camNumDialog.setTargetFragment(this, REQUEST_VER_COUNT);
                break;
            case R.id.cam_pan_bg_time_interval:
                camNumDialog = CamNumDialog.newInstance(ResourceUtil.getString(getResources(), R.string.cam_panorama_interval), 1, 60, getIntervalSeconds());
                camNumDialog.setTargetFragment(this, REQUEST_INTERVAL);
                break;
        }
        if (camNumDialog != null) {
            camNumDialog.showDialog(getFragmentManager());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 1 counts as success; a result without "mNum" writes -1 into the field. A
        // preset result matches no case here but still refreshes the summary.
        if (resultCode == 1 && data != null) {
            int num = data.getIntExtra("mNum", -1);
            switch (requestCode) {
                case REQUEST_HOR_COUNT:
                    horCountText.setText(num + "");
                    break;
                case REQUEST_VER_COUNT:
                    verCountText.setText(num + "");
                    break;
                case REQUEST_INTERVAL:
                    intervalText.setText(num + "");
                    break;
            }

            updateProductText();
        }

        if (resultCode == 1 && data != null && requestCode == REQUEST_PRESET) {
            PanoramaPresetEntity preset = (PanoramaPresetEntity) data.getSerializableExtra("preset");
            if (preset != null) {
                currentPreset = preset;
                // A "default" preset skips the view entirely: the dialog closes and the capture
                // starts from the preset's own waypoints.
                if ("default".equals(preset.getDeviceType())) {
                    dismiss();
                    startDefaultPanorama();
                    return;
                }
                applyPreset(preset);
            }
        }
    }

    public final void startDefaultPanorama() {
        // Uses a fixed 2-second interval; currentPreset must already be set, as onActivityResult
        // does just before it calls this.
        startPanorama(2, currentPreset.getWayPointsList(), currentPreset.getNumHor(), currentPreset.getNumVer());
    }

    public final int getTotalPoints() {
        // hor times ver, for example 6 x 2 = 12; 0 until both corners are set.
        if (isPanoramaReady()) {
            int hor = getHorCount();
            int ver = getVerCount();

            return hor * ver;
        }
        return 0;
    }

    //水平方向默认
    public final int getDefaultHorCount() {
        // The yaw range divided by 16.1 and truncated, at least 1; a range of 100 gives 6.
        if (isPanoramaReady()) {
            int count = (int) (getYawRange() / 16.1);
            if (count > getYawRange()) {
                count = getYawRange();
            }
            return Math.max(count, 1);
        }

        return 1;
    }

    //垂直方向默认
    public final int getDefaultVerCount() {
        if (isPanoramaReady()) {
            // Same rule on the pitch range; a range of 40 gives 2.
            int count = (int) (getPitchRange() / 16.1);
            if (count > getPitchRange()) {
                count = getPitchRange();
            }
            return Math.max(count, 1);
        }

        return 1;
    }

    public final int getMaxHorCount() {
        if (isPanoramaReady()) {
            // The yaw range divided by 8.4, plus 20, capped at the range, at least 1, then plus 1.
            // A range of 100 gives 11 + 20 = 31, so 32 is returned; a range of 10 gives 21, which
            // is capped to 10, so 11 is returned.
            int horizontal = (int) (getYawRange() / 8.4) + 2 * 10;
            if (horizontal > getYawRange()) {
                horizontal = getYawRange();
            }
            if (horizontal < 1) {
                horizontal = 1;
            }
            return horizontal + 1;
        } else {
            return 1 + 1;
        }
    }

    public final int getMaxVerCount() {
        if (isPanoramaReady()) {
            // Like the horizontal maximum but adds 10; a pitch range of 30 gives 3 + 10 = 13, so
            // 14 is returned.
            int vertical = (int) (getPitchRange() / 8.4) + 10;
            if (vertical > getPitchRange()) {
                vertical = getPitchRange();
            }
            if (vertical < 1) {
                vertical = 1;
            }
            return vertical + 1;
        } else {
            return 1 + 1;
        }
    }

    public final int getMinHorCount() {
        if (isPanoramaReady()) {
            // The range divided by 29.4 and truncated, at least 1; a yaw range of 100 gives 3.
            return Math.max(1, (int) (getYawRange() / 29.4));
        }

        return 1;
    }

    public final int getMinVerCount() {
        if (isPanoramaReady()) {
            return Math.max(1, (int) (getPitchRange() / 29.4));
        }

        return 1;
    }

    public final int getYawStep() {
        if (isPanoramaReady() && getHorCount() > 1) {
            // Signed integer division of the span by the number of gaps; a span of 90 with 4 shots
            // gives 30. A count of 1 returns 0 instead of dividing by zero.
            return getYawSpan() / (getHorCount() - 1);
        }
        return 0;
    }

    public final int getPitchStep() {
        if (isPanoramaReady() && getVerCount() > 1) {
            return getPitchSpan() / (getVerCount() - 1);
        }
        return 0;
    }

    public final int getPitchSpan() {
        // Signed, second point minus first, so the value is negative when the second corner sits
        // lower; callers reach it only once isPanoramaReady is true.
        return panoramaView.getAngleY(1) - panoramaView.getAngleY(0);
    }

    public final int getYawSpan() {
        return panoramaView.getAngleX(1) - panoramaView.getAngleX(0);
    }

    private boolean isPanoramaReady() {
        // Exactly two points is the gate for validation, for refusing more points and for every
        // derived count.
        return panoramaView.getPointNum() == 2;
    }

    public final int getHorCount() {
        // Parses the field as it stands, so non-numeric text throws NumberFormatException.
        return Integer.parseInt(horCountText.getText().toString());
    }

    public final int getIntervalSeconds() {
        return Integer.parseInt(intervalText.getText().toString());
    }

    public final int getVerCount() {
        return Integer.parseInt(verCountText.getText().toString());
    }

    public final int getYawRange() {
        return Math.abs(getYawSpan());
    }

    public final int getPitchRange() {
        return Math.abs(getPitchSpan());
    }

    public final void updateDefaultCounts() {
        horCountText.setText(getDefaultHorCount() + "");
        verCountText.setText(getDefaultVerCount() + "");
    }


}
