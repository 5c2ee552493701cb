/*
 * Hosts a camera settings dialog whose radio group picks one of several tabs (camera, PTZ,
 * calibration, general, live) and shows that tab in a single content frame. Each checked radio's
 * String tag goes to the presenter's showTab, and the presenter calls back into the show methods
 * here. Those methods build each panel once, keep it in a field, and swap it in through
 * switchContent. The presenter supplies data through callbacks such as showScenes, showAxisParams
 * and showStatus, and every user action in the panels is routed back to it. applyOrientation and
 * adjustDialogSize rotate and resize the content for four device orientations, and panoStopTime is
 * shared between the pano picker, the reset button and onDetach.
 */
package com.dorratec.zyplay.app.camera.menus.setup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.device.DeviceManager;
import com.dorratec.live.data.LivePlatform;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.menus.BaseMenuDialogFragment;
import com.dorratec.zyplay.app.camera.menus.camera.ResolutionAdapter;
import com.dorratec.zyplay.app.camera.menus.live.LiveStartDialog;
import com.dorratec.zyplay.app.camera.menus.ptz.CreateSceneDialog;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;
import com.dorratec.zyplay.app.device.dc.SybeNixActivity;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;

import app.callback2.ValueCallback2;

import config.CameraConfigs;

import app.camera.data.SettingsPreferences;

import app.databinding.CameraSetupBinding;
import app.databinding.LiveTabBinding;
import app.databinding.RtmpUrlBinding;
import app.databinding.ViewRtmpStartBinding;

import java.util.Objects;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.camera.setup.HoriPickerResetListener;
import app.camera.setup.HoriPickerResetOnCancelListener;
import app.camera.setup.PickerDismissListener;
import app.camera.setup.PickerSubmitListener;
import app.camera.setup.SetupDialogClickListener;
import app.camera.setup.SetupItemClickListener;
import app.camera.setup.SetupOptionListener;
import app.camera.setup.SixSideCalibrationView;

import app.muxer.UiUtils;

/**
 * 相机设置对话框
 */
public class SetupDialogFragment extends BaseMenuDialogFragment implements SetupContract.View, RadioGroup.OnCheckedChangeListener {

    public static final String TAG = "SetupDialogFragment";

    /**
     * Assigned only through setPresenter; every panel listener and callback in this class goes
     * through it, so it must be set before initListeners runs.
     */
    public SetupContract.Presenter presenter;

    public CameraSetupBinding binding;

    /**
     * Each radio button carries a String tag naming a tab; onCheckedChanged passes that tag to
     * presenter.showTab.
     */
    public RadioGroup modeRadioGroup;

    /**
     * Holds exactly one panel at a time, because switchContent empties it before adding.
     */
    public FrameLayout contentContainer;
    /**
     * Panels are null until their tab is first shown, and after that each one is reused.
     */
    public View cameraPanel;

    public View ptzPanel;
    public View calibrationPanel;
    public View generalPanel;
    public View livePanel;

    /**
     * Maps a scene name to a map from direction to its value view; it is filled by
     * getPtzPanelView. For the "reverse" scene the views are CheckBoxes (showScenes casts them),
     * and it stays null until the PTZ panel has been built.
     */
    public Map<String, Map<String, TextView>> ptzValueViews;

    /**
     * These four views are looked up again on every getGeneralPanelView call and are null before
     * then. showStatus writes deviceNameText, showSerial writes deviceModelText, showBitrate
     * writes softwareVersionText and showDeviceName writes deviceSnText.
     */
    public TextView deviceNameText;
    public TextView deviceModelText;
    public TextView softwareVersionText;
    public TextView deviceSnText;

    /**
     * Holds the last MotorCalibrationView shown; onDismiss calls onClose on it.
     */
    public MotorCalibrationView modePopup;

    /**
     * Holds the selected pano interval as the picker's display string. It is loaded from
     * preferences, replaced on each picker selection, set to "0.0s" by the camera reset button,
     * and written back in onDetach only when it is non-null.
     */
    public String panoStopTime;

