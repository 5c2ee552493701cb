/*
 * Lists the time-lapse presets saved for the connected device's model, lets the user select,
 * rename or delete one, and passes the selected preset and its index to an OnNextClickListener on
 * confirm. initView binds the views and button listeners. initData then runs setupViews before
 * loadPresets, because setupAdapter attaches the emptyView that setupViews creates. The presets
 * list is handed to the adapter, and each delete or rename changes that list and the database and
 * then notifies the adapter. The confirm button is enabled only while presets is non-empty.
 */
package com.dorratec.zyplay.app.blackcard.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.dialog.WhiteDeleteDialog;
import com.dorratec.playcommon.dialog.WhiteEditDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.IPreset;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import app.camera.ui.PresetPlanAdapter;
import app.databinding.DefaultPlanDialogBinding;
import listeners.DefaultPlanCancelClickListener;
import listeners.DefaultPlanConfirmClickListener;

import java.util.ArrayList;
import java.util.List;

public class DefaultPlanDialog extends BaseDialogFragment {
   public RecyclerView recyclerView;
   public AppDatabase database;
   /**
    * Row index chosen for deletion; set in showDeleteDialog and read when the user confirms.
    */
   public int deletePosition;
   public List<IPreset> presets;
   /**
    * Row index chosen for renaming; set in showEditDialog and read by applyNewName.
    */
   public int editPosition;
   public TextView titleView;
   public Button cancelButton;
   public DefaultPlanDialogBinding binding;
   public Button confirmButton;
   public PresetPlanAdapter adapter;
   public OnNextClickListener nextClickListener;
   /**
    * Row to preselect when the adapter is built; it only takes effect if set before initData runs.
    */
   public int initialPosition;
   public View emptyView;

   private void deleteCurrentPreset() {
      // This is read before the delete listener removes the row from presets, so deletePosition
      // still names the confirmed preset; the cast requires the item to be a
      // TimeLapsePresetEntity.
      TimeLapsePresetEntity item = (TimeLapsePresetEntity) this.adapter.getItem(this.deletePosition);
      this.database.getTimeLapsePresetDao().deletePreset(item);
   }

   public final void loadPresets() {
      this.database = AppDatabase.getDefaultInstance();
      // Presets are fetched by the current device's model name.
      String name = DeviceManager.DeviceHolder.getInstance().getCurrentDevice().getModel().getName();
      // A new list and a new adapter are made on every call, replacing any earlier ones.
      ArrayList<IPreset> list = new ArrayList<>();
      this.presets = list;
      list.addAll(this.database.getTimeLapsePresetDao().getPresets(name, -1));
      this.setupAdapter();
      this.updateConfirmButton();
   }

