/*
 * Shows saved presets of one kind (time lapse, panorama or focus follow) in a list and returns the
 * chosen one to the target fragment through onActivityResult. newInstance packs the limit, kind
 * and device type into the arguments. onContentViewCreated binds the views and buttons, then
 * initView builds the adapter and calls loadPresets, which reads those arguments, adds three
 * built-in panorama entries for the panorama kind, and appends the rows from the matching DAO.
 * Rename and delete go through confirmation dialogs that change both the database row and the
 * adapter row. The selection kept by the adapter is shared with the click handlers, and presetType
 * picks the DAO in every database method.
 */
package com.dorratec.zyplay.common.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.common.util.ClickUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.playcommon.dialog.WhiteDeleteDialog;
import com.dorratec.playcommon.dialog.WhiteEditDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.FocusPresetEntity;
import com.dorratec.zyplay.app.data.db.entities.IPreset;
import com.dorratec.zyplay.app.data.db.entities.PanoramaPresetEntity;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import app.viewmodel.util.WayPointConverter;

import app.databinding.DialogPresetBinding;

import decoration.LinearDividerDecoration;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import camera.panoramic.PanoramicPresets;

import app.camera.adapter.PresetAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 预设选择对话框
 */
public class PresetDialog extends SpcBaseDialogFragment implements OnItemClickListener, OnItemChildClickListener {

  /**
   * Extra key under which returnPresetResult puts the chosen IPreset into the result Intent.
   */
  public static final String KEY_PRESET = "preset";
  /**
   * Device type given to the built-in panorama presets built in loadPresets, instead of a real
   * model name.
   */
  public static final String DEVICE_TYPE_DEFAULT = "default";
  /**
   * Same value, -1, that loadPresets falls back to when the arguments hold no limit.
   */
  public static final int NO_LIMIT = -1;
    // 时延拍摄
    public static final int TYPE_TIME_LAPSE = 0;
    // 全景
    public static final int TYPE_PANORAMA = 1;
    // 聚焦跟随
    public static final int TYPE_FOCUS = 2;
  public RecyclerView recyclerView;
  public PresetAdapter adapter;
  public DialogPresetBinding binding;
  /**
   * One of the TYPE_ constants. It is read from the arguments in loadPresets and picks the DAO in
   * each rename, delete and query switch.
   */
  public int presetType;
  public AppDatabase database;
  /**
   * Saved by confirmDeletePreset because the delete callback runs later, after the user confirms.
   */
  public int deletePosition;
  /**
   * Saved by showRenameDialog for the input callback, which runs after the user types the new
   * name.
   */
  public int editPosition;


  /**
   * 时延摄影
   */
  public static PresetDialog newInstance(int limit) {

    // Kind 0 is TYPE_TIME_LAPSE. The device type is filled in by the next overload.
    return newInstance(0, limit);
  }

  /**
   *
   * @param preSetType 预设类型
   * @return 相应预设对话框实例
   */
  public static PresetDialog newInstance(int preSetType, int limit) {

    // The device type is the model name of the device DeviceManager holds at call time.
    // loadPresets later queries the presets by this value.
    String deviceType = DeviceManager.DeviceHolder.getInstance().getDeviceInfo().model.getName();
    return newInstance(preSetType, deviceType, limit);
  }

  public static PresetDialog newInstance(int preSetType, String deviceType, int limit) {
    // These keys must match the ones loadPresets reads, or it falls back to limit -1, kind 0 and a
    // null device type.
    Bundle arguments = new Bundle();
    arguments.putInt("limit", limit);
    arguments.putInt("presetType", preSetType);
    arguments.putString("deviceType", deviceType);
    PresetDialog dialog = new PresetDialog();
    dialog.setArguments(arguments);
    return dialog;
  }

  /**
   * 返回选择结果
   */
  private void returnPresetResult() {
    // Only called from onConfirmClick, after it has checked that the adapter's data is not empty. Result
    // code 1 is also used by cancel, so receivers can only tell the two apart by whether data is
    // null.
    IPreset selectedPreset = adapter.getData().get(adapter.getSelectedPosition());
    Intent data = new Intent();
    data.putExtra(KEY_PRESET, selectedPreset);
    getTargetFragment().onActivityResult(getTargetRequestCode(), 1, data);
  }

  /**
   * 实体更改对应的预设名
   *
   * @param newName 新名字
   * @param oldName 原名字
   */
  public final void updatePresetName(String newName, String oldName) {
    // Any value other than the three TYPE_ constants leaves the database untouched. The stored row
    // is found through its old name.
    switch (presetType) {
      case TYPE_TIME_LAPSE:
        database.getTimeLapsePresetDao()
            .renamePreset(newName, oldName);
        break;
      case TYPE_PANORAMA:
        database.getPanoramaPresetDao()
            .renameByName(oldName, newName);
        break;
      case TYPE_FOCUS:
        database.getFocusPresetDao()
            .renamePreset(oldName, newName);
        break;
    }
  }

