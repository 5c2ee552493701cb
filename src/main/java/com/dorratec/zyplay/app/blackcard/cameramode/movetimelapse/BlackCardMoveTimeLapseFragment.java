/*
 * Collects the settings for a moving time-lapse and hands them off as TimeLapseParams. The screen
 * edits total duration, shot interval, exposure and photo or video save mode, and shows a
 * horizontal list of gimbal way points whose last entry the presenter keeps updating from live
 * attitude. Each edit to duration, interval or exposure goes through clampIntervalAndSpeed, which
 * keeps the interval no longer than the duration and the exposure below the interval. Starting
 * checks the point count and angular spread, stops the presenter's timer, may save a preset,
 * applies the axis locks and passes the result to the listener.
 */
package com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.dialog.DefaultPlanDialog;
import com.dorratec.zyplay.app.blackcard.dialog.PhotoParameterSetDialog;
import com.dorratec.zyplay.app.blackcard.dialog.PhotoTimeSetDialog;
import com.dorratec.zyplay.app.blackcard.dialog.SaveDefaultPlanDialog;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import app.camera.ui.DividerItemDecoration2;
import app.camera.ui.WayPointAdapter;

import app.databinding.MoveTimeLapseBinding;

import listener.TimeLapseBackClickListener;
import timelapse.TimeLapseDefaultPlanClickListener;
import timelapse.TimeLapseExposureClickListener;
import timelapse.TimeLapseIntervalClickListener;
import timelapse.TimeLapseModeClickListener;
import timelapse.TimeLapseNoopClickListener;
import listener.TimeLapseShowPanelClickListener;
import timelapse.TimeLapseStartClickListener;
import listener.TimeLapseTimeClickListener;

import java.util.Date;
import java.util.List;

import camera.timelapse.TimeLapseParams;

import app.muxer.UiUtils;

public class BlackCardMoveTimeLapseFragment extends BaseFragment implements MoveTimeLapseContract.MoveTimeLapseView {
    public static final String TAG33 = "BlackCardMoveTimeLapseFragment";
    /**
     * maxInterval is kept one above the largest interval the clamp allows, because the clamp sets
     * interval to maxInterval - 1.
     */
    public int minInterval, maxInterval;
    /**
     * maxExposure equals the effective interval, so the largest exposure the clamp keeps is
     * maxExposure - 1.
     */
    public int minExposure, maxExposure;
    /**
     * savedInterval and savedShutterSpeed hold the photo-mode values while video mode forces
     * interval 1 and exposure 0; toggleSaveMode restores them.
     */
    public int savedInterval;
    public int interval;//拍摄间隔
    public int shutterSpeed;//快门速度
    public int savedShutterSpeed;
    public int duration;//延时时长s
    /**
     * pendingSaveMode is the mode before the mode dialog opened, which lets toggleSaveMode tell
     * whether the choice changed.
     */
    public int saveMode, pendingSaveMode;//保存模式 0 照片，1 视频
    public TextView timeText, modeText, intervalText, speedText;
    public TextView intervalLabel, speedLabel;
    public ConstraintLayout panelLayout;
    public View intervalView, speedView;
    public Button leftButton, nextButton;
    public Switch pitchLockSwitch, yawLockSwitch, rollLockSwitch, saveAsPresetSwitch, closeScreenSwitch;
    /**
     * This is the presenter's own list object from getWayPoints, so its edits show here;
     * applyLocksToWayPoints replaces it with the locked list before starting.
     */
    public List<WayPoints> wayPoints;
    public RecyclerView waypointRecycler;
    public WayPointAdapter wayPointAdapter;
    /**
     * The preset picked in the default plan dialog, null until one is picked; when set, starting
     * with the preset switch on updates it instead of asking for a name.
     */
    public TimeLapsePresetEntity currentPreset;
    public int presetIndex;
    /**
     * Labels indexed by saveMode, so saveMode must be 0 or 1.
     */
    public String[] modeNames;
    public MoveTimeLapseContract.MoveTimeLapsePresenter presenter;
    public MoveTimeLapseBinding binding;
    /**
     * Receives the finished params or the close request; when null, both are skipped.
     */
    public MoveTimeLapseListener listener;

