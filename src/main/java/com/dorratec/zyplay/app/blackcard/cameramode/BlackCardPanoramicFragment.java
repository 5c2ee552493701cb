/*
 * Lets the user mark two gimbal angles on a panorama view and turns them into a capture task for a
 * listener. From the angular span between the two points it derives default, minimum and maximum
 * horizontal and vertical shot counts. While the fragment is resumed, a one-second timer asks the
 * DeviceManager for the current angle and moves the view's cursor. The action button captures the
 * current angle as a point until two exist, and after that it builds waypoints and dispatches
 * TimeLapseParams. The counts, the interval and the direction live in fields shared by the
 * dialogs, the label updates and the dispatch, and the paused flag stops late angle callbacks and
 * label updates once the fragment is destroyed.
 */
package com.dorratec.zyplay.app.blackcard.cameramode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import app.device.rx.Point2;

import app.storage.TimerHelper;

import app.camera.data.SettingsPreferences;

import databinding.CommunityTitlebar;

import app.muxer.UiUtils;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.dialog.PhotoParameterSetDialog;
import com.dorratec.zyplay.app.blackcard.widget.BlackCardPanoramaView;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import camera.timelapse.TimeLapseParams;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BlackCardPanoramicFragment extends BaseFragment {
    public static final String TAG = BlackCardPanoramicFragment.class.getSimpleName();
    public BlackCardPanoramaView panoramaView;
    public Button horizontalSetButton;
    public Button actionButton;
    public TextView horizontalPointsText;
    public TextView verticalPointsText;
    public TextView intervalText;
    public TextView directionText;
    public Switch closeScreenSwitch;

    /**
     * Holds the polling timer while resumed; it is created in startTimer and cancelled in
     * afterPause.
     */
    public TimerHelper.TimerTask2 timerDisposable;
    /**
     * Set to true only in afterDestroy, so that angle callbacks arriving later cannot touch the
     * views.
     */
    public boolean paused;

    public BlackCardPanoramicListener listener;

    /**
     * Index 0 holds the clockwise label and index 1 the inverse label; directionIndex indexes this
     * array, and index 0 means clockwise in both Yaw and dispatchPanoramaTask.
     */
    public String[] directionOptions;
    public int horizontalPoints;
    public int verticalPoints;
    public int intervalSeconds;
    public int directionIndex;
    public CommunityTitlebar binding;
    public static BlackCardPanoramicFragment newInstance() {
        return new BlackCardPanoramicFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_black_card_cam_panorama;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.createContentView(inflater, container, savedInstanceState);
        // Binding and bindViews must run here, before afterViewCreated, because initAll reads the
        // bound views.
        binding = CommunityTitlebar.bind(contentView);
        bindViews();
        return contentView;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        initAll();
    }

    private void onCursorMoved(Point2 point2) {
        if (paused) {
            return;
        }
        // Maps the angle to a 0..1 fraction centred at 0.5: with a width value of 360, a yaw of 90
        // gives 90/360+0.5 = 0.75, and a yaw of 0 gives the centre.
        float yaw = (float) (point2.getYaw() / panoramaView.getWidthValue() + 0.5);
        float pitch = (float) (point2.getPitch() / panoramaView.getHeightValue() + 0.5);
        panoramaView.setCursorPosition(yaw, pitch);

    }

    private void onPanoramaPointSelected(Point2 point2) {
        addPoint(point2.getYaw(), point2.getPitch());
    }

    private void bindViews() {
        horizontalSetButton = binding.btnClose;
        actionButton = binding.btnAction;
        panoramaView = binding.panoramaView;
        horizontalPointsText = binding.tvHorizontalNum;
        verticalPointsText = binding.tvVerticalNum;
        intervalText = binding.tvInterval;
        directionText = binding.tvDirection;
        closeScreenSwitch = binding.switchCloseScreen;

        binding.layoutInterval.setOnClickListener(view -> showIntervalDialog());
        binding.layoutHorizontalNum.setOnClickListener(view -> showHorizontalPointsDialog());
        binding.layoutVerticalNum.setOnClickListener(view -> showVerticalPointsDialog());
        binding.layoutDirection.setOnClickListener(view -> showDirectionDialog());

        horizontalSetButton.setOnClickListener(view -> dismiss());
        actionButton.setOnClickListener(view -> onActionClick());
    }

    /**
     * A third point is refused with a toast, and so is a second point too close to the first; an
     * accepted point is converted to fractions in the same way as the cursor.
     */
    private void addPoint(float yaw, float pitch) {
        if (hasTwoPoints()) {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.hint_move_location_sported_max));
            return;
        }
        if (isFarFromExistingPoint(yaw, pitch)) {
            float yawFraction = (float) (yaw / panoramaView.getWidthValue() + 0.5);
            float pitchFraction = (float) (pitch / panoramaView.getHeightValue() + 0.5);
            panoramaView.addClampedPoint(yawFraction, pitchFraction);
            updateCountLabels();
        } else {
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.hint_move_location_too_close));
        }
    }

    private boolean isFarFromExistingPoint(float yaw, float pitch) {
        // The check applies only when exactly one point exists, so with no points any position is
        // accepted. A point counts as too close only when both differences are small: with a first
        // point at yaw 10, pitch 0, a new point at yaw 35, pitch 3 is refused, while one at yaw 45
        // is accepted.
        return !(panoramaView.getPointNum()==1 && Math.abs(panoramaView.getPointXDegree(0) - yaw) < 30 && Math.abs(panoramaView.getPointYDegree(0) - pitch) < 5);
    }

    private boolean hasTwoPoints() {
        return panoramaView.getPointNum() == 2;
    }

    private int getPitchSpan() {
        return Math.abs(Pitch());
    }

    private int getYawSpan() {
        return Math.abs(Yaw());
    }

    /**
     * Uses about one shot per 16.1 degrees of yaw span, never fewer than 2: a span of 180 gives
     * round(11.18) = 11, and a span of 20 gives 1, which is raised to 2.
     */
    private int computeHorizontalPoints() {
        if (!hasTwoPoints()) {
            return 2;
        }
        int numHor = (int) Math.round(getYawSpan() / 16.1);
        if (numHor > getYawSpan()) {
            numHor = getYawSpan();
        }

        if (numHor < 2) {
            return 2;
        }
        return numHor;
    }

    /**
     * Uses the same 16.1-degree rule on the pitch span with a floor of 1: a span of 60 gives
     * round(3.73) = 4.
     */
    private int computeVerticalPoints() {
        if (!hasTwoPoints()) {
            return 1;
        }
        int numVer = (int) Math.round(getPitchSpan() / 16.1);
        if (numVer > getPitchSpan()) {
            numVer = getPitchSpan();
        }
        if (numVer < 1) {
            return 1;
        }
        return numVer;
    }

    /**
     * Upper bound for the horizontal dialog: round(span/8.4)+20, capped at the span, plus 1. A
     * span of 180 gives 21+20 = 41, so 42; a span of 10 is capped to 10, so 11; a span of 1 caps
     * to 1, which is below 2, so 3.
     */
    private int computeMaxHorizontalPoints() {
        if (!hasTwoPoints()) {
            return 3;
        }
        int numHor = (int) Math.round(getYawSpan() / 8.4) + 20;
        if (numHor > getYawSpan()) {
            numHor = getYawSpan();
        }
        if (numHor < 2) {
            return 3;
        }
        return numHor + 1;
    }

    /**
     * Upper bound for the vertical dialog: round(span/8.4)+10, capped at the span, plus 1. A span
     * of 60 gives 7+10 = 17, so 18; a span of 0 caps to 0, so 2.
     */
    private int computeMaxVerticalPoints() {
        if (!hasTwoPoints()) {
            return 2;
        }
        int numVer = (int) Math.round(getPitchSpan() / 8.4) + 10;
        if (numVer > getPitchSpan()) {
            numVer = getPitchSpan();
        }
        if (numVer < 1) {
            return 2;
        }
        return numVer + 1;
    }

    /**
     * Lower bound for the horizontal dialog, about one shot per 29.4 degrees with a floor of 2: a
     * span of 180 gives round(6.12) = 6.
     */
    private int computeMinHorizontalPoints() {
        if (!hasTwoPoints()) {
            return 2;
        }
        int numHor = (int) Math.round(getYawSpan() / 29.4);
        if (numHor < 2) {
            return 2;
        }
        return numHor;
    }

    /**
     * Lower bound for the vertical dialog with a floor of 1: a span of 60 gives round(2.04) = 2.
     */
    private int computeMinVerticalPoints() {
        if (!hasTwoPoints()) {
            return 1;
        }
        int numVer = (int) Math.round(getPitchSpan() / 29.4);
        if (numVer < 1) {
            return 1;
        }
        return numVer;
    }

    private int readHorizontalPoints() {
        return Integer.parseInt(horizontalPointsText.getText().toString());
    }

    private int readVerticalPoints() {
        return Integer.parseInt(verticalPointsText.getText().toString());
    }

    /**
     * Reads both points, so callers must first check hasTwoPoints. The sign depends on the order
     * in which the points were added, and getPitchSpan removes it.
     */
    private int Pitch() {
        return panoramaView.getPointYDegree(1) - panoramaView.getPointYDegree(0);
    }

    /**
     * The span depends on the chosen direction: with a width value of 360 and points at 30 and
     * 120, the clockwise span is 90 and the other direction gives 360-90 = 270.
     */
    private int Yaw() {
        if (directionIndex==0){
            return panoramaView.getPointXDegree(1) - panoramaView.getPointXDegree(0);
        }else {
            // counter-clockwise: the span wraps around the full width
            return (int) (panoramaView.getWidthValue()-Math.abs(panoramaView.getPointXDegree(1) - panoramaView.getPointXDegree(0)));
        }

    }


    private void initAll() {
        // resetDefaults must come before refreshTexts, which reads
        // directionOptions[directionIndex].
        resetDefaults();
        refreshTexts();
        setupPanoramaListener();
    }

    private void resetDefaults() {
        intervalSeconds = 1;
        horizontalPoints = 2;
        verticalPoints = 1;
        directionIndex = 0;
        paused = false;
        directionOptions = new String[]{
                ResourceUtil.getString(getResources(), R.string.black_card_clockwise),
                ResourceUtil.getString(getResources(), R.string.black_card_inverse)
        };
    }

    private void setupPanoramaListener() {
        // Point changes reported by the view recompute both counts, so the labels and the action
        // button text follow the number of points.
        panoramaView.setOnAddAndDeleteListener(new BlackCardPanoramaView.OnPointChangeListener() {
            @Override
            public void onPointAdded(int i, BlackCardPanoramaView.PanoramaPoint panoramaPoint) {
                BlackCardPanoramicFragment.this.updateCountLabels();
            }

            @Override
            public void onPointRemoved(int i, BlackCardPanoramaView.PanoramaPoint panoramaPoint) {
                BlackCardPanoramicFragment.this.updateCountLabels();
            }
        });
    }

    private void refreshTexts() {
        closeScreenSwitch.setChecked(false);
        // Shows the interval with an "s" suffix, so the default of 1 reads "1s".
        intervalText.setText(String.format("%ss", intervalSeconds));
        horizontalPointsText.setText(String.valueOf(horizontalPoints));
        verticalPointsText.setText(String.valueOf(verticalPoints));
        directionText.setText(directionOptions[directionIndex]);
        if (hasTwoPoints()) {
            actionButton.setText(ResourceUtil.getString(getResources(), R.string.start_time_lapse_record));
        } else {
            actionButton.setText(R.string.add_point);
        }
    }

    /**
     * With fewer than two points, the current angle is requested asynchronously and added through
     * onPanoramaPointSelected; with two points, the capture starts instead.
     */
    public void onActionClick() {
        if (hasTwoPoints()) {
            startPanoramaCapture();
        } else {
            DeviceManager.Holder.getInstance().requestCurrentAngle(this::onPanoramaPointSelected);
        }
    }

    public void dismiss() {
        releaseResources();
    }

    private void startPanoramaCapture() {
        // Waypoints follow the view's point order and carry degrees, not the 0..1 fractions used
        // for drawing.
        List<WayPoints> wayPoints = new ArrayList<>();
        for (int i = 0; i < panoramaView.getPointNum(); i++) {
            WayPoints point = new WayPoints();
            point.setYawAngel(panoramaView.getPointXDegree(i));
            point.setPitchAngle(panoramaView.getPointYDegree(i));
            wayPoints.add(point);
        }
        startTimedCapture(intervalSeconds, wayPoints);
    }

    public final void queryDeviceState() {
        DeviceManager.Holder.getInstance().requestCurrentAngle(this::onCursorMoved);
    }

    private void updateCountLabels() {
        if (this.paused) {
            return;
        }
        // Recomputing here overwrites any count the user picked in a dialog whenever a point is
        // added or removed.
        this.horizontalPoints = this.computeHorizontalPoints();
        this.verticalPoints = this.computeVerticalPoints();
        this.horizontalPointsText.setText(String.valueOf(horizontalPoints));
        this.verticalPointsText.setText(String.valueOf(verticalPoints));
        if (hasTwoPoints()) {
            actionButton.setText(ResourceUtil.getString(getResources(), R.string.start_time_lapse_record));
        } else {
            actionButton.setText(ResourceUtil.getString(getResources(), R.string.add_point));
        }
    }

    public void showHorizontalPointsDialog() {
        // The allowed range comes from the current span, so it changes as points are added; the
        // picked text is parsed as an integer, and the empty suffix keeps it numeric.
        PhotoParameterSetDialog dialog = PhotoParameterSetDialog.newInstance(ResourceUtil.getString(getResources(), R.string.black_card_set_point_num_hor),
                computeMinHorizontalPoints(), computeMaxHorizontalPoints(), horizontalPoints, "");
        dialog.dialogListener = (picker, text) -> {
            this.horizontalPoints = Integer.valueOf(text);
            updatePointLabels();
        };
        dialog.showDialog(getChildFragmentManager());
    }

    public void showVerticalPointsDialog() {
        PhotoParameterSetDialog dialog = PhotoParameterSetDialog.newInstance(ResourceUtil.getString(getResources(), R.string.black_card_set_point_num_ver),
                computeMinVerticalPoints(), computeMaxVerticalPoints(), verticalPoints, "");
        dialog.dialogListener = (picker, text) -> {
            this.verticalPoints = Integer.valueOf(text);
            updatePointLabels();
        };
        dialog.showDialog(getChildFragmentManager());
    }

    /**
     * Only the yaw span depends on the direction, so only the horizontal count is recomputed.
     */
    public final void applyDirection(int mode) {
        panoramaView.setPhotoDirection(mode);
        updateHorizontalLabel();
    }

    public final void updatePointLabels() {
        horizontalPointsText.setText(String.valueOf(horizontalPoints));
        verticalPointsText.setText(String.valueOf(verticalPoints));
    }

    public final void updateHorizontalLabel() {
        horizontalPoints = computeHorizontalPoints();
        horizontalPointsText.setText(String.valueOf(horizontalPoints));
    }

    public void showDirectionDialog() {
        PhotoParameterSetDialog dialog = PhotoParameterSetDialog.newInstanceWithData(
                ResourceUtil.getString(getResources(), R.string.black_card_set_photo_direction),
                directionOptions,
                directionIndex
        );
        dialog.dialogListener = (index, text) -> {
            this.directionIndex = index;
            this.directionText.setText(text);
            applyDirection(this.directionIndex);
        };
        dialog.showDialog(getChildFragmentManager());
    }

    public void showIntervalDialog() {
        // Offers 1 to 31 with an "s" suffix; the first callback argument is stored as the interval
        // in seconds.
        PhotoParameterSetDialog dialog = PhotoParameterSetDialog.newInstance(ResourceUtil.getString(getResources(), R.string.black_card_set_interval_time), 1, 31, intervalSeconds, "s");
        dialog.dialogListener = (index, text) -> {
            this.intervalSeconds = index;
            this.intervalText.setText(String.format("%ss", intervalSeconds));
        };
        dialog.showDialog(getChildFragmentManager());
    }

    /**
     * Both checks allow a call before the views are bound. The listener is told to dismiss first,
     * then the view's points and its listener are cleared.
     */
    public final void releaseResources() {
        if (listener != null) {
            listener.dismiss();
        }
        if (panoramaView != null) {
            panoramaView.reset();
            panoramaView.clearListener();
        }
    }

    @Override
    public void afterPause() {
        // Polling stops while paused and restarts in afterResume, so the device is queried only
        // while the fragment is in the foreground.
        TimerHelper.cancelQuietly(timerDisposable);
    }

    @Override
    public void afterResume() {
        startTimer();
    }

    public final void startTimer() {
        // Starts with no delay and ticks every 1000 ms; each tick requests the current angle for
        // the cursor, and errors are ignored.
        timerDisposable = TimerHelper.startIntervalUnbounded(0L, 1000L, new TimerHelper.SafeTimerListener() {
            @Override
            public void onTick(Long tick) {
                BlackCardPanoramicFragment.this.queryDeviceState();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void afterDestroy() {
        paused = true;
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    public void setListener(BlackCardPanoramicListener listener) {
        this.listener = listener;
    }

    public void dispatchPanoramaTask(List<WayPoints> wayPoints) {
        // Resetting the view here also calls listener.dismiss before the task is handed over.
        this.releaseResources();
        UiUtils.delayClickTimer(200L);
        // The interval is passed in milliseconds, so 3 seconds becomes 3000; the counts and the
        // direction are set on the params after construction.
        TimeLapseParams taskParams = new TimeLapseParams(5, wayPoints, this.intervalSeconds * 1000, 0L, 1, true);
        taskParams.numHor = horizontalPoints;
        taskParams.numVer = verticalPoints;
        taskParams.clockwise = directionIndex == 0;
        if (listener != null) {
            listener.onCaptureTask(taskParams);
        }
    }

    public final void startTimedCapture(int seconds, List<WayPoints> wayPoints) {
        // The interval is saved to settings as a string before the task is dispatched.
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setPanoIntervalTime(seconds + "");
        dispatchPanoramaTask(wayPoints);
    }

    /**
     * onCaptureTask receives the finished task; dismiss is called both on close and before each
     * dispatch.
     */
    public interface BlackCardPanoramicListener {
        void onCaptureTask(TimeLapseParams timeLapseParams);

        void dismiss();
    }
}