   private void setupAdapter() {
      this.adapter = new PresetPlanAdapter(this.presets);
      this.adapter.setEmptyView(this.emptyView);
      // A stale index is ignored: with initialPosition 3 and only two presets, the adapter keeps
      // its own default selection.
      if (this.initialPosition < this.presets.size()) {
         this.adapter.setSelectedPosition(this.initialPosition);
      }

      this.recyclerView.setAdapter(this.adapter);
      // Selecting a row, or opening the delete or rename dialog, is followed by a full redraw so
      // the selection highlight updates.
      this.adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
         switch (view.getId()) {
            case R.id.content_layout:
               this.adapter.setSelectedPosition(position);
               break;
            case R.id.tv_plan_delete:
               this.showDeleteDialog(position);
               break;
            case R.id.tv_plan_edit:
               this.showEditDialog(position);
               break;
            default:
               break;
         }

         this.adapter.notifyDataSetChanged();
      });
   }

   private void setupViews() {
      this.setCancelable(false);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      this.recyclerView.setHasFixedSize(true);
      // Inflated against the list's parent for its layout params but not attached here;
      // setupAdapter hands it to the adapter.
      this.emptyView = this.getLayoutInflater().inflate(R.layout.view_no_default_plan, (ViewGroup) this.recyclerView.getParent(), false);
   }

   private void showDeleteDialog(int position) {
      this.deletePosition = position;
      String name = this.adapter.getData().get(position).getName();
      // The title reads as the delete and preset strings, then the preset name and " ?".
      WhiteDeleteDialog dialog = WhiteDeleteDialog.createWithTitle(ResourceUtil.getString(this.requireContext(), R.string.delete)
              + ResourceUtil.getString(this.requireContext(), R.string.preset) + " " + name + " ?");
      dialog.deleteListener = () -> {
         this.deleteCurrentPreset();
         // The row leaves the list only after the database delete, so the two stay in step.
         this.presets.remove(this.deletePosition);
         this.updateConfirmButton();
         // Example: with row 2 selected, deleting row 1 gives selection 1, and deleting row 3
         // leaves 2. Deleting row 0 while 0 is selected fails the --selected >= 0 test, so
         // selection stays 0, which is now the next preset.
         int selected = this.adapter.getSelectedPosition();
         // Move the selection back by one when an item at or before it was removed
         if (this.deletePosition <= selected && this.adapter.getItemCount() > 0 && --selected >= 0) {
            this.adapter.setSelectedPosition(selected);
         }

         this.adapter.notifyDataSetChanged();
      };
      dialog.showDialog(this.getFragmentManager());
   }

   private void showEditDialog(int position) {
      this.editPosition = position;
      WhiteEditDialog dialog = WhiteEditDialog.createWithTitleAndHint(ResourceUtil.getString(this.requireContext(), R.string.edit_name),
              ResourceUtil.getString(this.requireContext(), R.string.plz_input_new_name));
      // showEditDialog has just set editPosition to this same position, so the two indexes
      // applyNewName uses agree.
      dialog.inputListener = newName -> applyNewName(this, position, newName);
      dialog.showDialog(this.getFragmentManager());
   }

   private void adjustWindowSize() {
      if (this.getDialog().getWindow() != null) {
         // A fixed 328 by 316 dp size, reapplied on every resume.
         this.getDialog().getWindow().setLayout(DensityUtil.dp2px(328.0F), DensityUtil.dp2px(316.0F));
      }
   }

   public final void updateConfirmButton() {
      if (this.presets.size() == 0) {
         this.confirmButton.setEnabled(false);
         return;
      }
      this.confirmButton.setEnabled(true);
   }

   /**
    * Runs when the rename dialog returns a name. The old name is read from the adapter data before
    * setName overwrites it, because renamePreset is passed the old name alongside the new one.
    */
   public static void applyNewName(DefaultPlanDialog dialog, int position, String newName) {
      int editPosition = dialog.editPosition;
      dialog.renamePreset(newName, dialog.adapter.getData().get(editPosition).getName());
      dialog.presets.get(position).setName(newName);
      dialog.adapter.notifyItemChanged(editPosition);
   }

   public static void onCancelClick(DefaultPlanDialog dialog, View view) {
      dialog.dismissDialog();
   }

   public static void onConfirmClick(DefaultPlanDialog dialog, View view) {
      dialog.confirmSelection();
   }

   private void renamePreset(String newName, String name) {
      this.database.getTimeLapsePresetDao().renamePreset(newName, name);
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_default_plan;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Style 1 is DialogFragment.STYLE_NO_TITLE.
      this.setStyle(1, R.style.AlertDialog_Dark);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops the binding so the destroyed view hierarchy is not held.
      this.binding = null;
   }

   @Override
   public void onResume() {
      super.onResume();
      this.adjustWindowSize();
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
   }

   public void setInitialPosition(int position) {
      this.initialPosition = position;
   }

   @Override
   public void initData() {
      // setupViews must come first, because it sets the layout manager and creates the emptyView
      // that setupAdapter uses.
      this.setupViews();
      this.loadPresets();
   }

   @Override
   public void initView(View view) {
      DefaultPlanDialogBinding viewBinding = DefaultPlanDialogBinding.bind(view);
      this.binding = viewBinding;
      this.recyclerView = viewBinding.rvPlan;
      this.titleView = viewBinding.tvTitle;
      Button button = this.cancelButton = viewBinding.btnCancel;
      this.confirmButton = viewBinding.btnConfirm;
      button.setOnClickListener(new DefaultPlanCancelClickListener(this));
      this.confirmButton.setOnClickListener(new DefaultPlanConfirmClickListener(this));
   }

   public void confirmSelection() {
      // With no presets nothing is reported, but the dialog still closes.
      if (this.presets.size() != 0) {
         OnNextClickListener listener = this.nextClickListener;
         if (listener != null) {
            // The preset at the adapter's selected position and that position are passed together.
            listener.onNextClick(this.presets.get(this.adapter.getSelectedPosition()), this.adapter.getSelectedPosition());
         }
      }

      this.dismiss();
   }

   public void dismissDialog() {
      this.dismiss();
   }

   public void setOnNextClickListener(OnNextClickListener onNextClickListener) {
      this.nextClickListener = onNextClickListener;
   }

   public interface OnNextClickListener {
      void onNextClick(IPreset preset, int position);
   }
}