    public BlackCardMoveTimeLapseFragment() {
    }


    /**
     * Static handlers that take the fragment explicitly; each forwards the tap to one instance
     * method.
     */
    public static void onPhotoTimeClick(BlackCardMoveTimeLapseFragment fragment, View view) {
        fragment.showPhotoTimeDialog();
    }


    public static void onDefaultPlanClick(BlackCardMoveTimeLapseFragment fragment, View view) {
        fragment.showDefaultPlanDialog();
    }


    public static void onIntervalClick(BlackCardMoveTimeLapseFragment fragment, View view) {
        fragment.showIntervalDialog();
    }


    public static void onShowPanelClick(BlackCardMoveTimeLapseFragment fragment, View view) {
        fragment.showPanel();
    }


    public static void onBackClick(BlackCardMoveTimeLapseFragment fragment, View view) {
        fragment.hidePanelOrDismiss();
    }


    public static void onSaveClick(BlackCardMoveTimeLapseFragment fragment, View view) {
        fragment.validateAndStart();
    }


    public static void onExposureClick(BlackCardMoveTimeLapseFragment fragment, View view) {
        fragment.showExposureDialog();
    }


    public static void onEmptyClick(BlackCardMoveTimeLapseFragment fragment, View view) {
        fragment.onEmptyCallback();
    }


    public static void onModeClick(BlackCardMoveTimeLapseFragment fragment, View view) {
        fragment.showModeDialog();
    }


    public static BlackCardMoveTimeLapseFragment newInstance() {
        return new BlackCardMoveTimeLapseFragment();
    }


    /**
     * Next is enabled only with three or more entries, and while the list is not full that count
     * includes the trailing point that follows the gimbal. Attitude ticks pass needScroll false so
     * live updates do not move the list, while adds and removals scroll to the last item 100 ms
     * later.
     */
    @Override
    public void refreshWayPoints(boolean needScroll) {
        if (wayPoints.size() < 3) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
        wayPointAdapter.notifyDataSetChanged();
        if (needScroll) {
            new Handler().postDelayed(() -> {
                waypointRecycler.scrollToPosition(wayPoints.size() - 1);
            }, 100L);
        }
    }


    /**
     * The adapter's full flag decides, in setupAdapterListener, whether the last item's delete
     * icon removes that point or captures a new one.
     */
    @Override
    public void setFullMode(boolean isFull) {
        wayPointAdapter.setFull(isFull);
    }


    /**
     * Read by the presenter to leave locked axes out of its distance checks.
     */
    @Override
    public boolean isPitchLocked() {
        return pitchLockSwitch.isChecked();
    }

    @Override
    public boolean isYawLocked() {
        return yawLockSwitch.isChecked();
    }


    @Override
    public void setTimeText(String text) {
        timeText.setText(text);
    }

    @Override
    public void showMoveTooCloseHint() {
        ToastUtil.show(ResourceUtil.getStringFromContext(requireContext(), R.string.hint_move_location_too_close));
    }

    /**
     * Binds the inflated root to the generated binding and caches its views in fields, which
     * setupPage needs in afterViewCreated.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.createContentView(inflater, container, savedInstanceState);
        binding = MoveTimeLapseBinding.bind(rootView);
        bindViews();
        return rootView;
    }

    /**
     * Each listener gets this fragment. Giving the settings panel a no-op listener makes it
     * clickable, so taps on it are consumed.
     */
    private void bindViews() {
        modeText = binding.modeValue;
        intervalText = binding.intervalValue;
        speedText = binding.exposureValue;
        timeText = binding.totalTimeValue;
        waypointRecycler = binding.wayPointList;
        closeScreenSwitch = binding.closeScreenSwitch;


        intervalView = binding.intervalItem;
        intervalLabel = binding.intervalTitle;
        speedView = binding.exposureItem;
        speedLabel = binding.exposureTitle;
        panelLayout = binding.settingsPanel;
        yawLockSwitch = binding.yawLockSwitch;
        pitchLockSwitch = binding.pitchLockSwitch;
        rollLockSwitch = binding.rollLockSwitch;
        saveAsPresetSwitch = binding.savePresetSwitch;

        leftButton = binding.leftButton;
        nextButton = binding.nextButton;

        binding.defaultPlanItem.setOnClickListener(new TimeLapseDefaultPlanClickListener(this));
        binding.modeItem.setOnClickListener(new TimeLapseModeClickListener(this));
        intervalView.setOnClickListener(new TimeLapseIntervalClickListener(this));
        speedView.setOnClickListener(new TimeLapseExposureClickListener(this));
        binding.moreSettingsItem.setOnClickListener(new TimeLapseShowPanelClickListener(this));
        binding.totalTimeItem.setOnClickListener(new TimeLapseTimeClickListener(this));
        leftButton.setOnClickListener(new TimeLapseBackClickListener(this));
        nextButton.setOnClickListener(new TimeLapseStartClickListener(this));
        panelLayout.setOnClickListener(new TimeLapseNoopClickListener(this));
    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_black_card_cam_mtl;
    }

