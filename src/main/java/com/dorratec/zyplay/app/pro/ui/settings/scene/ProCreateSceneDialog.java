/*
 * Lets the user name and store a scene mode built from a map of ThreeAxis settings handed in
 * through the fragment arguments. newInstance writes the map into the Bundle, initViews reads it
 * back and opens a SceneModeManager, and onCreateView binds the views and wires the save, cancel
 * and text-change listeners. Saving rejects a name that already exists, inserts the mode, applies
 * the map through PtzSceneModeManager, selects the mode, and publishes the value 7 and the name
 * through activity-scoped view models before dismissing. Remote commands are either replayed as
 * key events on this dialog's view or move focus from the name field to the save button.
 */
package com.dorratec.zyplay.app.pro.ui.settings.scene;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.control.IntValueViewModel;
import app.control.KeyEventSender;

import app.databinding.ProCreateSceneBinding;

import com.dorratec.common.util.ToastUtil;

import app.camera.data.SceneModeManager;

import app.repository2.PtzSceneModeManager;

import app.viewmodel2.NameViewModel;

import com.dorratec.common.util.Windows;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;
import com.dorratec.zyplay.app.pro.ui.ProBaseDialogFragment;

import java.io.Serializable;
import java.util.Map;

public class ProCreateSceneDialog extends ProBaseDialogFragment {

    /**
     * Created in initViews and closed in onDestroy, so it lives as long as the fragment, not just
     * its view.
     */
    public SceneModeManager sceneStore;

    /**
     * Set to null in onDestroyView so the fragment does not keep the binding once its view is
     * destroyed.
     */
    public ProCreateSceneBinding binding;
    public EditText nameInput;
    public Button saveButton;

    /**
     * The same map is stored under the new name and also applied as the current scene mode on
     * save.
     */
    public Map<String, ThreeAxis> configMap;
    public InputConnection inputConnection;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_pro_create_scene;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        binding = ProCreateSceneBinding.bind(view);
        // KeyEventSender sends through this connection, so replayed commands are delivered as key
        // events to this dialog's view.
        inputConnection = new BaseInputConnection(view, true);

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sceneStore.close();
    }

    @Override
    public void initViews() {
        sceneStore = new SceneModeManager();

        Bundle args = getArguments();
        // Requires arguments carrying "configMap", as newInstance supplies; the cast is unchecked.
        configMap = (Map<String, ThreeAxis>) args.getSerializable("configMap");
    }

    @Override
    public void handleCommand(int command) {
        super.handleCommand(command);

        // 0, 1, 3 and 4 pass through unchanged, 5 and 6 are sent as 4 and 3, and 2 moves focus to
        // the save button instead of becoming a key event; other commands get only the super
        // handling.
        switch (command) {
            case 0:
            case 1:
            case 3:
            case 4: {
                KeyEventSender.sendCommand(inputConnection, command);
                break;
            }
            case 2: {
                nameInput.clearFocus();
                saveButton.requestFocus();
                break;
            }
            case 5:
                KeyEventSender.sendCommand(inputConnection, 4);
                break;
            case 6:
                KeyEventSender.sendCommand(inputConnection, 3);
                break;
        }
    }

    @Override
    public void setWindowSize(Window window) {
        Size size = Windows.getScreenSize(requireContext());
        // Half the screen width and 40% of its height, for example 960 x 432 on a 1920 x 1080
        // screen.
        window.setLayout((int) (size.getWidth() * 0.5), (int) (size.getHeight() * 0.4));
    }

    public static ProCreateSceneDialog newInstance(Map<String, ThreeAxis> configMap) {
        Bundle args = new Bundle();
        // The cast throws ClassCastException unless the caller's Map implementation is
        // Serializable, such as HashMap.
        args.putSerializable("configMap", (Serializable) configMap);
        ProCreateSceneDialog dialog = new ProCreateSceneDialog();
        dialog.setArguments(args);
        return dialog;
    }

    private void setupViews() {
        saveButton = binding.saveButton;
        nameInput = binding.nameInput;

        saveButton.setOnClickListener(this::onSave);
        binding.cancelButton.setOnClickListener(this::onCancel);
        // Only afterTextChanged does anything: after each edit the save button is enabled only
        // when the field is not empty.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButton(s);
            }
        });
    }

    public void onCancel(View view) {
        dismiss();
    }

    public void onSave(View view) {
        String modeName = nameInput.getText().toString();
        // Checked before inserting so an existing mode is never overwritten; the toast is shown
        // and the dialog stays open for another name.
        if (sceneStore.modeExists(modeName)) {
            ToastUtil.show(view, R.string.ptz_pattern_name_already_exits);
            return;
        }

        // A failed insert also leaves the dialog open and changes no current scene state.
        if (!sceneStore.insertMode(modeName, configMap)) {
            ToastUtil.show(view, R.string.failed_to_save_scene_mode);
            return;
        }

        ToastUtil.show(view, R.string.ptz_pattern_saved);
        // The scene is applied and selected only after the insert succeeded.
        PtzSceneModeManager.INSTANCE.setSceneMode(configMap);
        sceneStore.selectMode(modeName);

        // Scoped to the activity, so other fragments of the same activity observing these view
        // models see the new value and name.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
        viewModelProvider.get(IntValueViewModel.class).getIntValue()
                .setValue(7);
        viewModelProvider.get(NameViewModel.class).setName(modeName);
        dismiss();
    }

    public void updateSaveButton(CharSequence cs) {
        // TextUtils.isEmpty is true for null or zero length, so a name made only of spaces still
        // enables saving.
        saveButton.setEnabled(!TextUtils.isEmpty(cs));
    }

}