  /**
   * 删除提示
   *
   * @param position 预设位置
   */
  public final void confirmDeletePreset(int position) {
    deletePosition = position;
    String name = adapter.getData().get(position)
        .getName();
    // The title joins the delete and preset strings, a space, the preset's name and " ?".
    WhiteDeleteDialog dialog = WhiteDeleteDialog.createWithTitle(ResourceUtil.getString(requireContext(), R.string.delete) + ResourceUtil.getString(requireContext(), R.string.preset) + " " + name + " ?");
    dialog.deleteListener = () -> {
      // The entity must be deleted before adapter.removeAt, because deletePresetEntity reads the item at
      // deletePosition through adapter.getItem.
      deletePresetEntity();
      adapter.removeAt(deletePosition);
      // 未改变情况下当前选中预设的位置
      int selectPosition = adapter.getSelectedPosition();

      // 相等, 取默认预设
      if (deletePosition == selectPosition) {
        selectPosition = 0;
      } else if (deletePosition < selectPosition) {
        // <<, 选中项前移
        selectPosition--;
      }
      // After the last row is removed the adapter shows its empty view, so nothing is selected and
      // the confirm button is hidden.
      if (!adapter.hasEmptyView()) {
        adapter.setSelectedPosition(selectPosition);
        adapter.notifyItemChanged(selectPosition);
      } else {
        binding.confirmButton.setVisibility(View.GONE);
      }
    };
    dialog.showDialog(getFragmentManager());
  }

  /**
   * The row at deletePosition is cast to the entity class that belongs to presetType. This matches
   * because loadPresets filled the list from the same kind.
   */
  public final void deletePresetEntity() {
    switch (presetType) {
      case TYPE_TIME_LAPSE:
        TimeLapsePresetEntity presetEntity = (TimeLapsePresetEntity) adapter.getItem(deletePosition);
        database.getTimeLapsePresetDao()
            .deletePreset(presetEntity);
        break;
      case TYPE_PANORAMA:
        PanoramaPresetEntity panoramaPresetEntity = (PanoramaPresetEntity) adapter.getItem(deletePosition);
        database.getPanoramaPresetDao()
            .deleteEntity(panoramaPresetEntity);
        break;
      case TYPE_FOCUS:
        FocusPresetEntity focusPresetEntity = (FocusPresetEntity) adapter.getItem(deletePosition);
        database.getFocusPresetDao()
            .deletePreset(focusPresetEntity);
        break;
    }
  }

  /**
   * 重命名对话框
   *
   * @param position 预设位置
   */
  public final void showRenameDialog(int position) {
    // Kept in a field because onInput runs only after the edit dialog returns text.
    editPosition = position;
    WhiteEditDialog dialog = WhiteEditDialog.createWithTitleAndHint(ResourceUtil.getString(requireContext(), R.string.edit_name), ResourceUtil.getString(requireContext(), R.string.plz_input_new_name));
    dialog.inputListener = new WhiteEditDialog.InputListener() {
      @Override
      public void onInput(String text) {
        // The old name is read before setName overwrites it, since updatePresetName finds the
        // stored row by that old name.
        String oldName = adapter.getData().get(editPosition)
            .getName();
        updatePresetName(text, oldName);
        adapter.getData().get(editPosition)
            .setName(text);
        adapter.notifyItemChanged(editPosition);
      }
    };
    dialog.showDialog(getFragmentManager());
  }