    public boolean editPtzMode;

    /**
     * Comes from the "sceneModeName" argument and is null when no arguments were given; it is
     * passed to loadScene and saveScene.
     */
    public String sceneModeName;
    /**
     * Computed by adjustDialogSize for orientations 0 and 2 only; applyOrientation uses it as the
     * content translation in those orientations.
     */
    public int panoOffset;
    /**
     * rtmpView is the RTMP start view, and deviceNameView holds the RTMP URL input. Both are built
     * on first use and kept.
     */
    public View rtmpView;
    public View deviceNameView;

    /**
     * Each instance gets its own SetupDialogPresenter bound to this view; the presenter field
     * itself is assigned only in setPresenter.
     */
    public SetupDialogFragment() {
        new SetupDialogPresenter(this);
    }

    public static SetupDialogFragment newInstance() {
        return new SetupDialogFragment();
    }

    /**
     * Arguments store the first tab's tag and the scene name. With arguments, initListeners checks
     * the PTZ radio whatever the tag is.
     */
    public static SetupDialogFragment newInstance(String tag, String name) {
        Bundle args = new Bundle();
        args.putString("showViewTag", tag);
        args.putString("sceneModeName", name);
        SetupDialogFragment fragment = new SetupDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_camera_setup;
    }

    @Override
    public void setPresenter(@NonNull SetupContract.Presenter presenter) {
        // A null presenter throws NullPointerException with the given message.
        this.presenter = Objects.requireNonNull(presenter, "presenter == null");
    }

    /**
     * Portrait uses 96% of the width and 68% of the height, landscape uses 68% and 75%; for
     * example, a 1080x2340 portrait parent gives 1036x1591 after truncation.
     */
    @Override
    public Size calculateContentSize(int parentWidth, int parentHeight) {
        if (Windows.isPortrait(getActivity())) {
            return new Size((int) (parentWidth * 0.96), (int) (parentHeight * 0.68));
        } else {
            return new Size((int) (parentWidth * 0.68), (int) (parentHeight * 0.75));
        }
    }

