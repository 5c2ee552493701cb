/*
 * Lists the saved time-lapse presets from the app database in a non-cancelable dialog, where the
 * user checks one row, renames or deletes rows, then confirms or cancels. onContentViewCreated
 * binds the list and the two buttons, and initView then configures the list, creates the adapter
 * and fills it from the DAO, so recyclerView must already be bound when initView runs. Rename and
 * delete open a second dialog and store the row in editPosition or selectedPosition, which their
 * callbacks read later; each change is written to the DAO before the adapter is updated. Both
 * buttons report back through the target fragment's onActivityResult with result code 1, carrying
 * the checked entity on confirm and a null intent on cancel or on an empty list.
 */
package com.dorratec.zyplay.common.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.playcommon.dialog.WhiteDeleteDialog;
import com.dorratec.playcommon.dialog.WhiteEditDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;
import app.databinding.DialogPresetBinding;
import decoration.LinearDividerDecoration;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import camera.timelapse.TimeLapsePresetAdapter;

import java.util.List;

public class V7TimeLapsePresetDialog extends SpcBaseDialogFragment implements OnItemClickListener, OnItemChildClickListener {

    /**
     * Sentinel meaning no row limit: loadPresets compares the "limit" argument against it to
     * choose between the unlimited and the limited query.
     */
    public static int defaultLimit = -1;
    public AppDatabase database;
    public RecyclerView recyclerView;

    public TimeLapsePresetAdapter adapter;
    //position for operation;
    public int selectedPosition;
    public int editPosition;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_v7_time_lapse_preset;
    }

    @Override
    public void initView() {
        setCancelable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new LinearDividerDecoration(getActivity(), R.drawable.shape_pro_linear_divider));
        adapter = new TimeLapsePresetAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_spc_preset_empty);
        adapter.setOnItemChildClickListener(this);
        loadPresets();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        DialogPresetBinding binding = DialogPresetBinding.bind(contentView);
        recyclerView = binding.recyclerView;
        binding.btnCancel.setOnClickListener(this::onCancelClick);
        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    private void loadPresets() {
        database = AppDatabase.getDefaultInstance();
        // With no arguments, or a "limit" of -1, every row comes from getNullTypePresetsAll;
        // newInstance(5) instead passes 5 to getNullTypePresets.
        int limit = defaultLimit;
        if (getArguments() != null) {
            limit = getArguments().getInt("limit", defaultLimit);
        }
        List<TimeLapsePresetEntity> presets;
        if (limit == defaultLimit) {
            presets = database.getTimeLapsePresetDao().getNullTypePresetsAll();
        } else {
            presets = database.getTimeLapsePresetDao().getNullTypePresets(limit);
        }
        // addData appends to whatever the adapter already holds, and in the shown code this runs
        // once, from initView.
        adapter.addData(presets);
    }

    public static V7TimeLapsePresetDialog newInstance(int limit) {
        Bundle args = new Bundle();
        args.putInt("limit", limit);
        V7TimeLapsePresetDialog fragment = new V7TimeLapsePresetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both the previous and the new row are redrawn so the old check mark clears and the new
        // one appears; tapping the checked row again just redraws it twice.
        int oldChecked = this.adapter.getCheckedPosition();
        this.adapter.setCheckedPosition(position);
        this.adapter.notifyItemChanged(oldChecked);
        this.adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Tapping the preset view itself moves the check the same way onItemClick does.
            case R.id.preset:
                int oldChecked = this.adapter.getCheckedPosition();
                this.adapter.setCheckedPosition(position);
                this.adapter.notifyItemChanged(oldChecked);
                this.adapter.notifyItemChanged(position);
                break;
            case R.id.edit:
                showEditNameDialog(position);
                break;
            case R.id.delete:
                showDeleteConfirm(position);
                break;
            default:
                break;
        }
    }

    public void onConfirmClick(View view) {
        if (adapter.getData().isEmpty()) {
            // An empty list still reports result code 1, but with a null intent, exactly as cancel
            // does.
            getTargetFragment().onActivityResult(getTargetRequestCode(), 1, null);
            dismiss();
            return;
        }
        // The checked position must index an existing row here; the delete callback moves it as
        // rows are removed.
        TimeLapsePresetEntity entity = adapter.getData().get(adapter.getCheckedPosition());
        Intent intent = new Intent();
        // The entity travels as an intent extra under the key "timeLapseEntity", which the target
        // fragment must read with the same key.
        intent.putExtra("timeLapseEntity", entity);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 1, intent);
        dismiss();
    }

    public void onCancelClick(View view) {
        getTargetFragment().onActivityResult(getTargetRequestCode(), 1, null);
        dismiss();
    }

    private void showEditNameDialog(int position) {
        // Stored in a field because the input callback runs later, after this method has returned.
        editPosition = position;
        WhiteEditDialog dialog = WhiteEditDialog.createWithTitleAndHint(ResourceUtil.getString(getResources(), R.string.edit_name), ResourceUtil.getString(getResources(), R.string.plz_input_new_name));
        dialog.inputListener = new WhiteEditDialog.InputListener() {
            @Override
            public void onInput(String newName) {
                int editPosition = V7TimeLapsePresetDialog.this.editPosition;
                String oldName = adapter.getData().get(editPosition).getName();
                // The database rename is keyed by the old name rather than by the entity, then the
                // same name is set on the in-memory row so the list matches without reloading.
                database.getTimeLapsePresetDao().renamePreset(newName, oldName);
                adapter.getData().get(editPosition).setName(newName);
                adapter.notifyItemChanged(editPosition);
            }
        };
        dialog.showDialog(getFragmentManager());
    }

    private void showDeleteConfirm(int position) {
        // Kept for the confirm callback, which runs only after the delete dialog is answered.
        selectedPosition = position;
        String name = adapter.getData().get(position).getName();
        WhiteDeleteDialog dialog = WhiteDeleteDialog.createWithTitle(ResourceUtil.getString(getResources(), R.string.delete) + ResourceUtil.getString(getResources(), R.string.preset) + " "
                + name + " ?");
        dialog.deleteListener = () -> {
            TimeLapsePresetEntity entity = adapter.getItem(selectedPosition);
            // The row is removed from the database first, then from the adapter, and only
            // afterwards is the checked position adjusted against the shorter list.
            database.getTimeLapsePresetDao().deletePreset(entity);
            adapter.removeAt(selectedPosition);
            // If the deleted row was the checked one, the check moves to the first row while any
            // rows remain; if it sat before the checked row, the check shifts down one to stay on
            // the same preset, e.g. checked 3 and deleting row 1 leaves the check on row 2.
            // Deleting a row after the checked one needs no change.
            if (selectedPosition == adapter.getCheckedPosition() && adapter.getItemCount() > 0) {
                adapter.setCheckedPosition(0);
                adapter.notifyItemChanged(0);
            } else if (selectedPosition < adapter.getCheckedPosition()) {
                adapter.setCheckedPosition(adapter.getCheckedPosition() - 1);
                adapter.notifyItemChanged(adapter.getCheckedPosition());
            }
        };
        dialog.showDialog(getFragmentManager());
    }
}