  public final void loadPresets() {
    // The database is fetched here, so the rename and delete methods depend on loadPresets having
    // run first.
    database = AppDatabase.getDefaultInstance();
    // Defaults that apply when the dialog was created without arguments.
    int limit = -1;
    String deviceType = null;
    Bundle arguments = getArguments();
    if (arguments != null) {
      limit = getArguments().getInt("limit", -1);
      presetType = getArguments().getInt("presetType", 0);
      deviceType = getArguments().getString("deviceType", null);
    }
    // For the panorama kind the built-ins come first, at positions 0 to 2. So position 0, the
    // fallback after the selected row is deleted, is a built-in entry for that kind.
    List<IPreset> presets = new ArrayList<>();
    // 全景 有默认预设
    if (presetType == TYPE_PANORAMA) {
      PanoramaPresetEntity s180 = new PanoramaPresetEntity();
      s180.setDeviceType(DEVICE_TYPE_DEFAULT);
      s180.setName("180");
      // Each built-in converts a PanoramicPresets point set to waypoints and sets fixed horizontal
      // and vertical counts and a shutter interval of "1".
      s180.setWayPointsList(WayPointConverter.toWayPoints(PanoramicPresets.getTwoPoints()));
      s180.setNumHor(7);
      s180.setNumVer(1);
      s180.setShutterInterval("1");
      presets.add(s180);
      PanoramaPresetEntity s360 = new PanoramaPresetEntity();
      s360.setDeviceType(DEVICE_TYPE_DEFAULT);
      s360.setName("330");
      s360.setWayPointsList(WayPointConverter.toWayPoints(PanoramicPresets.getEdgePoints()));
      s360.setNumHor(11);
      s360.setNumVer(1);
      s360.setShutterInterval("1");
      presets.add(s360);
      PanoramaPresetEntity sur = new PanoramaPresetEntity();
      sur.setDeviceType(DEVICE_TYPE_DEFAULT);
      sur.setName("3x3");
      sur.setWayPointsList(WayPointConverter.toWayPoints(PanoramicPresets.getTiltPoints()));
      sur.setNumVer(3);
      sur.setNumHor(3);
      sur.setShutterInterval("1");
      presets.add(sur);
    }
    switch (presetType) {
      case TYPE_TIME_LAPSE:
        presets.addAll(database.getTimeLapsePresetDao()
            .getPresets(deviceType, limit));
        break;
      case TYPE_PANORAMA:
        presets.addAll(database.getPanoramaPresetDao()
            .queryByDeviceType(deviceType, limit));
        break;
      case TYPE_FOCUS:
        presets.addAll(database.getFocusPresetDao()
            .queryPresetsByTypeLimited(deviceType, limit));
        break;
    }
    // setList replaces the adapter data. An empty list lets the empty view set in initView appear.
    adapter.setList(presets);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // R.id.content_layout moves the selection. Both the old and the new row are refreshed, so the
    // old one redraws as unselected.
    int id = view.getId();
    switch (id) {
      case R.id.tv_plan_delete:
        confirmDeletePreset(position);
        break;
      case R.id.tv_plan_edit:
        showRenameDialog(position);
        break;
      case R.id.content_layout:
        int oldPosition = this.adapter.getSelectedPosition();
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyItemChanged(oldPosition);
        this.adapter.notifyItemChanged(position);
        break;
    }
  }

  /**
   * Cancel sends result code 1 with null data, but only when a target fragment exists, and then
   * dismisses.
   */
  public void onCancelClick(View view) {
    if (getTargetFragment() != null) {
      getTargetFragment().onActivityResult(getTargetRequestCode(), 1, null);
    }
    dismiss();
  }

  public void onConfirmClick(View view) {
    // A tap within 500 ms of the previous one is ignored, so the result is not delivered twice.
    if (ClickUtils.isFastClick(500L)) {
      return;
    }
    // With no presets, confirm sends the same null result as cancel.
    if (adapter.getData().isEmpty()) {
      getTargetFragment().onActivityResult(getTargetRequestCode(), 1, null);
      dismiss();
    } else {
      returnPresetResult();
      dismiss();
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Same selection update as the R.id.content_layout branch in onItemChildClick.
    int oldPosition = this.adapter.getSelectedPosition();
    this.adapter.setSelectedPosition(position);
    this.adapter.notifyItemChanged(oldPosition);
    this.adapter.notifyItemChanged(position);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_common_preset;
  }

  @Override
  public void initView() {
    // Back presses and outside touches cannot close the dialog, so it closes only through the
    // cancel and confirm buttons.
    setCancelable(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setHasFixedSize(true);
    recyclerView.addItemDecoration(new LinearDividerDecoration(getActivity(), R.drawable.shape_pro_linear_divider));
    // The adapter starts with no data. loadPresets fills it a few lines below.
    adapter = new PresetAdapter(null);
    recyclerView.setAdapter(adapter);
    // The empty view is set before loadPresets, so an empty result shows it at once.
    adapter.setEmptyView(R.layout.view_spc_preset_empty);
    adapter.setOnItemClickListener(this);
    adapter.setOnItemChildClickListener(this);
    loadPresets();
    // If nothing loaded there is no preset to confirm, so the confirm button is hidden from the
    // start.
    if (adapter.getData().size() <= 0) {
      binding.confirmButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onContentViewCreated(View contentView) {
    // initView uses recyclerView and binding.confirmButton, which are set here, so this binding
    // must happen first.
    binding = DialogPresetBinding.bind(contentView);
    recyclerView = binding.presetList;
    binding.cancelButton.setOnClickListener(this::onCancelClick);
    binding.confirmButton.setOnClickListener(this::onConfirmClick);
  }
}