    @Override
    public void applyWindowGravity(Window window, int orientation) {
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void initView(View view) {
        this.binding = CameraSetupBinding.bind(view);
        this.modeRadioGroup = binding.setupTitleRadioGroup;
        this.contentContainer = binding.setupContentFrame;
    }

    @Override
    public void initListeners(View view) {
        // The first tab comes from showViewTag when arguments exist, and the camera tab otherwise.
        if (getArguments() != null) {
            this.sceneModeName = getArguments().getString("sceneModeName");
            presenter.showTab(getArguments().getString("showViewTag"));
            modeRadioGroup.check(R.id.setup_title_ptz_radio);
        } else {
            presenter.showTab("camera");
            modeRadioGroup.check(R.id.setup_title_camera_radio);
        }

        // Posting defers presenter.start until the radio group's queued work runs, which is after
        // the initial tab and radio state have been set above.
        modeRadioGroup.post(() -> presenter.start());
    }

    @Override
    public void initExtras(View view) {
        modeRadioGroup.setOnCheckedChangeListener(this);
        // Whenever the dialog regains focus, fullscreen and immersive-sticky flags are applied
        // again on the activity window, so its system bars stay hidden while the dialog is up.
        getView().getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    Window window = getActivity().getWindow();
                    if (window != null) {
                        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                }
            }
        });
    }

    @Override
    public CameraView getCameraView() {
        // The host must be a CameraActivity2; any other activity makes the cast throw.
        return ((CameraActivity2) getActivity()).getCameraView();
    }

    @Override
    public void refreshCameraSettings() {
        // Checks exactly the quality child whose tag equals the stored key and unchecks the
        // others. Every child of video_quality_layout must be a CheckedTextView, and cameraPanel
        // must already exist.
        String key = SettingsPreferences.Holder.INSTANCE.getVideoQuality();
        ViewGroup group = (ConstraintLayout) cameraPanel.findViewById(R.id.video_quality_layout);
        for (int i = 0; i < group.getChildCount(); i++) {
            CheckedTextView ctv = (CheckedTextView) group.getChildAt(i);
            ctv.setChecked(key.equals(ctv.getTag()));
        }
    }

    @Override
    public void showDeviceName(String name) {
        // A null or empty name leaves the previous text in place.
        if (!TextUtils.isEmpty(name)) {
            deviceSnText.setText(name);
        }
    }

    @Override
    public void showName(String bitrate) {
        // Builds a ResolutionBean from the camera's current record width, height and fps, then
        // hands it with the given string to applyVideoQuality. It returns without effect when
        // detached or when no record size is set; the reset button calls it with "quality".
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        CameraView cameraView = ((CameraActivity2) activity).getCameraView();
        CameraConfigs.CameraConfig recordSize = cameraView.getRecordSize().get();
        if (recordSize == null) {
            return;
        }
        int frameRate = recordSize.getFps();
        ResolutionAdapter.ResolutionBean rb = new ResolutionAdapter.ResolutionBean(recordSize.size.getWidth(),
                recordSize.size.getHeight(), frameRate);
        presenter.applyVideoQuality(rb, bitrate);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter's reset runs first, and the stored pano interval is written after it.
        presenter.resetSettings();
        // The pano interval is persisted on detach when it was loaded, after the presenter has
        // reset its settings.
        if (panoStopTime != null) {
            SettingsPreferences.Holder.INSTANCE.setPanoIntervalTime(panoStopTime);
        }
    }

    /**
     * Returns this so it can be chained after newInstance; the value is read when the PTZ save
     * button is clicked.
     */
    public SetupDialogFragment setEditPtzMode(boolean editPtzMode) {
        this.editPtzMode = editPtzMode;
        return this;
    }

    @Override
    public void applyOrientation(int orientation) {
        int childRotation = 90;
        // degree is the content rotation: orientation 0 gives 270, 2 gives 90 and then -90 after
        // the correction below, 1 gives 180 and then 0, and 3 gives 0.
        int degree = (3 - orientation) * 90;
        adjustDialogSize(orientation);

        int groupRotation = 180;
        int offset;
        switch (orientation) {
            // In orientations 0 and 2 the tab strip is turned 180 degrees and each tab 90 degrees,
            // and the content is shifted by panoOffset. In 1 and 3 nothing is rotated or shifted.
            case 0:
                offset = panoOffset;
                contentView.animate().rotation(0);
                break;
            case 2:
                offset = panoOffset;
                contentView.animate().rotation(180);
                degree -= 180;
                break;
            // For 1 and 3 only the outer content view flips, by 180 or 0 degrees; any other value
            // leaves it as it was and uses (3 - orientation) * 90 for the content.
            default:
                if (orientation == 1) {
                    contentView.animate().rotation(180);
                    degree -= 180;
                } else if (orientation == 3) {
                    contentView.animate().rotation(0);
                }
                offset = 0;
                childRotation = 0;
                groupRotation = 0;
                break;
        }

        // A duration of 0 makes each rotation jump to its target at once.
        modeRadioGroup.animate().rotation(groupRotation).setDuration(0);
        for (int i = 0; i < modeRadioGroup.getChildCount(); i++) {
            modeRadioGroup.getChildAt(i).animate().rotation(childRotation).setDuration(0);
        }

        // The translation is applied to x and, negated, to y so the rotated frame is centred. The
        // end listener clears the inherited firstShow flag after the first apply.
        contentContainer.animate().rotation(degree).translationX(offset).translationY(-offset).setDuration(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        SetupDialogFragment.this.firstShow = false;
                    }
                });
    }

    /**
     * Resizes the dialog window to the screen in a way that matches applyOrientation. It does
     * nothing while there is no dialog or window.
     */
    public final void adjustDialogSize(int orientation) {
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            Size screenSize = Windows.getScreenSize(getActivity());
            int width;
            int height;

            // For orientations other than 0 and 2, the window is 68% by 75% of the screen, and the
            // frame is the window width minus 59dp by the full window height.
            if (orientation != 0 && orientation != 2) {
                width = (int) (screenSize.getWidth() * 0.68);
                height = (int) (screenSize.getHeight() * 0.75);

                contentContainer.getLayoutParams().width = width - DensityUtil.dp2px(59.0F);
                contentContainer.getLayoutParams().height = height;
            } else {
                // For orientations 0 and 2 the frame is rotated by plus or minus 90 degrees, so
                // its width and height are swapped against the window. On a 2340x1080 screen the
                // window is 1170x1036, the frame is 1036 wide and 1170 minus 58dp tall, and at 3x
                // density panoOffset is (1170 - 1036 - 177) / 2 = -21.
                width = (int) (screenSize.getWidth() * 0.50);
                height = (int) (screenSize.getHeight() * 0.96);

                contentContainer.getLayoutParams().width = height;
                contentContainer.getLayoutParams().height = width - DensityUtil.dp2px(58.0F);
                panoOffset = (width - height - DensityUtil.dp2px(59.0F)) / 2;
            }

            window.setLayout(width, height);
            // Setting the mutated params again requests a new layout with the new frame size.
            contentContainer.setLayoutParams(contentContainer.getLayoutParams());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The motor calibration view is closed before the dialog finishes dismissing.
        if (modePopup != null) {
            modePopup.onClose();
        }
        super.onDismiss(dialog);
    }

    /**
     * Fills the camera mode picker according to the model: SMOOTH4 gets the professional list, P1
     * gets a list chosen by an asynchronous connection check, and all other models get the simple
     * list.
     */
    public final void initCameraModePicker() {
        HoriPicker cameraModePicker = cameraPanel.findViewById(R.id.camera_mode_picker);
        Model model = DeviceManager.DeviceHolder.getInstance().getDevice().model;
        switch (model) {
            case SMOOTH4:
                cameraModePicker.setValues(ResourceUtil.getStrings(cameraModePicker, R.array.camera_mode_professsion));
                break;
            case P1:
                loadModeFromDevice(cameraModePicker);
                break;
            default:
                cameraModePicker.setValues(ResourceUtil.getStrings(cameraModePicker, R.array.camera_mode_simple));
        }
        // Index 0 does nothing, index 1 asks to switch to SybeNixActivity, and any higher index
        // asks to open ProMainActivity. Cancelling either dialog hands the picker to a reset
        // listener, and ConfirmDialog.darkStyle is a static flag set before each dialog.
        cameraModePicker.setOnItemSelectedListener(i -> {
            if (i == 0) {
                return;
            }
            if (i == 1) {
                String msg = ResourceUtil.getString(requireContext(), R.string.camera_switch_simple);
                ConfirmDialog.darkStyle = true;
                ConfirmDialog simpleModeDialog = ConfirmDialog.ofTitleMessage("", msg);
                simpleModeDialog.setCancelable(false);
                simpleModeDialog.confirmListener = () -> {
                    // The confirm callback can fire after this fragment is detached, and
                    // requireActivity would throw then.
                    if (!isAdded()) {
                        return;
                    }
                    SybeNixActivity.start(requireActivity());
                    getActivity().finish();
                };
                simpleModeDialog.cancelListener = new HoriPickerResetOnCancelListener(cameraModePicker);
                simpleModeDialog.showWithOrientation(getFragmentManager(), orientation);
            } else {
                String msg = ResourceUtil.getString(requireContext(), R.string.camera_switch_profession);
                ConfirmDialog.darkStyle = true;
                ConfirmDialog professionModeDialog = ConfirmDialog.ofTitleMessage("", msg);
                professionModeDialog.setCancelable(false);
                professionModeDialog.confirmListener = () -> {
                    getActivity().startActivity(new Intent(getActivity(), ProMainActivity.class));
                    getActivity().finish();
                };
                professionModeDialog.cancelListener = new HoriPickerResetListener(cameraModePicker);
                professionModeDialog.showWithOrientation(getFragmentManager(), orientation);
            }
        });
    }

    @Override
    public void showCameraTab() {
        switchContent(getCameraPanelView());
    }

    @Override
    public void showBitrate(String code) {
        softwareVersionText.setText(code);
    }

    @Override
    public void showCalibrationTab() {
        switchContent(getCalibrationView());
    }

    @Override
    public void highlightScene(int sceneType) {
        // A non-zero sceneType shows the save-success toast, and zero shows the save-failed toast.
        int id = sceneType != 0 ? R.string.save_success : R.string.save_failed;
        ToastUtil.show(requireContext(), id, orientation);
    }

    @Override
    public void showSerial(String serial) {
        deviceModelText.setText(serial);
    }

    @Override
    public void showMessage(int id) {
        ToastUtil.show(requireContext(), id, orientation);
    }

    @Override
    public void onUrlValid() {
        if (rtmpView == null) {
            ViewRtmpStartBinding binding = ViewRtmpStartBinding.inflate(getLayoutInflater(), null, false);
            binding.tvStart.setOnClickListener(v -> {
                TextView textView = deviceNameView.findViewById(R.id.et_rtmp_url);
                String value = textView.getText().toString();
                CameraActivity2 activity = (CameraActivity2) this.requireActivity();
                activity.showLiveStarted(LivePlatform.RTMP.getPlatformName(), value, null);
                this.dismiss();
            });
            rtmpView = binding.rootView;
        }

        switchContent(rtmpView);
    }

    @Override
    public void showAxisParams(String scene, String direction, List<Integer> axisA, List<List<Integer>> axisB, List<List<List<Integer>>> axisC) {
        TextView target = ptzValueViews.get(scene).get(direction);
        String title = presenter.axisLabel(scene, direction);
        com.bigkoo.pickerview.OptionsPickerView.Builder builder = new com.bigkoo.pickerview.OptionsPickerView.Builder(getActivity(), (options1, options2, options3, v) -> {
            String value = String.valueOf(options1) + options2 + options3;
            int num = 0;
            // An index of 10 or more adds extra digits, so (1,12,3) gives 1123. Text that fails to
            // parse, such as one too large for an int, leaves 0.
            try {
                num = Integer.valueOf(value);
            } catch (NumberFormatException e) {
                // not a number: the value stays 0
            }
            target.setText(String.valueOf(num));
            presenter.setAxisValue(scene, direction, num);
        });
        builder.a = R.layout.widget_picker_ptz;
        builder.c = (v, pickerView1) -> {
            ((TextView) v.findViewById(R.id.title_text)).setText(title);
            v.findViewById(R.id.cancel).setOnClickListener(new PickerDismissListener(pickerView1));
            v.findViewById(R.id.submit).setOnClickListener(new PickerSubmitListener(pickerView1));
        };
        builder.x = true;
        builder.q = false;
        builder.J = orientation;
        com.bigkoo.pickerview.OptionsPickerView pickerView = new com.bigkoo.pickerview.OptionsPickerView<>(builder);

        pickerView.setPicker(axisA, axisB, axisC);
        pickerView.show();

        // Preselects the wheels with the current value's digits, aligned to the right: 7 gives
        // (0,0,7), 45 gives (0,4,5) and 125 gives (1,2,5). Values of four or more characters
        // select nothing.
        String angle = String.valueOf(ThreeAxis.getValue(presenter.getAxis(scene), direction));
        if (angle.length() == 1) {
            pickerView.setSelectOptions(0, 0, Integer.valueOf(angle.substring(0, 1)));
        } else if (angle.length() == 2) {
            pickerView.setSelectOptions(0, Integer.valueOf(angle.substring(0, 1)),
                    Integer.valueOf(angle.substring(1, 2)));
        } else if (angle.length() == 3) {
            pickerView.setSelectOptions(Integer.valueOf(angle.substring(0, 1)),
                    Integer.valueOf(angle.substring(1, 2)),
                    Integer.valueOf(angle.substring(2, 3)));
        }
    }

    @Override
    public void showPtzTab() {
        switchContent(getPtzPanelView());
    }

    @Override
    public void showLiveTab() {
        // Built once. Each live-type button opens LiveStartDialog with type 1 or 2 and then
        // dismisses, allowing state loss; the RTMP button goes to SetupDialogClickListener.
        if (livePanel == null) {
            LiveTabBinding binding = LiveTabBinding.inflate(getLayoutInflater(), null, false);
            livePanel = binding.rootView;
            binding.liveTypeOneButton.setOnClickListener(v -> {
                LiveStartDialog.newInstance(1).
                        showWithOrientation(requireActivity().getSupportFragmentManager(), orientation);
                dismissAllowingStateLoss();
            });
            binding.liveTypeTwoButton.setOnClickListener(v -> {
                LiveStartDialog.newInstance(2).
                        showWithOrientation(requireActivity().getSupportFragmentManager(), orientation);
                dismissAllowingStateLoss();
            });
            binding.rtmpButton.setOnClickListener(new SetupDialogClickListener(this));
        }
        switchContent(livePanel);
    }

    public final void showScenePopup() {
        // A new MotorCalibrationView is made on each call and replaces modePopup, so onDismiss
        // closes only the latest one.
        MotorCalibrationView view = new MotorCalibrationView(getActivity());
        modePopup = view;
        view.backListener = new SetupOptionListener(this);
        view.setStartRotation(orientation);
        switchContent(modePopup);
    }

    @Override
    public void showScenes(Map<String, ThreeAxis> scenes) {
        // Returns when detached. Otherwise, for each scene, every direction registered in
        // ptzValueViews gets its value from ThreeAxis.getValue. This needs getPtzPanelView to have
        // filled the map.
        if (getContext() == null) {
            return;
        }
        for (Map.Entry<String, ThreeAxis> entry : scenes.entrySet()) {
            String scene = entry.getKey();
            ThreeAxis threeAxis = entry.getValue();
            Map<String, TextView> axisValueViews = ptzValueViews.get(scene);
            for (Map.Entry<String, TextView> entry1 : axisValueViews.entrySet()) {
                String key = entry1.getKey();
                int value = ThreeAxis.getValue(threeAxis, key);
                // Reverse views are CheckBoxes, and they are checked exactly when the value is 1.
                if (scene.equals("reverse")) {
                    CheckBox checkBox = (CheckBox) entry1.getValue();
                    checkBox.setChecked(value == 1);
                } else {
                    entry1.getValue().setText(String.valueOf(value));
                }
            }
        }
    }

    @Override
    public void showSceneDetails(Map<String, ThreeAxis> config) {
        CreateSceneDialog.newInstanceWithLayout(0, config)
                .showWithOrientation(getFragmentManager(), orientation);
    }

    @Override
    public int getStyleRes() {
        return R.style.DialogAnimationsFade;
    }

    /**
     * 显示设备名称
     */
    @Override
    public void showStatus(String name) {
        deviceNameText.setText(name);
    }

    /**
     * 显示云台参数tab
     */
    public View getPtzPanelView() {
        // The table, reset and save buttons are looked up once, when the panel is first built.
        if (this.ptzPanel == null) {
            this.ptzPanel = UiUtils.inflateWithParent(getActivity(), R.layout.widget_setup_ptz, null, false);
            TableLayout tableLayout = (TableLayout) ptzPanel.findViewById(R.id.setup_ptz_tableLayout);
            Button reset = (Button) ptzPanel.findViewById(R.id.reset);
            Button save = (Button) ptzPanel.findViewById(R.id.submit);

            // There is one map per scene key; every tag in the table must split into one of these
            // six scene names.
            ptzValueViews = new HashMap<>(6);
            ptzValueViews.put("follow", new HashMap<>(3));
            ptzValueViews.put("control", new HashMap<>(3));
            ptzValueViews.put("smoothness", new HashMap<>(3));
            ptzValueViews.put("trimming", new HashMap<>(3));
            ptzValueViews.put("dead", new HashMap<>(3));
            ptzValueViews.put("reverse", new HashMap<>(3));

            int rowCount = tableLayout.getChildCount();
            for (int i = 0; i < rowCount; i++) {
                TableRow tableRow = (TableRow) tableLayout.getChildAt(i);
                for (int j = 0; j < tableRow.getChildCount(); j++) {
                    View tvItem = tableRow.getChildAt(j);
                    // A cell is either the value view itself or a LinearLayout whose second child
                    // is the value view.
                    if (tvItem instanceof LinearLayout) {
                        LinearLayout llItem = (LinearLayout) tvItem;
                        tvItem = llItem.getChildAt(1);
                    }
                    String tag = (String) tvItem.getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        // The presenter splits the tag into scene (index 0) and direction (index
                        // 1); clicking the cell asks the presenter to configure that axis.
                        String scene = presenter.splitTags(tag)[0];
                        String direction = presenter.splitTags(tag)[1];
                        tvItem.setOnClickListener(v -> presenter.configureAxis(scene, direction));
                        ptzValueViews.get(scene).put(direction, (TextView) tvItem);
                    }
                }
            }

            // The scene is loaded only after the map is complete, so values pushed back through
            // showScenes find their views.
            presenter.loadScene(sceneModeName);

            reset.setOnClickListener(v -> presenter.loadDefaultSettings());
            save.setOnClickListener(v -> presenter.saveScene(sceneModeName, editPtzMode));
        }
        return this.ptzPanel;
    }

    /**
     * A view can have only one parent, and adding one that is still attached throws. Removing
     * everything first lets cached panels be shown again later.
     */
    public void switchContent(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view);
    }

    public View getGeneralPanelView() {
        if (generalPanel == null) {
            generalPanel = UiUtils.inflateWithParent(getActivity(), R.layout.widget_setup_general, null, false);
        }
        // These lookups run on every call, even when the panel is cached, so the four fields
        // always point into the current general panel.
        this.deviceNameText = (TextView) generalPanel.findViewById(R.id.camera_setup_general_device_name_text);
        this.deviceModelText = (TextView) generalPanel.findViewById(R.id.camera_setup_general_device_model_text);
        this.softwareVersionText = (TextView) generalPanel.findViewById(R.id.camera_setup_general_software_version_text);
        this.deviceSnText = (TextView) generalPanel.findViewById(R.id.camera_setup_general_device_sn_text);
        return generalPanel;
    }

    @Override
    public void clearGeneral() {
        switchContent(getGeneralPanelView());
    }

    public final boolean isDeviceConnected() {
        return DeviceManager.isDeviceConnected();
    }

    public View getCameraPanelView() {
        if (cameraPanel == null) {
            // cameraPanel must be assigned before the two init methods run, because both look up
            // their pickers in it.
            cameraPanel = UiUtils.inflateWithParent(getActivity(), R.layout.widget_setup_camera, null, false);

            initPanoIntervalPicker();
            initCameraModePicker();

            Button reset = cameraPanel.findViewById(R.id.camera_resetConfigurations_button);
            // Reset reapplies the current record size with "quality", resets the pano picker, and
            // sets panoStopTime to "0.0s", which onDetach then stores.
            reset.setOnClickListener(v -> {
                showName("quality");
                HoriPicker picker = cameraPanel.findViewById(R.id.panoramic_stop_time_picker);
                picker.reset();
                panoStopTime = "0.0s";
            });

            // Each video quality child gets a click listener keyed by its own tag, and the stored
            // quality is then marked as checked.
            ViewGroup group = (ConstraintLayout) cameraPanel.findViewById(R.id.video_quality_layout);
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                String key = (String) child.getTag();
                child.setOnClickListener(new SetupItemClickListener(this, key));
            }
            refreshCameraSettings();
        }
        return this.cameraPanel;
    }

    public View getCalibrationView() {
        if (this.calibrationPanel == null) {
            this.calibrationPanel = UiUtils.inflateWithParent(getActivity(), R.layout.widget_setup_calibration, null, false);

            View view = calibrationPanel.findViewById(R.id.camera_setup_calibration_six_side_button);
            // Both calibration buttons share menuClickListener, which first checks the device
            // connection.
            view.setOnClickListener(menuClickListener);
            View motor = calibrationPanel.findViewById(R.id.camera_setup_calibration_motor_button);
            motor.setOnClickListener(menuClickListener);
        }
        return calibrationPanel;
    }

    public final void initPanoIntervalPicker() {
        HoriPicker picker = cameraPanel.findViewById(R.id.panoramic_stop_time_picker);
        // Each selection stores the picker's current display string in panoStopTime.
        picker.setOnItemSelectedListener(i -> panoStopTime = picker.getSeletedValue());

        // The stored interval is matched against the string array, and the first equal item is
        // selected. If nothing matches, the picker keeps its default selection.
        panoStopTime = SettingsPreferences.Holder.INSTANCE.getPanoIntervalTime();
        String[] items = ResourceUtil.getStringArray(requireContext(), R.array.camera_pano_interval_time);
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            if (panoStopTime.equals(item)) {
                picker.setSelectedItem(i);
                break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // The checked radio's tag names the tab that the presenter should show.
        String tag = (String) radioGroup.findViewById(i).getTag();
        presenter.showTab(tag);
    }

    public final void loadModeFromDevice(HoriPicker cameraModePicker) {
        // The answer arrives through a callback: connected gives the professional list, while not
        // connected or an error gives the simple list.
        DeviceManager.DeviceHolder.getInstance().checkConnected(new ValueCallback2<Boolean>() {
            @Override
            public void call(Boolean connected) {
                if (cameraModePicker == null) {
                    return;
                }
                if (connected) {
                    cameraModePicker.setValues(ResourceUtil.getStrings(cameraModePicker, R.array.camera_mode_professsion));
                } else {
                    cameraModePicker.setValues(ResourceUtil.getStrings(cameraModePicker, R.array.camera_mode_simple));
                }
            }

            @Override
            public void onError2(Throwable throwable) {
                if (cameraModePicker != null) {
                    cameraModePicker.setValues(ResourceUtil.getStrings(cameraModePicker, R.array.camera_mode_simple));
                }
            }
        });
    }

    public View.OnClickListener menuClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // When no device is connected, a toast shows at the clicked button and nothing opens.
            // Otherwise the six-side button opens SixSideCalibrationView and any other button
            // opens the motor calibration view.
            if (!isDeviceConnected()) {
                ToastUtil.showAt(v, R.string.camera_hint_unconnected, orientation);
                return;
            }
            if (v.getId() == R.id.camera_setup_calibration_six_side_button) {
                showProfilePanel();
            } else {
                showScenePopup();
            }
        }
    };

    public final void showProfilePanel() {
        // A new SixSideCalibrationView is created on every call.
        switchContent(new SixSideCalibrationView(getActivity()));
    }

    public final void showDeviceNamePanel() {
        // Built once so the typed URL survives tab switches; confirm sends the typed URL to
        // presenter.checkRtmpUrl.
        if (deviceNameView == null) {
            RtmpUrlBinding binding = RtmpUrlBinding.inflate(getLayoutInflater(), null, false);
            binding.confirmButton.setOnClickListener(v -> {
                String url = binding.urlInput.getText().toString();
                presenter.checkRtmpUrl(url);
            });
            deviceNameView = binding.rootView;
        }
        switchContent(deviceNameView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is released here; the panel fields keep their views.
        binding = null;
    }
}
