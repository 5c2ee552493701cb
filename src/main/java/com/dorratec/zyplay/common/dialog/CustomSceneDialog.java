/*
 * Edits a scene as a table of rows, each holding three tagged cells for pitch, roll and yaw, and
 * saves the result as a map of ThreeAxis values keyed by row tag. initView scans the table that
 * onContentViewCreated bound, so that callback must run first. It fills the cells from the
 * arguments in edit mode, or else from the store's checked modes. Tapping a cell opens a
 * three-wheel picker that writes the chosen number back into the cell. Submit reads the cells back
 * and either updates the named mode or asks for a new name and inserts it. A name change in
 * NameViewModel closes the dialog. When the checked mode is "ptz_follow_device", a device query
 * through FollowDeviceCallback reloads the cells.
 */
package com.dorratec.zyplay.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.playcommon.dialog.WhiteEditDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import app.camera.data.SceneModeManager;

import app.repository2.PtzSceneModeManager;

import databinding.DialogCustomSceneBinding;

import util.ToastUtil;

import app.ptz.PtzPickerHelper;

import com.bigkoo.pickerview.listener.CustomLayoutListener;

import app.viewmodel2.NameViewModel;

import viewmodel.ViewModelLocator;

import number.FloatParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomSceneDialog extends SpcBaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "SpcPtzView";

    public TableLayout sceneTable;

    /**
     * Maps each tagged row's tag to its tagged cells in column order; buildAxisMap and
     * refreshAxisViews read index 0 as pitch, 1 as roll and 2 as yaw.
     */
    public Map<String, List<View>> rowViews = new HashMap<>();
    /**
     * Opened lazily by ensureStore, and closed and set to null in onStop, so any use must go
     * through ensureStore first.
     */
    public SceneModeManager sceneStore;
    /**
     * Set whenever arguments exist, which only newEditInstance supplies.
     */
    public boolean isEditMode;
    public String sceneName;
    /**
     * Values loaded in initView; the reset button writes them back into the cells.
     */
    public Map<String, ThreeAxis> axisMap;
    public PtzPickerHelper ptzController;
    /**
     * Kept so onDestroyView can detach it, because it is registered with the activity as lifecycle
     * owner and would otherwise outlive this view.
     */
    private Observer<String> nameObserver;

    public static CustomSceneDialog newInstance() {
        return new CustomSceneDialog();
    }

    /**
     * The arguments put the dialog in edit mode under this name; the cast throws if the given map
     * type is not Serializable.
     */
    public static CustomSceneDialog newEditInstance(String name, Map<String, ThreeAxis> map) {
        Bundle arg = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<String, Object>("name", name));
        arg.putSerializable("map", (Serializable) map);
        CustomSceneDialog dialog = new CustomSceneDialog();
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    public void setWindowSize(Window window) {
        window.setLayout(DensityUtil.dpToPx(320), DensityUtil.dpToPx(260));
    }

    /**
     * Reopens the store after onStop has closed it, so every store access calls this first.
     */
    public final void ensureStore() {
        if (sceneStore == null) {
            sceneStore = new SceneModeManager();
        }
    }

    /**
     * Builds one ThreeAxis per row in rowViews, so a row missing from the table is missing from
     * the map.
     */
    public final Map<String, ThreeAxis> buildAxisMap() {
        Map<String, ThreeAxis> map = new HashMap<>();
        for (Map.Entry<String, List<View>> entry : rowViews.entrySet()) {
            String k = entry.getKey();
            List<View> viewList = entry.getValue();

            ThreeAxis axis = new ThreeAxis();
            // The reverse row holds switches, and each one is stored as 1 when checked and 0
            // otherwise.
            if (TextUtils.equals("reverse", entry.getKey())) {
                axis.setPitch(((SwitchCompat) viewList.get(0)).isChecked() ? 1 : 0);
                axis.setRoll(((SwitchCompat) viewList.get(1)).isChecked() ? 1 : 0);
                axis.setYaw(((SwitchCompat) viewList.get(2)).isChecked() ? 1 : 0);
            } else {
                axis.setPitch(parseAxisValue((TextView) viewList.get(0)));
                axis.setRoll(parseAxisValue((TextView) viewList.get(1)));
                axis.setYaw(parseAxisValue((TextView) viewList.get(2)));
            }

            map.put(k, axis);
        }
        return map;
    }

    /**
     * The cast to int drops the fraction, so 12.5 becomes 12 and -3.7 becomes -3; a
     * NumberFormatException gives 0.
     */
    public final int parseAxisValue(TextView tv) {
        String text = tv.getText().toString();
        float v;
        try {
            v = FloatParser.parse(text, 0.0F);
        } catch (NumberFormatException e) {
            v = 0;
        }
        return (int) v;
    }

    /**
     * Reads the cells first, so the map matches what was on screen when submit was pressed.
     */
    public final void submitScene() {
        Map<String, ThreeAxis> map = buildAxisMap();

        if (isEditMode) {
            ensureStore();
            // A nonzero return counts as saved.
            int id = sceneStore.updateMode(sceneName, map);
            ToastUtil.show(requireContext(), id != 0 ? R.string.save_success : R.string.save_failed);
            dismissAllowingStateLoss();
            // The map is applied to the scene mode manager after the dismiss, whether or not the
            // update succeeded.
            PtzSceneModeManager.INSTANCE.setSceneMode(map);
        } else {
            FragmentActivity act = getActivity();
            if(act == null){
                return;
            }
            WhiteEditDialog editorDialog = WhiteEditDialog.createWithTitleAndHint(ResourceUtil.getString(getResources(), R.string.create_scene), ResourceUtil.getString(getResources(), R.string.ptz_scene_mode_hint));
            // The map built above is held by the lambda until the user enters a name.
            editorDialog.inputListener = name -> saveScene(map, name);
            editorDialog.showDialog(getFragmentManager());
        }
    }

    /**
     * Refuses an existing name and leaves the dialog open; on a successful insert it applies and
     * selects the mode, publishes the name and then dismisses.
     */
    private void saveScene(Map<String, ThreeAxis> map, String name) {
        ensureStore();
        if (sceneStore.modeExists(name)) {
            ToastUtil.show(requireContext(), R.string.ptz_pattern_name_already_exits);
            return;
        }

        boolean res = sceneStore.insertMode(name, map);
        if (!res) {
            ToastUtil.show(requireContext(), R.string.failed_to_save_scene_mode);
        } else {
            ToastUtil.show(requireContext(), R.string.ptz_pattern_saved);
            PtzSceneModeManager.INSTANCE.setSceneMode(map);
            //选中当前模式
            sceneStore.selectMode(name);
            if(getActivity() == null){
                return;
            }
            NameViewModel nameVM = ViewModelLocator.get(getActivity(), NameViewModel.class);
            // This name change also reaches nameObserver, which dismisses the dialog if it is
            // still visible.
            nameVM.setName(name);
            dismiss();
        }
    }

    /**
     * Rows missing from the map keep their text, and map keys with no matching row are skipped.
     */
    public final void refreshAxisViews(Map<String, ThreeAxis> map) {
        for (Map.Entry<String, ThreeAxis> entry : map.entrySet()) {
            List<View> viewList = rowViews.get(entry.getKey());
            ThreeAxis value = entry.getValue();
            if (viewList == null) {
                continue;
            }

            if (TextUtils.equals("reverse", entry.getKey())) {
                ((SwitchCompat) viewList.get(0)).setChecked(value.getPitch() == 1);
                ((SwitchCompat) viewList.get(1)).setChecked(value.getRoll() == 1);
                ((SwitchCompat) viewList.get(2)).setChecked(value.getYaw() == 1);
            } else if (TextUtils.equals("dead", entry.getKey())) {
                //死区支持小数点一位
                float pitch = value.getPitch();
                // Widening to float makes the text show one decimal, so 3 is shown as "3.0".
                float roll = value.getRoll();
                float yaw = value.getYaw();
                ((TextView) viewList.get(0)).setText(String.valueOf(pitch));
                ((TextView) viewList.get(1)).setText(String.valueOf(roll));
                ((TextView) viewList.get(2)).setText(String.valueOf(yaw));
            } else {
                ((TextView) viewList.get(0)).setText(String.valueOf(value.getPitch()));
                ((TextView) viewList.get(1)).setText(String.valueOf(value.getRoll()));
                ((TextView) viewList.get(2)).setText(String.valueOf(value.getYaw()));
            }
        }
    }

    /**
     * Switch cells share this click listener, so they return here without opening a picker.
     */
    public final void showAnglePicker(View v) {
        if (v instanceof SwitchCompat) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null || !(activity instanceof AppCompatActivity)) {
            return;
        }

        TextView tv = (TextView) v;
        // A null tag becomes "null", which splits into one part and returns at the length check.
        String role = String.valueOf(v.getTag());
        if (!TextUtils.isEmpty(role)) {
            //tag格式: 角色|方向
            String[] keys = TextUtils.split(role, "\\|");
            if (keys.length != 2) {
                return;
            }

            final String roleName = keys[0];
            String direction = keys[1];

            // The picker title comes from the role and the direction.
            String title = ptzController.getLabel(activity, roleName, direction);

            //只有死区麻烦一点
            final boolean isDeadZone = TextUtils.equals(roleName, "dead");

            // The three wheel indices are joined as decimal digits, so 1, 2 and 5 give 125.
            OptionsPickerView.OnOptionsSelectListener listener = (v1, v2, v3, v4) -> {
                //把三个卷轴的数字拼成一个数
                StringBuilder sb = new StringBuilder();
                sb.append(v1);
                sb.append(v2);
                sb.append(v3);

                int iRet = 0;
                try {
                    // If the joined digits can't be parsed as an int, the value stays 0.
                    iRet = Integer.valueOf(sb.toString());
                } catch (NumberFormatException ignored) {
                }
                String retString;
                if(isDeadZone){
                    // The dead zone reads the number in tenths, so 125 becomes 12.5.
                    retString = String.valueOf(iRet/10f);
                }else {
                    retString = String.valueOf(iRet);
                }
                tv.setText(retString);
            };

            OptionsPickerView.Builder pickerDialog = new OptionsPickerView.Builder(activity, listener);
            // Binds the title and buttons of the custom picker layout; submit goes through
            // returnData, which calls the listener above.
            CustomLayoutListener layoutListener = (view, picker) -> {
                TextView title_text = view.findViewById(R.id.title_text);
                title_text.setText(title);
                view.findViewById(R.id.cancel).setOnClickListener(cancel -> picker.dismiss());
                view.findViewById(R.id.submit).setOnClickListener(submit -> picker.returnData());
            };

            pickerDialog.a = R.layout.view_spc_picker_ptz;
            pickerDialog.c = layoutListener;
            pickerDialog.x = true;
            pickerDialog.q = false;
            pickerDialog.I = WheelView.DividerType.STROKE;
            pickerDialog.J = -1;
            pickerDialog.K = isDeadZone;

            OptionsPickerView pv = new OptionsPickerView(pickerDialog);
            // The wheel options are filled before the cell's current text is selected.
            ptzController.fillPickerOptions(pv, roleName);
            ptzController.setPickerValue(pv,((TextView) v).getText().toString());
            pv.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Every tagged table cell has no case of its own and goes to the default branch.
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.submit:
                submitScene();
                break;
            case R.id.reset:
                // Puts back the values loaded in initView and drops any unsaved cell edits.
                refreshAxisViews(axisMap);
                break;
            default:
                showAnglePicker(v);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Setting the store to null makes the next ensureStore open a fresh one.
        if (sceneStore != null) {
            sceneStore.close();
            sceneStore = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (nameObserver != null && getActivity() != null) {
            NameViewModel nameVM = ViewModelLocator.get(getActivity(), NameViewModel.class);
            nameVM.getName().removeObserver(nameObserver);
            nameObserver = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_custom_scene;
    }

    @Override
    public void initView() {
        // Nothing is set up when the dialog has no window, so the table stays empty and no
        // observer is registered.
        setCancelable(false);
        Window win = getDialog().getWindow();
        if (win != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ptzController = new PtzPickerHelper();

            // Arguments mean edit mode even if they hold no map, and in that case the checked
            // modes are loaded below.
            if (getArguments() != null) {
                sceneName = getArguments().getString("name");
                axisMap = (Map<String, ThreeAxis>) getArguments().getSerializable("map");
                isEditMode = true;
            }
            if(axisMap == null){
                ensureStore();
                axisMap = sceneStore.getCheckedModes();
            }

            // Only tagged cells get the click listener and join a row's list; a row without a tag
            // is left out of rowViews, but its cells still respond to clicks.
            for(int nRow=0; nRow<sceneTable.getChildCount(); ++nRow ){
                TableRow row = (TableRow)sceneTable.getChildAt(nRow);
                List<View> viewList = new ArrayList<>();
                for(int nCol=0;nCol<row.getChildCount(); ++nCol){
                    View view = row.getChildAt(nCol);
                    if(view.getTag() != null){
                        viewList.add(view);
                        view.setOnClickListener(this);
                    }
                }
                if (row.getTag() != null){
                    rowViews.put((String)row.getTag(),viewList);
                }
            }

            refreshAxisViews(axisMap);

            NameViewModel nameVM = ViewModelLocator.get(getActivity(), NameViewModel.class);
            nameObserver = new Observer<String>() {
                @Override
                public void onChanged(@Nullable String s) {
                    // Only a visible dialog reacts, so a name set while it is hidden leaves it
                    // open.
                    if (isVisible()) {
                        if (!"ptz_follow_device".equals(s)) {
                            CameraUtils.subscribeCraneEvents();
                        }
                        dismiss();
                    }
                }
            };
            // The observer is registered with the activity as owner, which is why onDestroyView
            // removes it.
            nameVM.getName().observe(getActivity(), nameObserver);

            ensureStore();
            // For the follow-device mode the cells first show stored values, then reload when the
            // device answers.
            if ("ptz_follow_device".equals(sceneStore.getCheckedModeName())) {
                DeviceManager.Provider.get().queryPtzScene(new FollowDeviceCallback(this));
            }
        }
    }

    /**
     * @param view 通过bind初始化控制
     */
    @Override
    public void onContentViewCreated(View view) {
        // Assigns sceneTable, which initView needs.
        DialogCustomSceneBinding bind = DialogCustomSceneBinding.bind(view);
        sceneTable = bind.table;
        bind.back.setOnClickListener(this);
        bind.submit.setOnClickListener(this);
    }
}
