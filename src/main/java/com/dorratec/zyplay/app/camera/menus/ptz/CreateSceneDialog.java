/*
 * Collects a name for a new PTZ scene mode and stores the position map it was created with under
 * that name. The factories put the layout id and the map into the fragment arguments; initData
 * reads the map back and opens a SceneModeManager, which onDestroy closes. The dialog is its own
 * TextWatcher, so the OK button follows whether the input is empty. save rejects a duplicate name,
 * inserts the mode, hands the map to PtzSceneModeManager, selects the mode, publishes the name
 * through NameViewModel and dismisses. applyOrientation resizes the window and rotates the content
 * to match the device rotation.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.LayoutRes;

import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.BaseMenuDialogFragment;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import app.databinding.EditDialogBinding;
import viewmodel.ViewModelLocator;
import app.repository2.PtzSceneModeManager;
import app.camera.data.SceneModeManager;
import app.viewmodel2.NameViewModel;

import java.io.Serializable;
import java.util.Map;

public class CreateSceneDialog extends BaseMenuDialogFragment implements TextWatcher {

    public static final String TAG = "CreateSceneDialog";
    public EditText et_dialog_input;
    public Button btn_dialog_cancel;
    public Button btn_dialog_ok;

    public Map<String, ThreeAxis> positionMap;
    public EditDialogBinding mBinding;

    /**
     * A layout id of 0 makes getLayoutId fall back to the default scene layout. The map is cast to
     * Serializable, so the Map passed in must be a serializable implementation or the cast throws
     * ClassCastException.
     */
    public static CreateSceneDialog newInstanceWithLayout(@LayoutRes int layoutResId, Map<String, ThreeAxis> positions) {
        Bundle args = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<String, Object>("layoutResId", layoutResId));
        args.putSerializable("configMap", (Serializable) positions);
        CreateSceneDialog fragment = new CreateSceneDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static CreateSceneDialog newInstance(Map<String, ThreeAxis> positions) {
        return newInstanceWithLayout(0, positions);
    }

    @Override
    public Size calculateContentSize(int screenWidth, int screenHeight) {
        if (Windows.isPortrait(getActivity())) {
            return new Size((int) (screenWidth * 0.86), (int) (screenHeight * 0.58));
        }
        return new Size((int) (screenWidth * 0.5), (int) (screenHeight * 0.5));
    }

    @Override
    public void applyWindowGravity(Window window, int orientation) {
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Needs initData to have set sceneStore and positionMap first. On a duplicate name or a failed
     * insert it shows a toast and returns without dismissing, so the user can edit and retry. The
     * scene-mode and crane-event steps run only after a successful insert.
     */
    public final void save() {
        Log.i(TAG, positionMap.toString());
        String name = et_dialog_input.getText().toString();
        // Names are unique in the store, so an existing name stops the save before any insert is
        // tried.
        if(sceneStore.modeExists(name)){
            ToastUtil.show(requireContext(), R.string.ptz_pattern_name_already_exits, orientation);
            return;
        }
        boolean bRet = sceneStore.insertMode(et_dialog_input.getText().toString(), positionMap);
        if(!bRet){
            ToastUtil.show(requireContext(), R.string.failed_to_save_scene_mode, orientation);
            return;
        }
        ToastUtil.show(requireContext(), R.string.ptz_pattern_saved, orientation);
        // Makes the saved map the active scene and then resubscribes to crane events.
        PtzSceneModeManager.INSTANCE.setSceneMode(positionMap);
        CameraUtils.subscribeCraneEvents();
        sceneStore.selectMode(name);
        NameViewModel model = ViewModelLocator.get(getActivity(), NameViewModel.class);
        model.setName(name);
        dismiss();
    }

    public SceneModeManager sceneStore;

    // Sizes the window for the rotation and returns the translation that keeps the rotated content centered
    public final int applyRotationLayout(Window window, int orientation){
        Size screen = Windows.getScreenSize(getActivity());
        int width, height, offset;
        // Rotations 0 and 2 swap the window sides. On a 1080x2340 screen the window becomes
        // 1170x540, the content is laid out 540 wide and 1170 high, and offset is (540 - 1170) / 2
        // = -315; rotations 1 and 3 use 540x1170 with offset 0.
        if(orientation == 0 || orientation == 2){
            width = screen.getHeight() / 2;
            height = screen.getWidth() / 2;
        }else {
            width = screen.getWidth() / 2;
            height = screen.getHeight() / 2;
        }
        window.setLayout(width, height);
        if(orientation == 0 || orientation == 2){
            offset = (height - width) / 2;
            contentView.getLayoutParams().width = height;
            contentView.getLayoutParams().height = width;
        }else {
            offset = 0;
            contentView.getLayoutParams().width = width;
            contentView.getLayoutParams().height = height;
        }
        // Setting the same params object again is what makes the view lay itself out with the new
        // size.
        contentView.setLayoutParams(contentView.getLayoutParams());
        return offset;
    }

    @Override
    public int getLayoutId() {
        if(getArguments() != null){
            // getInt returns 0 when the key is missing, so a missing key and an explicit 0 both
            // pick the default layout.
            int layoutResId = getArguments().getInt("layoutResId");
            if (layoutResId != 0) {
                return layoutResId;
            }
        }
        return R.layout.dialog_camera_ptz_create_scene;
    }

    @Override
    public int getStyleRes() {
        return R.style.DialogAnimationsFade;
    }

    @Override
    public void initView(View view) {
        mBinding = EditDialogBinding.bind(view);
        btn_dialog_cancel = mBinding.btnDialogCancel;
        et_dialog_input = mBinding.etDialogInput;
        btn_dialog_ok = mBinding.btnDialogOk;
    }

    @Override
    public void initData() {
        sceneStore = new SceneModeManager();
        // Expects the arguments written by the factories. The cast is unchecked, so it relies on
        // the factory having stored a Map of ThreeAxis values.
        positionMap = (Map<String, ThreeAxis>) getArguments().getSerializable("configMap");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the store that initData opened.
        sceneStore.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view tree.
        mBinding = null;
    }

    @Override
    public void initExtras(View view) {
        btn_dialog_cancel.setOnClickListener(v -> dismiss());
        btn_dialog_ok.setOnClickListener(v -> save());
        // Until the first edit, the OK button keeps whatever enabled state the layout gives it.
        et_dialog_input.addTextChangedListener(this);
    }

    @Override
    public void initListeners(View view) {
        // Back presses and outside taps do not close the dialog; only cancel or a successful save
        // does.
        setCancelable(false);
    }

    @Override
    public void applyOrientation(int rotation) {
        final Dialog dialog = getDialog();
        if (dialog == null) return;

        final Window window = dialog.getWindow();
        if (window == null) return;

        final int offset = applyRotationLayout(window, rotation);
        final int duration = firstShow ? 0 : 200;
        contentView.animate().cancel();
        contentView.animate().rotation(90 * (3 - rotation)).translationX(-offset).translationY(offset)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        firstShow = false;
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty input disables OK, so save never runs with an empty name.
        btn_dialog_ok.setEnabled(!TextUtils.isEmpty(s));

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
