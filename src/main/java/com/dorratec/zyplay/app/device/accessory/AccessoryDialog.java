/*
 * Shows a fixed-size dialog for a scene value and stores the answer in that scene's SceneFlags.
 * The static show method skips the dialog when the scene was already asked, calling the listener
 * with a null dialog if the stored switch is on; otherwise it configures a new dialog with scenes,
 * connection state and listener. The toggle records the asked flag and the two buttons record the
 * switch flag, so later show calls for the same scene read back these choices. Scene and
 * connection state survive recreation through the saved-state bundle.
 */
package com.dorratec.zyplay.app.device.accessory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.ProBaseDialogFragment;

import databinding.AccessoryDialogBinding;
import accessory.SceneFlags;

public class AccessoryDialog extends ProBaseDialogFragment {
    /** The scenes the dialog asks in: the accessory's plain question, and the switch to the camera once the gimbal dropped. */
    public static final int DEFAULT_TYPE = 0;
    public static final int STATE_MESSAGE_SWITCH_TO_CAMERA = 1;
    /**
     * Copied into scenes when each instance is created, so changing it later does not affect
     * existing dialogs.
     */
    public static int defaultScene;
    public static int initialState = 0x01;
    /**
     * Bundle keys under which scenes and connected are saved and restored across recreation.
     */
    private static final String KEY_SCENES = "scenes";
    private static final String KEY_CONNECTED = "connected";

    public interface DismissListener {
        /**
         * Receives null when show skips the dialog because the scene's switch is already on, and
         * the dialog itself when confirm is pressed.
         */
        void onDismissed(@Nullable DialogFragment dialog);
    }

    public TextView hintView;
    public Button offButton, onButton;
    public ImageView statusIcon;
    public AccessoryDialogBinding binding;

    public DismissListener listener;
    public boolean connected;
    public int scenes = defaultScene;

    /**
     * Needs binding set, so it runs only from onCreateView after bind.
     */
    private void bindViews() {
        hintView = binding.hintView;
        offButton = binding.offButton;
        onButton = binding.onButton;
        statusIcon = binding.statusIcon;

        binding.toggle.setOnClickListener(this::onToggleClicked);
        offButton.setOnClickListener(v -> cancel());
        onButton.setOnClickListener(v -> confirm());
    }

    public static AccessoryDialog newInstance() {
        return new AccessoryDialog();
    }

    public static void show(FragmentManager fm, int scenes, boolean connected, DismissListener listener) {
        // Example: a scene already asked with switch on calls the listener with null and shows
        // nothing; asked with switch off returns with no call; not asked shows a new dialog.
        if (SceneFlags.forScene(scenes).isAsked()) {
            if (SceneFlags.forScene(scenes).isSwitchOn()) {
                listener.onDismissed(null);
            }
            return;
        }

        AccessoryDialog dialog = new AccessoryDialog();
        dialog.setScenes(scenes);
        dialog.setConnected(connected);
        dialog.setListener(listener);
        dialog.showDialog(fm);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pro_accessory;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Saved values override what the setters gave, falling back to the current fields when
            // a key is absent.
            scenes = savedInstanceState.getInt(KEY_SCENES, scenes);
            connected = savedInstanceState.getBoolean(KEY_CONNECTED, connected);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SCENES, scenes);
        outState.putBoolean(KEY_CONNECTED, connected);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = AccessoryDialogBinding.bind(view);
        bindViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone; onCreateView binds it again next time.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so hint and icon follow the connected value set before
        // showing or restored from saved state.
        hintView.setText(getHintResId());
        statusIcon.setSelected(connected);
    }

    @Override
    public void initViews() {
        // Back press and outside touches do not close it, so only the on and off buttons do.
        setCancelable(false);

        offButton.setSelected(false);
        onButton.setSelected(true);
    }

    @Override
    public void setWindowSize(Window window) {
        // Square window, 250 dp converted to pixels on each side.
        int width = DensityUtil.dp2px(250.f);
        window.setLayout(width, width);
    }

    public void onToggleClicked(View v) {
        // The new selection is both the toggle's look and the asked flag saved for this scene.
        boolean selected = !v.isSelected();
        v.setSelected(selected);
        saveAskedState(selected);
    }

    public void confirm() {
        // With a listener set, confirm does not dismiss the dialog itself. It passes the dialog to the listener.
        applySwitchState(true);
        if (listener != null) {
            listener.onDismissed(this);
        } else {
            dismiss();
        }
    }

    public void cancel() {
        this.dismiss();
        // Dismisses first, then stores the switch as off; no listener is called on cancel.
        applySwitchState(false);
    }

    public final void applySwitchState(boolean on) {
        // Flags are looked up by the current scenes value, so setScenes must run before a button
        // is pressed.
        SceneFlags sceneFlags = SceneFlags.forScene(scenes);
        sceneFlags.setSwitchOn(on);
    }

    public final void saveAskedState(boolean asked) {
        SceneFlags sceneFlags = SceneFlags.forScene(scenes);
        sceneFlags.setAsked(asked);
    }

    public final int getHintResId() {
        return connected ? R.string.pro_accessory_hint_connected : R.string.pro_accessory_hint_disconnected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public void setScenes(int scenes) {
        this.scenes = scenes;
    }
}
