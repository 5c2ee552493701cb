/*
 * Presents the saved time-lapse presets from the app database in a list dialog, lets the user
 * pick, rename or delete one, and reports the pick to the fragment that opened it. initListeners
 * builds the adapter and loads rows, capped by the optional "limit" argument. Tapping a row's
 * preset area moves the check mark, while its edit and delete controls open the nested EditDialog
 * or DeleteDialog. Those dialogs answer through Callback2, and the callbacks write to the database
 * and then patch the adapter's list in place, so the list follows the stored rows without a
 * reload. Confirm and cancel both reply to the target fragment's onActivityResult with result code
 * 1.
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeleteDialogBinding;
import app.databinding.EditDialogBinding;
import app.databinding.PresetDialogBinding;

import camera.timelapse.TimeLapsePresetAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.BaseMenuDialogFragment;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import decoration.LinearDividerDecoration;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import appcontext.AppContextHolder;

public class TimeLapsePresetDialog extends BaseMenuDialogFragment implements OnItemClickListener, OnItemChildClickListener {
    /**
     * Limit value meaning every preset; it is also the default when no "limit" argument exists.
     */
    public static int NO_LIMIT = -1;
    public TimeLapsePresetAdapter adapter;
    public RecyclerView recyclerView;
    public AppDatabase database;

    public String presetName;
    /**
     * Row chosen for deletion, kept in a field so the delete callback, which runs later, can find
     * it.
     */
    public int selectedPosition;
    /**
     * Row being renamed; the edit callback reads it back after the name dialog closes.
     */
    public int editPosition;

    public PresetDialogBinding binding;


    /**
     * Small modal dialog that asks for a new preset name and passes it to its callback; it holds
     * no reference to the preset and renames nothing itself.
     */
    public static class EditDialog extends BaseMenuDialogFragment {
        public Button cancelButton;
        public Button confirmButton;
        public EditText nameInput;
        public Callback2 callback;

        public static EditDialog newInstance() {
            return new EditDialog();
        }

        @Override
        public void applyWindowGravity(Window window, int ori) {
            Size screenSize = Windows.getScreenSize(AppContextHolder.getInstance().getContext());
            if (orientation != 0 && orientation != 2) {
                window.setLayout((int) (screenSize.getWidth() * 0.5),
                        (int) (screenSize.getHeight() * 0.5));
            } else {
                window.setLayout((int) (screenSize.getHeight() * 0.5),
                        (int) (screenSize.getWidth() * 0.5));
            }
            window.getAttributes().windowAnimations = R.style.DialogAnimationsFade;
            window.setGravity(Gravity.CENTER);
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_camera_ptz_create_scene;
        }

        @Override
        public void initView(View view) {
            EditDialogBinding binding = EditDialogBinding.bind(view);
            nameInput = binding.nameInput;
            cancelButton = binding.cancelButton;
            confirmButton = binding.confirmButton;

            cancelButton.setOnClickListener(this::onCancel);
            confirmButton.setOnClickListener(this::onConfirm);
        }

        @Override
        public void initListeners(View view) {
            // The dialog closes only through its two buttons, not by a back press or an outside
            // touch.
            setCancelable(false);
            nameInput.setHint(R.string.plz_input_new_name);
            // Keeps the keyboard from opening a full-screen editor, which it otherwise does in
            // landscape.
            nameInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            confirmButton.setEnabled(true);
        }

        public void onCancel(View v) {
            dismiss();
        }

        /**
         * An empty name shows a toast and leaves the dialog open; otherwise the callback, if set,
         * gets the text untrimmed, so a name of only spaces is accepted, and the dialog then
         * closes.
         */
        public void onConfirm(View v) {
            String name = nameInput.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showForView(v, R.string.empty_input, orientation);
            } else {
                if (callback != null) {
                    callback.onResult(name);
                }
                dismiss();
            }
        }

        public EditDialog setCallback(Callback2 clickCallback) {
            callback = clickCallback;
            return this;
        }
    }

    /**
     * Asks the user to confirm deleting a named preset; the name travels in the fragment arguments
     * under "deleteName", and a tap on delete calls back with an empty string whose value the
     * callback here ignores.
     */
    public static class DeleteDialog extends BaseMenuDialogFragment {
        public Button cancelButton;
        public Button deleteButton;
        public TextView messageText;
        public Callback2 callback;

        public static DeleteDialog newInstance(String name) {
            // bundleOf with a Kotlin Pair builds the arguments Bundle, which the fragment keeps
            // across recreation.
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<String, Object>("deleteName", name));
            DeleteDialog dialog = new DeleteDialog();
            dialog.setArguments(bundle);
            return dialog;
        }


        @Override
        public void applyWindowGravity(Window window, int ori) {
            Size screenSize = Windows.getScreenSize(AppContextHolder.getInstance().getContext());
            if (orientation != 0 && orientation != 2) {
                window.setLayout((int) (screenSize.getWidth() * 0.65),
                        (int) (screenSize.getHeight() * 0.5));
            } else {
                window.setLayout((int) (screenSize.getHeight() * 0.5),
                        (int) (screenSize.getWidth() * 0.55));
            }
            window.getAttributes().windowAnimations = R.style.DialogAnimationsFade;
            window.setGravity(Gravity.CENTER);
        }

        @Override
        public int getLayoutId() {
            return R.layout.delete_dialog;
        }

        @Override
        public void initView(View view) {
            DeleteDialogBinding binding = DeleteDialogBinding.bind(view);
            cancelButton = binding.cancelButton;
            deleteButton = binding.deleteButton;
            messageText = binding.messageText;
            deleteButton.setOnClickListener(this::onDelete);
            cancelButton.setOnClickListener(this::onCancel);
        }

        @Override
        public void initListeners(View view) {
            cancelButton.setFocusable(false);
            deleteButton.setFocusable(false);
            // Falls back to an empty name when no arguments exist, so the message then ends in a
            // space and " ?".
            String name = "";
            if (getArguments() != null) {
                name = getArguments().getString("deleteName");
            }
            // The two strings are joined with no space between them, then a space, the name and "
            // ?".
            String message = new StringBuilder()
                    .append(ResourceUtil.getString(getResources(), R.string.delete))
                    .append(ResourceUtil.getString(getResources(), R.string.preset))
                    .append(" ")
                    .append(name)
                    .append(" ?")
                    .toString();
            messageText.setText(message);
            cancelButton.setText(R.string.cancel);
            deleteButton.setText(R.string.delete);
            getView().setBackgroundResource(R.drawable.shadow_white);
        }

        public void onCancel(View v) {
            dismiss();
        }

        public void onDelete(View v) {
            if (callback != null) {
                callback.onResult("");
            }
            dismiss();
        }

        public DeleteDialog setCallback(Callback2 callback) {
            this.callback = callback;
            return this;
        }
    }


    /**
     * One-method reply used by both nested dialogs: EditDialog sends the new name, DeleteDialog
     * sends an empty string.
     */
    public interface Callback2 {
        void onResult(String res);
    }

    @Override
    public void applyWindowGravity(Window window, int ori) {
        Size screenSize = Windows.getScreenSize(AppContextHolder.getInstance().getContext());
        if (orientation != 0 && orientation != 2) {
            window.setLayout((int) (screenSize.getWidth() * 0.55),
                    (int) (screenSize.getHeight() * 0.65));
        } else {
            window.setLayout((int) (screenSize.getWidth() * 0.55),
                    (int) (screenSize.getWidth() * 0.4));
        }
        window.getAttributes().windowAnimations = R.style.DialogAnimationsFade;
        window.setGravity(Gravity.CENTER);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_time_lapse_preset;
    }

    @Override
    public void initView(View view) {
        binding = PresetDialogBinding.bind(view);
        recyclerView = binding.recyclerView;

        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not hold the destroyed view tree until a new view
        // is created.
        binding = null;
    }

    @Override
    public void initListeners(View view) {
        // The adapter must be created and attached before loadPresets, which fills it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new LinearDividerDecoration(getActivity(),
                R.drawable.shape_pro_linear_divider));
        adapter = new TimeLapsePresetAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_pro_empty);
        // Only the child-click listener is attached here, so preset, edit and delete taps all
        // route through onItemChildClick; an empty list shows the empty layout instead of rows.
        adapter.setOnItemChildClickListener(this);
        loadPresets();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.preset:
                int previousPosition = this.adapter.getCheckedPosition();
                // Both the old and new rows are refreshed so the old one loses its check mark and
                // the new one gains it; tapping the checked row just refreshes it twice.
                this.adapter.setCheckedPosition(position);
                this.adapter.notifyItemChanged(previousPosition);
                this.adapter.notifyItemChanged(position);
                break;
            case R.id.edit:
                showEditDialog(position);
                break;
            case R.id.delete:
                confirmDelete(position);
                break;
        }
    }

    /**
     * Same check-mark move as the preset case in onItemChildClick.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int previousPosition = this.adapter.getCheckedPosition();
        this.adapter.setCheckedPosition(position);
        this.adapter.notifyItemChanged(previousPosition);
        this.adapter.notifyItemChanged(position);
    }

    private void showEditDialog(int position) {
        // Stored in a field because the rename callback runs only after the edit dialog returns a
        // name.
        editPosition = position;
        EditDialog dialog = new EditDialog();
        dialog.setCallback(new Callback2() {
            @Override
            public void onResult(String res) {
                int position = TimeLapsePresetDialog.this.editPosition;
                TimeLapsePresetEntity entity = TimeLapsePresetDialog.this.adapter.getData().get(position);
                String oldName = entity.getName();
                // The database row is matched by its old name, passed after the new one; the
                // in-memory entity is then renamed and its row redrawn without reloading from the
                // database.
                database.getTimeLapsePresetDao().renamePreset(res, oldName);
                adapter.getData().get(position).setName(res);
                adapter.notifyItemChanged(position);
            }
        });
        dialog.showWithOrientation(getFragmentManager(), orientation);
    }

    private void confirmDelete(int position) {
        selectedPosition = position;
        TimeLapsePresetEntity presetEntity = adapter.getData().get(position);
        String name = presetEntity.getName();
        this.presetName = name;
        DeleteDialog dialog = DeleteDialog.newInstance(name);
        dialog.setCallback(new Callback2() {
            @Override
            public void onResult(String res) {
                // Reads the row through selectedPosition at callback time, then removes it from
                // the database and from the adapter.
                TimeLapsePresetEntity presetEntity = adapter.getItem(selectedPosition);
                database.getTimeLapsePresetDao().deletePreset(presetEntity);
                adapter.removeAt(selectedPosition);

                // Repairs the check mark after removal: if the deleted row was checked and rows
                // remain, the first row is checked and redrawn; if it lay above the checked row,
                // the checked index drops by one to follow the same preset, so checked 3 with row
                // 1 deleted becomes 2. Deleting a row below the checked one changes nothing.
                if (selectedPosition == adapter.getCheckedPosition() && adapter.getItemCount() > 0) {
                    // 自动选择第一个
                    adapter.setCheckedPosition(0);
                    adapter.notifyItemChanged(0);
                } else if (selectedPosition < adapter.getCheckedPosition()) {
                    adapter.setCheckedPosition(adapter.getCheckedPosition() - 1);
                }
            }
        });
        dialog.showWithOrientation(getFragmentManager(), orientation);
    }

    private void loadPresets() {
        database = AppDatabase.getDefaultInstance();
        // Any "limit" argument other than -1 goes to getNullTypePresets; -1 or a missing argument
        // loads getNullTypePresetsAll.
        int limit = NO_LIMIT;
        if (getArguments() != null) {
            limit = getArguments().getInt("limit", NO_LIMIT);
        }
        List<TimeLapsePresetEntity> all;
        if (limit == NO_LIMIT) {
            all = database.getTimeLapsePresetDao().getNullTypePresetsAll();
        } else {
            all = database.getTimeLapsePresetDao().getNullTypePresets(limit);
        }

        // Replaces the adapter's whole list with the loaded rows.
        adapter.setList(all);
    }

    /**
     * Pass NO_LIMIT to list every preset.
     */
    public static TimeLapsePresetDialog newInstance(int limit) {
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<String, Object>("limit", limit));
        TimeLapsePresetDialog fragment = new TimeLapsePresetDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onCancelClick(View view) {
        // A target fragment must be set before the dialog is shown, or this call fails on null.
        // Cancel sends result code 1 with a null intent, the same code as confirm, so the receiver
        // tells them apart by whether the intent is null.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 1, null);
        dismiss();
    }

    public void onConfirmClick(View view) {
        // With no presets the dialog closes without notifying the target fragment at all.
        if (adapter.getData().isEmpty()) {
            dismiss();
            return;
        }
        int selectedPosition = adapter.getCheckedPosition();
        TimeLapsePresetEntity entity = adapter.getData().get(selectedPosition);

        Bundle bundle = new Bundle();
        // The entity goes into a Bundle under "timeLapseEntity", and that Bundle goes into the
        // intent under the same key, so the receiver reads the bundle extra first and then the
        // serializable inside it.
        bundle.putSerializable("timeLapseEntity", entity);

        Intent intent = new Intent();
        intent.putExtra("timeLapseEntity", bundle);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 1, intent);

        dismiss();
    }
}