    @Override
    public void afterViewCreated(View rootView, Bundle savedInstanceState) {
        setupPage();
    }

    /**
     * Order matters: initDefaults creates the presenter that setupRecycler asks for way points,
     * and refreshUi and setupAdapterListener use the adapter that setupRecycler builds.
     */
    private void setupPage() {
        resetSwitches();
        initDefaults();
        setupRecycler();
        refreshUi();
        setupAdapterListener();
    }

    /**
     * With these defaults the clamp gives maxInterval = min(600, 30) + 1 = 31 and maxExposure = 1,
     * leaving interval 1 and exposure 0 unchanged. The presenter constructor calls setPresenter,
     * so the null check creates one only when none was set; startTimer then begins polling
     * attitude.
     */
    private void initDefaults() {
        duration = 600;
        interval = 1;
        savedInterval = 1;
        shutterSpeed = 0;
        savedShutterSpeed = 0;
        minInterval = 1;
        minExposure = 0;
        saveMode = 0;
        pendingSaveMode = 0;
        modeNames = new String[]{ResourceUtil.getString(getResources(), R.string.album_photo), ResourceUtil.getString(getResources(), R.string.album_video)};
        clampIntervalAndSpeed();
        if (presenter == null) {
            presenter = new MoveTimeLapsePresenterImpl(this);
        }
        presenter.startTimer();
    }

    /**
     * initWayPoints seeds the list with one point at the current attitude before the adapter is
     * built on it. Removing decoration 0 first keeps a repeat call from stacking a second divider.
     */
    public final void setupRecycler() {
        presenter.initWayPoints();
        wayPoints = presenter.getWayPoints();
        wayPointAdapter = new WayPointAdapter(wayPoints);
        waypointRecycler.setHasFixedSize(true);
        waypointRecycler.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration2 divider = new DividerItemDecoration2(getContext(), 2, R.drawable.h_track_photography_link_path, 0);
        if (waypointRecycler.getItemDecorationCount() != 0) {
            waypointRecycler.removeItemDecorationAt(0);
        }
        waypointRecycler.addItemDecoration(divider);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        waypointRecycler.setLayoutManager(lm);
        waypointRecycler.setAdapter(wayPointAdapter);
    }

