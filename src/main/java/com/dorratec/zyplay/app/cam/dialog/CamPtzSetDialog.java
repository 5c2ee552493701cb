/*
 * Drives a camera PTZ settings dialog with five option pages: motor strength, an untitled custom
 * page, zoom sensitivity, focus sensitivity and key redefinition. prepareOptions builds one
 * ChoiceList per page in that fixed order, and the mode constants and the literal indexes in the
 * switch statements rely on that order. setupListeners then marks the current selections, but only
 * while a device is connected. Zoom and focus choices are written straight to SettingsPreferences.
 * A strength choice is applied to the device at once, and a further callback is sent on dismiss
 * only if it differs from the value fetched at start. Custom numeric values and key remaps come
 * back through onActivityResult from child dialogs targeted at this fragment.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import ptz.PtzOptionAdapter;

import app.callback2.ValueCallback2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.dialog.SimpleCommonDialog;
import com.dorratec.zyplay.app.blackcard.set.strength.StrengthPresenterImpl;
import com.dorratec.zyplay.app.blackcard.set.strength.StrengthViewModel;
import com.dorratec.zyplay.app.cam.dialog.view.CamStrengthView;
import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineModel;
import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineSetDialog;
import com.dorratec.zyplay.app.device.keyredefine.ValueSetStateDialog;

import app.dialogs.CamPtzSetRefreshObserver;
import app.dialogs.CamPtzSetStateObserver;
import app.dialogs.CamPtzSetToggleCallback;
import app.dialogs.ChoiceList;

import app.device.CalibrationImages;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import po.KeyItemNode;
import po.KeyRedefineAdapter;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.device.rx.BooleanCallback;

import app.camera.data.SettingsPreferences;

public class CamPtzSetDialog extends AbstractCamOptionDialog {
    /**
     * Request code for the CamNumDialog that returns a custom zoom or focus number in the "mNum"
     * extra.
     */
    public static final int REQUEST_CUSTOM_NUM = 209;

    public ValueSetStateDialog valueSetDialog;

    public StrengthViewModel viewModel;
    public CamStrengthView strengthView;

    /**
     * Set together with selectedStrength by loadCurrentStrength; sendStrengthIfChanged compares
     * the two on dismiss.
     */
    public Strength initialStrength;
    public Strength selectedStrength;
    /**
     * The single vertical divider that resetItemDecorations puts back whenever the shared option
     * list is shown.
     */
    public RecyclerView.ItemDecoration itemDecoration;

    public KeyRedefineAdapter keyRedefineAdapter;
    public KeyRedefineModel keyRedefineManager;

    /**
     * Indexes into options; they must match the order in which prepareOptions adds the lists
     * (strength 0, custom 1, zoom 2, focus 3, key set 4).
     */
    public final int modeStrength = 0;
    public final int modeCustom = modeStrength + 1;
    public final int modeZoom = modeCustom + 1;
    public final int modeFocus = modeZoom + 1;

    /**
     * Rebuilt options always has five lists. The custom page has an empty title and no entries,
     * and the key-redefine page carries only the model's ready flag, since its rows come from a
     * separate adapter.
     */
    @Override
    public void prepareOptions() {
        itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        options = new ArrayList<>();

        ChoiceList strength = new ChoiceList<>();
        strength.loadEntries(buildStrengthOptions());
        strength.title = ResourceUtil.getString(getResources(), R.string.ptz_strength);
        options.add(strength);

        ChoiceList custom = new ChoiceList<>();
        custom.title = "";
        options.add(custom);

        ChoiceList zoom = new ChoiceList<>();
        zoom.loadEntries(buildZoomOptions());
        zoom.title = ResourceUtil.getString(getResources(), R.string.cam_camera_zoom_sensitivity);
        options.add(zoom);

        ChoiceList focus = new ChoiceList<>();
        focus.loadEntries(buildFocusOptions());
        focus.title = ResourceUtil.getString(getResources(), R.string.cam_camera_focus_sensitivity);
        options.add(focus);

        ChoiceList keySet = new ChoiceList<>();
        KeyRedefineModel manager = KeyRedefineModel.InstanceHolder.getInstance();
        keySet.ready = manager.isReady();
        keySet.title = ResourceUtil.getString(getResources(), R.string.key_redefine);
        options.add(keySet);
    }

    @Override
    public void onCloseClick(View view) {
        CamNumDialog mDialog = null;
        // Only the close button acts, and what it does depends on the open page; any other index
        // or view leaves mDialog null, so nothing is shown.
        if (view.getId() == R.id.cam_close) {
            switch (getSelectedIndex()) {
                case 2: {
                    // Entry 3 is the custom slot. Its value string seeds the number dialog, e.g.
                    // "10" gives 10, and 1 and 101 are passed as the dialog's other bounds.
                    Pair pair = (Pair) options.get(modeZoom).getEntries().get(3);
                    int value = Integer.parseInt((String) pair.second);
                    mDialog = CamNumDialog.newInstance(ResourceUtil.getString(getResources(), R.string.cam_camera_zoom_sensitivity),
                            1, 101, value);
                    break;
                }
                case 3: {
                    Pair pair = (Pair) options.get(modeFocus).getEntries().get(3);
                    int value = Integer.parseInt((String) pair.second);
                    mDialog = CamNumDialog.newInstance(ResourceUtil.getString(getResources(), R.string.cam_camera_focus_sensitivity),
                            1, 101, value);
                    break;
                }
                case 0:
                    startAutoCalibration();
                    break;
            }
        }
        // Targeting this fragment routes the chosen number back to onActivityResult under
        // REQUEST_CUSTOM_NUM.
        if (mDialog != null) {
            mDialog.setTargetFragment(this, REQUEST_CUSTOM_NUM);
            mDialog.showDialog(getFragmentManager());
        }
    }

    @Override
    public void onOptionClick(View view) {
        // Every page click first restores the shared adapter, exactly one divider and list mode,
        // so state left by the key-redefine page or the strength view does not leak into other
        // pages.
        super.onOptionClick(view);
        recyclerView.setAdapter(adapter);
        resetItemDecorations();
        setViewMode(true);
        switch (view.getId()) {
            case R.id.cam_option_1:
                showStrengthView();
                break;
            case R.id.cam_option_2:
                confirmButton.setVisibility(View.GONE);
                break;
            case R.id.cam_option_3:
            case R.id.cam_option_4:
                confirmButton.setVisibility(View.VISIBLE);
                confirmButton.setText(R.string.cam_set_custom_value);
                break;
            // The key adapter is null when setupListeners returned early or found no groups; in
            // that case the page keeps the shared adapter. Dividers are removed only for the key
            // list.
            case R.id.cam_option_5: {
                confirmButton.setVisibility(View.GONE);

                if (keyRedefineAdapter != null) {
                    recyclerView.setAdapter(keyRedefineAdapter);
                    keyRedefineAdapter.notifyDataSetChanged();
                    clearItemDecorations();
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof PtzOptionAdapter) {
            ((PtzOptionAdapter) adapter).selectPosition(position);
        }
        // Position indexes the open page's entries, so it must come from the shared adapter whose
        // rows mirror those entries.
        switch (getSelectedIndex()) {
            case 0:
                selectedStrength = (Strength) ((Pair) options.get(modeStrength)
                        .getEntries().get(position)).second;
                // Strength is applied to the device immediately with no callback; selectedStrength
                // is kept so onDismiss can tell whether it changed.
                DeviceManager.Holder.getInstance().applyStrength(selectedStrength, null);
                break;
            case 2:
                setZoomValue((String) ((Pair) options.get(modeZoom).getEntries().get(position)).second);
                break;
            case 3:
                setFocusValue((String) ((Pair) options.get(modeFocus).getEntries().get(position)).second);
                break;
        }
    }

    @Override
    public void setupListeners() {
        // When disconnected, no selection is marked, no strength is fetched and the key adapter
        // stays null.
        if (!DeviceManager.isDeviceConnected()) return;
        loadCurrentStrength();
        selectZoomValue();
        selectFocusValue();
        setupKeyRedefineList();
    }

    @Override
    public boolean isOutsideTouchable() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 1 is what the number dialog reports. The key-redefine result is matched
        // by request code 64 and RESULT_OK in the branch below.
        if (resultCode == 1 && data != null) {
            int num = data.getIntExtra("mNum", -1);
            if (requestCode == REQUEST_CUSTOM_NUM) {
                String customOp = ResourceUtil.getStringFromContext(requireContext(), R.string.cam_custom);
                switch (getSelectedIndex()) {
                    case 2: {
                        // Removing index 3 and appending keeps the custom pair at index 3, because
                        // the list holds exactly four entries. For example, num 42 gives the label
                        // "<custom>42" and the value "42", which is then stored and selected.
                        options.get(modeZoom).getEntries().remove(3);
                        options.get(modeZoom).getEntries().add(Pair.create(customOp + num, "" + num));
                        options.get(modeZoom).rebuildOptions();
                        setZoomValue((String) ((Pair) options.get(modeZoom).getEntries().get(3)).second);
                        options.get(modeZoom).selectOption(3);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    case 3: {
                        options.get(modeFocus).getEntries().remove(3);
                        options.get(modeFocus).getEntries().add(Pair.create(customOp + num, "" + num));
                        options.get(modeFocus).rebuildOptions();
                        setFocusValue((String) ((Pair) options.get(modeFocus).getEntries().get(3)).second);
                        options.get(modeFocus).selectOption(3);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } else if (requestCode == 64 && resultCode == Activity.RESULT_OK) {
            // Extras come from KeyRedefineSetDialog opened by openKeyRedefineDialog. The loading
            // dialog is shown before updateFunc so its outcome can be reported through
            // cancelValueSet or pauseValueSet.
            int keyCode = data.getIntExtra("KEY", -1);
            int eventCode = data.getIntExtra("EVENT", -1);
            KeyFunc func = (KeyFunc) data.getSerializableExtra("CURRENT_SET");
            showValueSetDialog();
            keyRedefineManager.updateFunc(requireContext(), keyCode, eventCode, func, new CamPtzSetToggleCallback(this));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Strength is sent before super dismisses. Clearing the fetch listener stops the shared
        // model from refreshing this dialog's adapter after it is gone.
        sendStrengthIfChanged();
        if (keyRedefineManager != null) keyRedefineManager.setOnFetchedListener(null);
        super.onDismiss(dialog);
    }


    /**
     * Calibration runs only after the user confirms; the positive button calls
     * viewModel.calibrate.
     */
    public void startAutoCalibration() {
        CamPtzSetDialog finalDialog = this;
        showConfirmDialog(ResourceUtil.getString(getResources(), R.string.motor_start_auto_cal),
                ResourceUtil.getString(getResources(), R.string.motor_auto_cal_describe),
                dialog -> finalDialog.viewModel.calibrate());
    }


    public final void clearItemDecorations() {
        // Always removing index 0 until the count is zero avoids index shifts while removing.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

    /**
     * Leaves exactly one divider, so repeated page clicks do not stack decorations.
     */
    public final void resetItemDecorations() {
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(itemDecoration);
    }

    public final void setZoomValue(String value) {
        SettingsPreferences.Holder.INSTANCE.setZoomSensitivityCam(value);
    }

    public final void setFocusValue(String value) {
        SettingsPreferences.Holder.INSTANCE.setFocusSensitivityCam(value);
    }

    public final void cancelValueSet() {
        if (valueSetDialog != null && valueSetDialog.isVisible())
            valueSetDialog.showSuccess();
    }

    public final void pauseValueSet() {
        if (valueSetDialog != null && valueSetDialog.isVisible())
            valueSetDialog.showFailure();
    }

    /**
     * List mode shows the RecyclerView and hides the custom view container, or the reverse. The
     * confirm button is re-enabled each time, and showStrengthView may disable it again
     * afterwards.
     */
    public final void setViewMode(boolean isListMode) {
        container.setVisibility(isListMode ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(isListMode ? View.VISIBLE : View.GONE);

        confirmButton.setVisibility(isListMode ? View.VISIBLE : View.GONE);
        confirmButton.setEnabled(true);
    }

    public final void loadCurrentStrength() {
        // Runs asynchronously. The selection is marked only if the strength list is ready, but the
        // two strength fields are set either way.
        DeviceManager.Holder.getInstance().fetchStrength(new ValueCallback2<Strength>() {
            @Override
            public void call(Strength value) {
                initialStrength = value;
                // Initial and selected start equal, so dismissing without a pick sends nothing.
                selectedStrength = value;

                ChoiceList strength = options.get(modeStrength);
                if (!strength.isReady()) return;
                strength.selectOption(indexOfValue(strength, value));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError2(Throwable e) {
                // On a fetch error both fields fall back to LOW and the first entry is selected,
                // whatever it is.
                initialStrength = selectedStrength = Strength.LOW;
                ChoiceList strength = options.get(modeStrength);
                if (!strength.isReady()) return;
                strength.selectOption(0);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public final void sendStrengthIfChanged() {
        if (!Objects.equals(initialStrength, selectedStrength)) {
            // Objects.equals treats two nulls as equal, so nothing is sent if the fetch never
            // completed and nothing was picked.
            DeviceManager.Holder.getInstance().sendCallback(new BooleanCallback(0));
        }
    }

    public final void selectFocusValue() {
        String value = SettingsPreferences.Holder.INSTANCE.getFocusSensitivityCam();
        int pos = -1;

        ChoiceList focus = options.get(modeFocus);
        if (!focus.isReady()) return;
        // The loop does not stop at a match, so the last matching entry wins; with no match,
        // selectOption receives -1.
        for (int i = 0; i < focus.getEntries().size(); i++) {
            if (((String) ((Pair) focus.getEntries().get(i)).second).equals(value)) {
                pos = i;
            }
        }
        focus.selectOption(pos);
        adapter.notifyDataSetChanged();
    }

    public final void selectZoomValue() {
        String value = SettingsPreferences.Holder.INSTANCE.getZoomSensitivityCam();
        int pos = -1;

        ChoiceList zoom = options.get(modeZoom);
        if (!zoom.isReady()) return;
        for (int i = 0; i < zoom.getEntries().size(); i++) {
            if (((String) ((Pair) zoom.getEntries().get(i)).second).equals(value)) {
                pos = i;
            }
        }
        zoom.selectOption(pos);

        adapter.notifyDataSetChanged();
    }

    /**
     * Returns 0 when no entry matches, so an unknown strength selects the first entry.
     */
    public final int indexOfValue(ChoiceList choiceList, Object target) {
        List entries = choiceList.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            if (((Pair) entries.get(i)).second.equals(target)) {
                return i;
            }
        }
        return 0;
    }

    public final String getFocusValue() {
        return SettingsPreferences.Holder.INSTANCE.getFocusSensitivityCam();
    }

    /**
     * Three presets and a fourth custom slot. If the stored value contains "nc-" (a preset) or is
     * empty, the slot shows "10"; otherwise it shows the stored number, e.g. "35" gives the label
     * "<custom>35" and the value "35".
     */
    public final List<Pair> buildFocusOptions() {
        String low = ResourceUtil.getStringFromContext(requireContext(), R.string.low);
        String middle = ResourceUtil.getStringFromContext(requireContext(), R.string.medium);
        String high = ResourceUtil.getStringFromContext(requireContext(), R.string.high);
        String customOp = ResourceUtil.getStringFromContext(requireContext(), R.string.cam_custom);
        List<Pair> pairs = new ArrayList<>();
        pairs.add(Pair.create(low, "nc-20"));
        pairs.add(Pair.create(middle, "nc-50"));
        pairs.add(Pair.create(high, "nc-80"));

        String focusValue = getFocusValue();
        pairs.add(Pair.create(
                customOp + (isCustomValue(focusValue) ? "10" : focusValue),
                isCustomValue(focusValue) ? "10" : focusValue));
        return pairs;
    }

    /**
     * One entry per strength the device manager reports, in its order, labelled through
     * CalibrationImages; entry order defines the positions onItemClick reads.
     */
    public final List<Pair<String, Strength>> buildStrengthOptions() {
        List<Strength> enums = DeviceManager.Holder.getInstance().getStrengthList();
        List<Pair<String, Strength>> pairs = new ArrayList<>();
        for (Strength strength : enums) {
            pairs.add(Pair.create(CalibrationImages.getStrengthLabel(getContext(), strength), strength));
        }
        return pairs;
    }

    /**
     * Same layout as buildFocusOptions, using the stored zoom value for the custom slot.
     */
    public final List<Pair> buildZoomOptions() {
        String low = ResourceUtil.getStringFromContext(requireContext(), R.string.low);
        String middle = ResourceUtil.getStringFromContext(requireContext(), R.string.medium);
        String high = ResourceUtil.getStringFromContext(requireContext(), R.string.high);
        String customOp = ResourceUtil.getStringFromContext(requireContext(), R.string.cam_custom);
        List<Pair> pairs = new ArrayList<>();
        pairs.add(Pair.create(low, "nc-20"));
        pairs.add(Pair.create(middle, "nc-50"));
        pairs.add(Pair.create(high, "nc-80"));

        String zoomValue = getZoomValue();
        pairs.add(Pair.create(
                customOp + (isCustomValue(zoomValue) ? "10" : zoomValue),
                isCustomValue(zoomValue) ? "10" : zoomValue));
        return pairs;
    }

    public final String getZoomValue() {
        return SettingsPreferences.Holder.INSTANCE.getZoomSensitivityCam();
    }

    /**
     * An empty group list leaves keyRedefineAdapter null, which onOptionClick checks.
     */
    public final void setupKeyRedefineList() {
        keyRedefineManager = KeyRedefineModel.InstanceHolder.getInstance();
        List<BaseNode> groups = keyRedefineManager.fetchGroups();
        if (groups.isEmpty()) return;

        keyRedefineAdapter = new KeyRedefineAdapter(groups, R.layout.item_key_redefine_list_head_with_divier);
        // The listener is registered before loadData, so a completed fetch refreshes the adapter;
        // onDismiss clears it.
        keyRedefineManager.setOnFetchedListener(() -> {
            keyRedefineAdapter.notifyDataSetChanged();
        });

        keyRedefineManager.loadData(requireContext(), groups);
        keyRedefineAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // View type 1 rows are group headers that toggle expansion; type 2 rows are key items
            // that open the remap dialog for their key, event and current function.
            switch (adapter1.getItemViewType(position)) {
                case 1:
                    ((KeyRedefineAdapter) adapter1).expandOrCollapse(position, true, true, null);
                    break;
                case 2: {
                    KeyItemNode node = (KeyItemNode) adapter1.getItem(position);
                    openKeyRedefineDialog(node.getKeyCode(), node.getEventCode(), node.getCurrentKeyFunc());
                    break;
                }
            }
        });
    }

    /**
     * True only for non-null, non-empty strings containing "nc-", which are the preset values, so
     * the build methods then fall back to "10" for the custom slot.
     */
    public final boolean isCustomValue(String value) {
        return value != null && !value.isEmpty() && value.contains("nc-");
    }

    /**
     * With limits, the custom strength view is created once and later reused from the container's
     * first child; without limits the list stays and only the confirm button is shown. Either way
     * the button becomes auto-calibration and is enabled only while connected.
     */
    public final void showStrengthView() {
        if (viewModel.hasLimits()) {
            if (container.getChildCount() == 0) {
                strengthView = new CamStrengthView(requireContext(), R.layout.view_custom_strength, viewModel);
                new StrengthPresenterImpl(strengthView);
                container.addView(strengthView);
            } else {
                View child = container.getChildAt(0);
                if (child instanceof CamStrengthView) {
                    strengthView = (CamStrengthView) child;
                }
            }
            setViewMode(false);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
        }
        confirmButton.setText(R.string.motor_auto_cal);
        confirmButton.setEnabled(viewModel.isConnected());
    }

    private void showValueSetDialog() {
        // One ValueSetStateDialog is created lazily and reused for each key update.
        if (valueSetDialog == null) valueSetDialog = new ValueSetStateDialog();
        valueSetDialog.showDialog(getFragmentManager());
        valueSetDialog.startLoading();
    }

    /**
     * Open key redefine set dialog fragment
     *
     * @param keyCode the keycode
     * @param eventCode the keyevent code
     * @param currentKeyFunc the current assigned function
     */
    public final void openKeyRedefineDialog(int keyCode, int eventCode, KeyFunc currentKeyFunc) {
        KeyRedefineSetDialog dialog = KeyRedefineSetDialog.newInstance(keyCode, eventCode, currentKeyFunc);
        // Request code 64 ties the result to the key-redefine branch of onActivityResult.
        dialog.setTargetFragment(this, 64);
        dialog.showDialog(getFragmentManager());
    }

    @Override
    public void initView() {
        super.initView();
        // The view model is scoped to this fragment. Limit changes and connection changes both
        // trigger the observers, which hold this dialog.
        viewModel = new ViewModelProvider(this).get(StrengthViewModel.class);
        viewModel.getHasLimits().observe(this, new CamPtzSetRefreshObserver(this));
        viewModel.getConnected().observe(this, new CamPtzSetStateObserver(this));
    }

    public static void ignoreFlag(Boolean unused) {
    }

    /**
     * Static setter taking the dialog explicitly; it returns the value it stored.
     */
    public static Strength setSelectedStrength(CamPtzSetDialog captured, Strength newVal) {
        captured.selectedStrength = newVal;
        return newVal;
    }

    public static Strength setInitialStrength(CamPtzSetDialog captured, Strength newVal) {
        captured.initialStrength = newVal;
        return newVal;
    }

    public static int lookupIndex(CamPtzSetDialog captured, ChoiceList choiceList, Object target) {
        return captured.indexOfValue(choiceList, target);
    }

    public static void ignoreResult(Boolean unused) {
    }

    /**
     * Re-renders the strength view only while the strength page is open.
     */
    public static void refreshStrengthOnChange(CamPtzSetDialog captured, Boolean unused) {
        captured.showStrengthIfNeeded();
    }

    public static void refreshStrengthOnDone(CamPtzSetDialog captured, Boolean unused) {
        captured.showStrengthIfNeeded();
    }

    /**
     * true marks the pending key update as succeeded and false as failed; both do nothing unless
     * the value dialog is visible.
     */
    public static void onValueSetVisible(CamPtzSetDialog captured, Boolean isReady) {
        if (isReady) {
            captured.cancelValueSet();
        } else {
            captured.pauseValueSet();
        }
    }

    public final void showStrengthIfNeeded() {
        if (getSelectedIndex() == 0) {
            showStrengthView();
        }
    }

    private void showConfirmDialog(String text, String sub,
                                   SimpleCommonDialog.OnDialogButtonListener listener) {
        // Cancel and OK labels with zero size arguments; only the positive button runs the action,
        // and the dialog uses the activity's fragment manager.
        SimpleCommonDialog dialog = SimpleCommonDialog.newInstanceWithSize(text, sub,
                ResourceUtil.getString(getResources(), R.string.cancel),
                ResourceUtil.getString(getResources(), R.string.ok),
                0, 0);
        dialog.positiveListener = listener;
        dialog.showDialog(requireActivity().getSupportFragmentManager());
    }
}
