/*
 * Builds a list of up to five way points for focus photography, shown in a horizontal RecyclerView
 * whose footer holds an add button. Adding and removing points work on the adapter's data list,
 * then call refreshFooter and a full notifyDataSetChanged, so the footer tracks the count. A
 * preset picker, opened with this fragment as its target, returns a FocusPresetEntity through
 * onActivityResult, and that preset replaces the list. Confirming with the save switch on stores
 * the current points as a new preset named by the time.
 */
package com.dorratec.zyplay.app.cam.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import popup.PopupMenu;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.FocusPresetEntity;
import com.dorratec.zyplay.common.dialog.PresetDialog;

import app.databinding.ContentBinding;
import app.databinding.FocusPhotographyDialogBinding;

import app.dialogs.CamFocusClickListener;

import app.camera.adapter.WayPointAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CamFocusPhotographyDialog extends BaseCamDialogFragment {

    /**
     * Request code that ties PresetDialog's result back to onActivityResult.
     */
    public static final int REQUEST_CODE_PRESET = 205;

    public ConstraintLayout rootLayout;
    public TextView titleText;
    public Button actionButton;
    public RecyclerView pointList;

    public WayPointAdapter pointAdapter;
    public Switch saveSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_fp;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        FocusPhotographyDialogBinding bind = FocusPhotographyDialogBinding.bind(contentView);
        rootLayout = bind.rootLayout;
        ContentBinding contentBind = bind.contentBinding;
        titleText = contentBind.titleText;
        actionButton = contentBind.actionButton;
        pointList = bind.pointList;
        saveSwitch = bind.saveSwitch;
        bind.closeButton.setOnClickListener(this::onButtonClick);
        bind.okButton.setOnClickListener(this::onButtonClick);
        bind.contentBinding.actionButton.setOnClickListener(this::onPresetClick);
    }

    @Override
    public void initView() {
        titleText.setText(getResources().getText(R.string.cam_focus_photography));
        actionButton.setVisibility(View.VISIBLE);
        List<WayPoints> wayPoints = new ArrayList<>();
        pointAdapter = new WayPointAdapter(wayPoints);
        // Runs while the list is still empty, so the add footer is present before the adapter is
        // attached.
        refreshFooter();
        pointList.setAdapter(pointAdapter);
        pointList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        pointAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // The second button opens a popup menu. The close button removes that point and
            // recomputes the footer, which comes back once the list drops below five.
            if (id == R.id.cam_item_second_btn)
                new PopupMenu(getContext()).showAsDropDown(view);
            if (id == R.id.item_cam_fp_close) {
                adapter.getData().remove(position);
                refreshFooter();
                pointAdapter.notifyDataSetChanged();
            }
        });
    }

    // Shows the add footer while fewer than five way points exist
    private void refreshFooter() {
        if (pointAdapter.getData().size() < 5) {
            // Guards against adding a second footer when one is already shown.
            if (pointAdapter.hasFooterLayout()) return;
            View footerView = getLayoutInflater().inflate(R.layout.item_cam_dialog_fp_foot, null);
            ((ImageButton) footerView.findViewById(R.id.cam_item_fp_add))
                    .setOnClickListener(new CamFocusClickListener(this));
            pointAdapter.addFooterView(footerView, 0, 0);
        } else {
            // At five or more points the add footer is removed, so no further point can be added
            // from the list.
            pointAdapter.removeAllFooterView();
        }
    }

    /**
     * Static entry point that forwards to addWayPointIfRoom on the given dialog.
     */
    public static void onAddClick(CamFocusPhotographyDialog dialog, View view) {
        dialog.addWayPointIfRoom();
    }

    /**
     * Only the time field is set: it is the one-based position of the new point, so with two
     * points present the new one gets 3.
     */
    public final void addWayPoint(int lon, int lat) {
        WayPoints wayPoints = new WayPoints();
        wayPoints.setTime(pointAdapter.getData().size() + 1);
        pointAdapter.getData().add(wayPoints);
    }

    public final void addWayPointIfRoom() {
        // Checks the five-point cap here as well, so the list cannot grow to six through this
        // path.
        if (pointAdapter.getData().size() >= 5) return;
        addWayPoint(0, 0);
        refreshFooter();
        pointAdapter.notifyDataSetChanged();
    }

    public void onPresetClick(View view) {
        // The picker's result is routed to this fragment under REQUEST_CODE_PRESET.
        PresetDialog dialog = PresetDialog.newInstance(2, 10);
        dialog.setTargetFragment(this, REQUEST_CODE_PRESET);
        dialog.showDialog(getFragmentManager());
    }

    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.cam_ok:
                dismiss();
                savePreset();
                break;
            case R.id.cam_close:
                dismiss();
                break;
        }
    }

    public final void savePreset() {
        // Nothing is stored unless the save switch is on.
        if (!saveSwitch.isChecked()) return;
        FocusPresetEntity preset = new FocusPresetEntity();
        preset.setWayPointsList(pointAdapter.getData());
        String pattern = "yyyy-MM-dd HH:mm:ss";
        String date = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
        // The preset name is the current local time in the pattern above, formatted with the
        // default locale.
        preset.setName(date);
        // Tags the preset with the type name of the device currently selected in DeviceManager.
        preset.setDeviceType(DeviceManager.getInstance().getCurrentDevice().deviceType.getName());
        AppDatabase.getDefaultInstance().getFocusPresetDao().insertPreset(preset);
    }

    public final void loadPreset(FocusPresetEntity preset) {
        // Replaces the points in place; refreshFooter then removes or restores the add footer to
        // match the loaded count.
        pointAdapter.getData().clear();
        pointAdapter.getData().addAll(preset.getWayPointsList());
        refreshFooter();
        pointAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 is handled, and the preset must arrive as a serializable extra
        // named preset.
        if (resultCode != 1) return;
        if (data != null && requestCode == REQUEST_CODE_PRESET) {
            FocusPresetEntity preset = (FocusPresetEntity)
                    data.getSerializableExtra("preset");
            if (preset != null) {
                loadPreset(preset);
            }
        }
    }

}