    private void setupAdapterListener() {
        // On the last item while not full, the delete icon captures the live point through
        // addWayPoint; on any other item, or when full, it removes that point.
        wayPointAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                if (position != wayPoints.size() - 1 || wayPointAdapter.isFull()) {
                    presenter.removeWayPoint(position);
                } else {
                    presenter.addWayPoint();
                }
            }
        });
    }

    private void resetSwitches() {
        // Next stays disabled until refreshWayPoints sees three entries.
        nextButton.setEnabled(false);
        saveAsPresetSwitch.setChecked(false);
        yawLockSwitch.setChecked(false);
        pitchLockSwitch.setChecked(false);
        rollLockSwitch.setChecked(false);
    }

    public final void clampIntervalAndSpeed() {
        clampMaxInterval();
        clampShutterSpeed();
    }

    public final void clampMaxInterval() {
        // Example: duration 20 and interval 25 give maxInterval min(20, 30) + 1 = 21 and interval
        // 20, shown as 20s; with duration 600 and interval 10, only maxInterval changes, to 31. In
        // video mode the effective interval is 1, so only a zero duration triggers the reduction.
        if (isIntervalOverDuration()) {
            maxInterval = Math.min(duration, 30);
            maxInterval++;
            intervalText.setText(String.format("%ss", maxInterval - 1));
            interval = maxInterval - 1;
        } else {
            maxInterval = Math.min(duration, 30);
            maxInterval++;
        }
    }

    public final void clampShutterSpeed() {
        // Example: interval 5 and exposure 5 give maxExposure 5 and exposure 4, shown as 4s. In
        // video mode the effective interval is 1, so any exposure of 1 or more drops to 0.
        if (isSpeedWithinInterval()) {
            maxExposure = getEffectiveInterval();
            speedText.setText(String.format("%ss", maxExposure - 1));
            shutterSpeed = maxExposure - 1;
        } else {
            maxExposure = getEffectiveInterval();
        }
    }

    public final boolean isIntervalOverDuration() {
        return getEffectiveInterval() > duration;
    }

    /**
     * True when the exposure has reached or passed the effective interval, which is the case
     * clampShutterSpeed lowers.
     */
    public final boolean isSpeedWithinInterval() {
        return shutterSpeed >= getEffectiveInterval();
    }

    public final boolean isVideoMode() {
        return saveMode == 1;
    }


    @Override
    public void setPresenter(@NonNull MoveTimeLapseContract.MoveTimeLapsePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void afterDestroy() {
        if (presenter != null) {
            presenter.stopTimer();
        }
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    public final void refreshUi() {
        intervalText.setText(String.format("%ss", interval));
        speedText.setText(String.format("%ss", shutterSpeed));
        presenter.updateTotalTimeText(duration);
        // Video mode makes the interval and exposure rows unclickable and unselected, since
        // getEffectiveInterval fixes the interval at 1 there.
        if (saveMode == 1) {
            intervalView.setClickable(false);
            speedView.setClickable(false);
            intervalLabel.setSelected(false);
            speedLabel.setSelected(false);
            intervalText.setSelected(false);
            speedText.setSelected(false);
        } else {
            intervalView.setClickable(true);
            speedView.setClickable(true);
            intervalLabel.setSelected(true);
            speedLabel.setSelected(true);
            intervalText.setSelected(true);
            speedText.setSelected(true);
        }
        modeText.setText(modeNames[saveMode]);
    }

    public final void toggleSaveMode() {
        // The dialog has already written saveMode, so saveMode 0 here means a switch to photo: the
        // stashed values come back and are clamped against the current duration. A switch to video
        // stashes them and forces interval 1 and exposure 0. Choosing the same mode does nothing.
        if (pendingSaveMode != saveMode) {
            if (saveMode == 0) {
                interval = savedInterval;
                shutterSpeed = savedShutterSpeed;
                clampIntervalAndSpeed();
            } else {
                savedShutterSpeed = shutterSpeed;
                savedInterval = interval;
                shutterSpeed = 0;
                interval = 1;
            }
            refreshUi();
        }
    }

    public void onEmptyCallback() {
    }

    public void hidePanelOrDismiss() {
        // The left button serves as Back while the panel is open and as Close otherwise, and its
        // label is swapped to match.
        if (panelLayout.getVisibility() == View.VISIBLE) {
            panelLayout.setVisibility(View.GONE);
            leftButton.setText(ResourceUtil.getString(getResources(), R.string.close));
        } else if (listener != null) {
            listener.dismiss();
        }
    }

    public void showPanel() {
        if (panelLayout.getVisibility() == View.GONE) {
            panelLayout.setVisibility(View.VISIBLE);
            leftButton.setText(ResourceUtil.getString(getResources(), R.string.back));
        }
    }

    public void validateAndStart() {
        // When the list is not full, the count includes the trailing live point, so three entries
        // mean two captured points plus the live one.
        if (wayPoints.size() < 3) {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.hint_move_location_sported_min));
            return;
        }
        // A true result means no unlocked axis spans 5 degrees across the points, so they are too
        // close together.
        if (presenter.isSpanWithinLimits(wayPoints)) {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.hint_move_location_too_close));
            return;
        }
        // Stopping the timer also pauses updates, which freezes the last point. That point is then
        // dropped unless the list is full; when full, updates to it had already stopped, so it is
        // kept as a captured point.
        presenter.stopTimer();
        if (!wayPointAdapter.isFull()) {
            wayPoints.remove(wayPoints.size() - 1);
        }
        // Every branch ends in applyLocksToWayPoints, which starts the time-lapse; without a
        // picked preset, that happens from the save dialog's callbacks.
        if (saveAsPresetSwitch.isChecked()) {
            if (currentPreset != null) {
                //如果是用户选择的套路,更新
                presenter.updatePreset(currentPreset);
                // The picked preset is written through updatePreset, then a new preset built from
                // the current settings is saved under the same name.
                presenter.savePreset(buildPreset(currentPreset.getName()));
                applyLocksToWayPoints();
            } else {
                showSavePlanDialog();
            }
        } else {
            applyLocksToWayPoints();
        }
    }

    public void showDefaultPlanDialog() {
        // The choice arrives through nextClickListener; the plan is cast to TimeLapsePresetEntity
        // and applied, and its position is remembered for the next opening.
        DefaultPlanDialog dialog = new DefaultPlanDialog();
        dialog.initialPosition = presetIndex;
        dialog.showDialog(getChildFragmentManager());
        dialog.nextClickListener = (plan, position) -> {
            currentPreset = (TimeLapsePresetEntity) plan;
            applyPreset(currentPreset);
            presetIndex = position;
        };
    }

    public void showPhotoTimeDialog() {
        PhotoTimeSetDialog dialog = PhotoTimeSetDialog.newInstance(ResourceUtil.getString(
                getResources(), R.string.black_cam_photo_time), duration
        );
        // The picker gives hours, minutes and seconds, for example 1 h 2 min 3 s gives 3723
        // seconds. The clamp then fits interval and exposure to the new length.
        dialog.timeListener = ((hour, minute, second) -> {
            duration = minute * 60 + hour * 3600 + second;
            presenter.updateTotalTimeText(duration);
            clampIntervalAndSpeed();
        });
        dialog.showDialog(getChildFragmentManager());
    }

    public void showExposureDialog() {
        // The picker is bounded by minExposure and maxExposure. Its text is shown first, and the
        // clamp may then overwrite it.
        PhotoParameterSetDialog dialog = PhotoParameterSetDialog.newInstance(ResourceUtil.getString(
                getResources(),
                R.string.black_cam_exposure_time
        ), minExposure, maxExposure, getShutterSpeed(), "s");
        dialog.dialogListener = (value, text) -> {
            shutterSpeed = value;
            speedText.setText(text);
            clampIntervalAndSpeed();
        };
        dialog.showDialog(getChildFragmentManager());
    }

    public void showModeDialog() {
        pendingSaveMode = saveMode;
        PhotoParameterSetDialog dialog = PhotoParameterSetDialog.newInstanceWithData(
                ResourceUtil.getString(getResources(), R.string.black_cam_photo_mode),
                modeNames, saveMode
        );
        dialog.dialogListener = (value, text) -> {
            saveMode = value;
            modeText.setText(text);
            toggleSaveMode();
        };
        dialog.showDialog(getChildFragmentManager());
    }

    public void showIntervalDialog() {
        // After a new interval, the clamp also recomputes the exposure cap and may lower the
        // exposure.
        PhotoParameterSetDialog dialog = PhotoParameterSetDialog.newInstance(ResourceUtil.getString(
                getResources(), R.string.black_cam_photo_interval
        ), minInterval, maxInterval, interval, "s");
        dialog.dialogListener = (value, text) -> {
            interval = value;
            intervalText.setText(text);
            clampIntervalAndSpeed();
        };
        dialog.showDialog(getChildFragmentManager());
    }


    public final void showSavePlanDialog() {
        // Both outcomes save a preset and start: Save uses the entered name, and cancel uses the
        // current date and time formatted by TimeUtil. Only Save dismisses the dialog here.
        SaveDefaultPlanDialog saveDialog = new SaveDefaultPlanDialog();
        saveDialog.listener = new SaveDefaultPlanDialog.OnSaveDefaultPlanListener() {
            @Override
            public void onSave(String name) {
                saveDialog.dismiss();
                presenter.savePreset(buildPreset(name));
                applyLocksToWayPoints();
            }

            @Override
            public void cancel() {
                TimeLapsePresetEntity preset = buildPreset(TimeUtil.formatDateTime(new Date().getTime()));
                presenter.savePreset(preset);
                applyLocksToWayPoints();
            }
        };
        saveDialog.showDialog(getChildFragmentManager());
    }

    public final TimeLapsePresetEntity buildPreset(String name) {
        // Numbers are stored as strings. The save mode is written inverted from saveMode, photo as
        // 1 and video as 0, and applyPreset reads it back the same way.
        TimeLapsePresetEntity preset = new TimeLapsePresetEntity();
        preset.setWayPointsList(wayPoints);
        preset.setName(name);
        preset.setDuration(String.valueOf(getDuration()));
        preset.setShutterInterval(String.valueOf(getEffectiveInterval()));
        preset.setShutterSpeed(String.valueOf(getShutterSpeed()));
        preset.setSaveMode("" + (!isVideoMode() ? 1 : 0));
        preset.setDeviceType(DeviceManager.Companion.getInstance().getCurrentDevice().getModel().getName());
        return preset;
    }

    public final void applyPreset(TimeLapsePresetEntity mPreset) {
        // setWayPoints refills the presenter's list and adds a live point unless the preset has
        // five. A bad interval string keeps the old interval, while bad shutter or duration
        // strings throw NumberFormatException. The caps set before duration is loaded are
        // recomputed by clampIntervalAndSpeed with the loaded duration.
        if (mPreset != null) {
            presenter.setWayPoints(mPreset.getWayPointsList());
            try {
                interval = Integer.parseInt(mPreset.getShutterInterval());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            maxInterval = Math.min(interval, 59);
            maxInterval++;
            if (mPreset.getSaveMode().equals("0")) {
                saveMode = 1;
            } else {
                saveMode = 0;
            }
            maxInterval = Math.min(duration, 30);
            maxInterval++;
            maxExposure = getEffectiveInterval();
            shutterSpeed = Integer.parseInt(mPreset.getShutterSpeed());
            duration = Integer.parseInt(mPreset.getDuration());
            clampIntervalAndSpeed();
            refreshUi();
        }
    }

    public final void applyLocksToWayPoints() {
        // Replaces the field with the presenter's locked list built from the current switches,
        // then starts.
        wayPoints = presenter.getWayPointsWithLocks(yawLockSwitch.isChecked(), pitchLockSwitch.isChecked(), rollLockSwitch.isChecked());
        startTimeLapse();
    }

    public final void startTimeLapse() {
        // The save form uses the preset mapping, photo 1 and video 0; duration and interval are
        // passed in seconds.
        dispatchTimeLapse(wayPoints, getEffectiveInterval(), getDuration(), (!isVideoMode() ? 1 : 0), 3, closeScreenSwitch.isChecked());
    }


    public void dispatchTimeLapse(List<WayPoints> points, long interval, long timelapse, int saveForm, int mode, boolean closeScreen) {
        UiUtils.delayClickTimer(2000L);
        // Seconds become milliseconds: interval 2 and duration 600 give 2000 and 600000.
        TimeLapseParams params = new TimeLapseParams(mode, points, interval * 1000L, timelapse * 1000L, saveForm, false);
        if (listener != null) {
            listener.onTimeLapseReady(params, closeScreen);
        }
    }


    public void setListener(MoveTimeLapseListener listener) {
        this.listener = listener;
    }

    /**
     * onTimeLapseReady receives the params with the close-screen switch state, and dismiss is
     * called when Close is pressed with the panel hidden.
     */
    public interface MoveTimeLapseListener {
        void onTimeLapseReady(TimeLapseParams params, boolean closeScreen);

        void dismiss();
    }

    // Video mode always shoots with a one-second interval.
    public final int getEffectiveInterval() {
        if (isVideoMode()) {
            return 1;
        }
        return interval;
    }

    public final int getShutterSpeed() {
        return shutterSpeed;
    }

    public final int getDuration() {
        return duration;
    }
}
