/*
 * Builds a list of waypoints for a moving timelapse, each holding a zoom value, an optional focus
 * value and a duration, and starts recording them on ProMainActivity. The waypoints sit in a
 * horizontal list whose footer works as the add button, which captures the values currently shown
 * in the zoom, focus and duration items. Those values are fed by the CameraView, the adjust
 * dialogs through adjustListener, an options dialog for duration, and activity-scoped view models.
 * A preset from PresetDialog can replace the whole list through onActivityResult. On confirm, at
 * least two waypoints are needed; the list can be saved as a FocusTl before recording starts.
 */
package com.dorratec.zyplay.app.pro.ui.settings.timelapse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.control.CommandNotifier;
import app.control.DualFloatViewModel;
import app.control.FloatValueViewModel;
import app.control.KeyEventSender;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.FocusTl;
import com.dorratec.zyplay.app.pro.ui.ProBaseDialogFragment;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;
import com.dorratec.zyplay.app.pro.ui.settings.ProOkDialog;
import com.dorratec.zyplay.app.pro.ui.settings.ProSettingItemOptionsDialog;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

import app.databinding.ProHitchcockBinding;

import com.dorratec.common.util.ToastUtil;

import app.pro.adapters.WayPointsAdapter;

import renvidex.ProOptionListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import number.FloatParser;

public class ProHitchcockDialog extends ProBaseDialogFragment {

    /**
     * Taken from ProMainActivity in initCameraState; if there is none or the camera is not
     * connected, the dialog dismisses.
     */
    public CameraView cameraView;
    /**
     * Request code given to PresetDialog; onActivityResult does not check the request or result
     * code.
     */
    public static final int PRESET_RESULT = 1;
    public ProHitchcockBinding binding;
    public RecyclerView recyclerView;
    public ProSettingItem afItem;
    public ProSettingItem zoomItem;
    public ProSettingItem durationItem;
    public SwitchCompat saveSwitch;

    /**
     * Holds the waypoints plus one footer view, so code that needs the number of waypoints
     * subtracts the footer from getItemCount.
     */
    public WayPointsAdapter adapter;
    /**
     * Acts as the add button: clicking it, or command 12, appends a waypoint built from the
     * current item values.
     */
    public TextView footerView;

    public InputConnection inputConnection;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pro_hitchcock;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = ProHitchcockBinding.bind(view);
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
    public void initViews() {
        // The adapter is created before initCameraState may dismiss, and the view models are
        // observed last, after the items have their initial camera values.
        initRecyclerView();
        initCameraState();
        observeViewModels();
    }

    @Override
    public void handleCommand(int command) {
        switch (command) {
            case 0:
            case 1:
            case 2:
                KeyEventSender.sendCommand(inputConnection, command);
                break;
            case 3: {
                // When the focus item has focus, command 3 steps camera focus up and shows the
                // camera's new value; when the zoom item has focus, it zooms in. Only otherwise is
                // the command sent as a key event.
                if (afItem.isFocused()) {
                    cameraView.getPreviewAf().stepUp();
                    afItem.setValueText(String.valueOf(cameraView.getPreviewAf().get()));
                    return;
                }
                if (zoomItem.isFocused()) {
                    cameraView.getPreviewZoom().zoomIn();
                    zoomItem.setValueText(String.valueOf(cameraView.getPreviewZoom().get()));
                    return;
                }
                KeyEventSender.sendCommand(inputConnection, command);
                break;
            }
            case 4: {
                // Same as command 3 but stepping focus down or zooming out.
                if (afItem.isFocused()) {
                    cameraView.getPreviewAf().stepDown();
                    afItem.setValueText(String.valueOf(cameraView.getPreviewAf().get()));
                    return;
                }
                if (zoomItem.isFocused()) {
                    cameraView.getPreviewZoom().zoomOut();
                    zoomItem.setValueText(String.valueOf(cameraView.getPreviewZoom().get()));
                    return;
                }
                KeyEventSender.sendCommand(inputConnection, command);
                break;
            }
            case 5:
                KeyEventSender.sendCommand(inputConnection, 2);
                break;
            case 6:
                KeyEventSender.sendCommand(inputConnection, 1);
                break;
            // 12 clicks the footer regardless of which view has focus, and 7 closes the dialog.
            case 12:
                footerView.performClick();
                break;
            case 7:
                dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Reads the nested Bundle that PresetDialog puts under "focusTl".
            Bundle presetBundle = data.getBundleExtra("focusTl");
            FocusTl focusTl = (FocusTl) presetBundle.getSerializable("focusTl");
            if (focusTl != null) {
                List<WayPoints> list = focusTl.getWayPointsList();
                // getData is the adapter's backing list, so clearing it and adding the preset's
                // list replaces every current waypoint.
                adapter.getData().clear();
                adapter.addData(list);
                updateDurationVisibility();
            }
        }
    }

    @Override
    public boolean isDismissable() {
        return false;
    }

    public static ProHitchcockDialog newInstance() {
        return new ProHitchcockDialog();
    }

    private void setupViews() {
        recyclerView = binding.recyclerView;
        afItem = binding.af;
        zoomItem = binding.wt;
        durationItem = binding.duration;
        saveSwitch = binding.saveSwitch;

        binding.preset.setOnClickListener(this::onSettingClick);
        afItem.setOnClickListener(this::onSettingClick);
        zoomItem.setOnClickListener(this::onSettingClick);
        durationItem.setOnClickListener(this::onSettingClick);
        binding.confirmButton.setOnClickListener(this::onSaveClick);
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);

        adapter = new WayPointsAdapter();

        footerView = (TextView) View.inflate(getActivity(), R.layout.item_focus_timelapse_footer, null);
        // Fixed 32 dp height, with the width wrapping its content.
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(32.0F)));
        adapter.addFooterView(footerView, 0, 0);
        recyclerView.setAdapter(adapter);

        footerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_pro_add, null);
                // The add icon is tinted black while the footer has focus and white otherwise.
                drawable.setTint(hasFocus ? Color.BLACK : Color.WHITE);
                footerView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        });
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getItemCount includes the footer, so with 4 waypoints it is 5 and one more is
                // allowed, while with 5 it is 6 and the add is refused, capping the list at five.
                if (adapter.getItemCount() > 5) {
                    ToastUtil.show(v, R.string.hint_move_location_sported_max);
                    return;
                }
                addWayPoint();
            }
        });

        adapter.setOnItemClickListener((quickAdapter, v, position) -> {
            // Tapping a waypoint asks for confirmation, then removes it at the position captured
            // at the tap.
            ProOkDialog dialog = ProOkDialog.createWithTitleAndMessage(R.string.delete_title, R.string.delete_message);
            dialog.okListener = view -> {
                quickAdapter.removeAt(position);
                adapter.notifyDataSetChanged();
                updateDurationVisibility();
            };
            dialog.showDialog(getChildFragmentManager());
        });
    }

    public final void addWayPoint() {
        WayPoints wayPoints = new WayPoints();
        // The zoom text is parsed with 0.0F passed as the fallback.
        wayPoints.setWt(FloatParser.parse(zoomItem.getValueText(), 0.0F));
        // Focus is stored only when the focus item is enabled, and initCameraState disables it
        // when the camera does not support preview focus.
        if (afItem.isEnabled()) {
            wayPoints.setAf(FloatParser.parse(afItem.getValueText(), 0.0F));
        }
        wayPoints.setTime(parseDuration());
        adapter.addData(wayPoints);
        adapter.notifyDataSetChanged();
        // Posted so the scroll runs after the new row is laid out; the last adapter position is
        // the footer, so the add button stays in view.
        recyclerView.post(() -> recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1));
        updateDurationVisibility();
    }

    /**
     * For "15s" the 's' is stripped and 15 is returned; text that does not end in 's' or is not a
     * whole number yields 10.
     */
    public final int parseDuration() {
        String duration = durationItem.getValueText();
        if (duration.endsWith("s")) {
            duration = duration.replace("s", "");
            try {
                return Integer.parseInt(duration);
            } catch (NumberFormatException ignored) {
            }
        }
        return 10;
    }

    private void initCameraState() {
        // Both a ProMainActivity host and a connected camera are needed; otherwise the dialog
        // dismisses before any item gets a value.
        if (!(getActivity() instanceof ProMainActivity)) {
            dismiss();
            return;
        }

        cameraView = ((ProMainActivity) getActivity()).getCameraView();
        if (cameraView == null || !cameraView.getDeviceStatus().isConnected()) {
            dismiss();
            return;
        }

        if (!cameraView.getPreviewAf().isSupported()) {
            afItem.setEnabled(false);
        } else {
            float af = cameraView.getPreviewAf().get();
            afItem.setValueText(String.valueOf(af));
        }

        float zoom = cameraView.getPreviewZoom().get();
        zoomItem.setValueText(String.valueOf(zoom));

        // Duration options from 1s to 60s, 10s preselected
        CharSequence[] keys = new CharSequence[60];
        // values holds the Integers 1 to 60 in step with keys "1s" to "60s"; keys[9] is "10s", the
        // same 10 parseDuration falls back to.
        Object[] values = new Object[keys.length];

        for (int i = 0; i < keys.length; i++) {
            values[i] = i + 1;
            keys[i] = (String.valueOf(i + 1) + "s");
        }

        durationItem.setKeys(keys);
        durationItem.setValues(values);
        durationItem.setValueText((String) keys[9]);
    }

    public void onSettingClick(View view) {
        switch (view.getId()) {
            case R.id.af:
                // Type 1 stands for focus and 2 for zoom, matching adjustListener; the adjust
                // dialog gets the camera and reports its result through adjustListener.
                ProMovingTimeLpaseAdjustDialog focusDialog = ProMovingTimeLpaseAdjustDialog.newInstance(1, cameraView.getPreviewAf().get());
                focusDialog.cameraView = cameraView;
                focusDialog.callback = adjustListener;
                focusDialog.showDialog(getChildFragmentManager());
                break;
            case R.id.wt:
                ProMovingTimeLpaseAdjustDialog zoomDialog = ProMovingTimeLpaseAdjustDialog.newInstance(2, cameraView.getPreviewZoom().get());
                zoomDialog.cameraView = cameraView;
                zoomDialog.callback = adjustListener;
                zoomDialog.showDialog(getChildFragmentManager());
                break;
            case R.id.preset:
                PresetDialog presetDialog = new PresetDialog();
                // Shown on the parent fragment manager, but with this dialog as target, so the
                // chosen preset comes back to onActivityResult here.
                presetDialog.setTargetFragment(this, PRESET_RESULT);
                presetDialog.showDialog(getFragmentManager());
                break;
            case R.id.duration:
                ProSettingItem item = (ProSettingItem) view;
                ProSettingItemOptionsDialog durationDialog = ProSettingItemOptionsDialog
                        .newInstance(item.getName(), item.getValueIndex(), item.getLinkedHashMap());
                // Only onOptionValueChanged updates the shown duration; all three callbacks return
                // focus to the duration item for remote navigation.
                durationDialog.listener = new ProOptionListener() {
                    @Override
                    public void onOptionChosen(String category, String item, Object value) {
                        durationItem.requestFocus();
                    }

                    @Override
                    public void onOptionValueChanged(String category, String item, Object value) {
                        durationItem.setValueText(item);
                        durationItem.requestFocus();
                    }

                    @Override
                    public void onOptionReset(String category) {
                        durationItem.requestFocus();
                    }
                };
                durationDialog.showDialog(getChildFragmentManager());
                break;
        }

    }

    private void observeViewModels() {

        FloatValueViewModel focusViewModel = new ViewModelProvider(requireActivity()).get(FloatValueViewModel.class);
        // Focus values posted to the activity-scoped view model update the focus item while this
        // fragment's lifecycle is active.
        focusViewModel.getFloatValue().observe(this, af -> afItem.setValueText(String.valueOf(af)));

        DualFloatViewModel dualFloatViewModel = new ViewModelProvider(requireActivity()).get(DualFloatViewModel.class);
        dualFloatViewModel.getPrimaryValue().observe(this, value -> {
            if (!isVisible()) {
                return;
            }
            // Rounds to two decimals: 1.234 times 100 is 123.4, which rounds to 123, and dividing
            // the float 123 by 100 gives 1.23. Updates arriving while the dialog is not visible
            // are dropped.
            float distance = (float) Math.round(value * 100) / 100;
            zoomItem.setValueText(String.valueOf(distance));
        });
    }

    public void onSaveClick(View view) {
        List<WayPoints> list = adapter.getData();
        // Fewer than two waypoints shows a hint and keeps the dialog open.
        if (list.size() < 2) {
            ToastUtil.show(view, R.string.hint_move_location_sported_min);
            return;
        }
        // The first waypoint's time is set to 0 in the adapter's own list, so the change also
        // shows in the list and in any saved preset.
        list.get(0).setTime(0);
        if(saveSwitch.isChecked() && (adapter.getItemCount() - (adapter.hasFooterLayout() ? 1 : 0)) != 0) {
            FocusTl focusTl = new FocusTl();
            // The preset is named after the current local time in this pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.getDefault());
            String date = sdf.format(new Date());
            focusTl.setName(date);
            focusTl.setWayPointsList(list);
            AppDatabase.getDefaultInstance().getFocusTlDao().insertEntity(focusTl);
        }

        if (getActivity() instanceof ProMainActivity) {
            ((ProMainActivity) getActivity()).startWayPointRecording(list, 33L, 0L, 0);
            CommandNotifier.getInstance().notifyCommand(16);
        }
        dismiss();
    }

    public final void updateDurationVisibility() {
        // The footer is left out of the count, so the duration item is shown once at least one
        // waypoint exists.
        int count = adapter.getItemCount() - (adapter.hasFooterLayout() ? 1 : 0);
        durationItem.setVisibility(count >= 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shared by both adjust dialogs; type 1 updates the focus item, type 2 the zoom item, and any
     * other type is ignored.
     */
    public ProMovingTimeLpaseAdjustDialog.AdjustListener adjustListener = new ProMovingTimeLpaseAdjustDialog.AdjustListener() {

        @Override
        public void onValueChanged(int type, float value) {
            if (type == 1) {
                afItem.setValueText(String.valueOf(value));
                afItem.requestFocus();
            } else if (type == 2) {
                zoomItem.setValueText(String.valueOf(value));
                zoomItem.requestFocus();
            }
        }

        @Override
        public void onAdjustDismissed(int type) {
            if (type == 1) {
                afItem.requestFocus();
            } else if (type == 2) {
                zoomItem.requestFocus();
            }
        }
    };
}
