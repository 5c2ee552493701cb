/*
 * Scrollable pro settings page whose rows show and edit video quality, panorama stop time, record
 * stabilization, grid type and camera mode. refreshValues copies stored SettingsPreferences values
 * into the rows. Edits flow back two ways: through the ProOptionListener of an options dialog that
 * opens when a row is tapped, and through onValueChanged reported by the rows. Both paths write
 * preferences and, where a CameraView exists, apply grid, bit rate or stabilization to it. The
 * dialog and row listeners are set up only when the host is a ProMainActivity with a non-null
 * CameraView; otherwise rows keep their layout defaults and taps open nothing.
 */
package renvidex;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import app.control.CommandNotifier;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.Devices;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.menus.camera.ResolutionAdapter;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;
import com.dorratec.zyplay.app.pro.ui.settings.ProSettingItemOptionsDialog;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

import app.camera.data.SettingsPreferences;

import app.databinding.RenviDexScrollBinding;

import config.CameraConfigs;

public class RenviDexScrollView extends ScrollView implements ProSettingItem.OnValueChangedListener {

    public ProSettingItem qualityItem;
    public ProSettingItem stopTimeItem;
    public SwitchCompat stabilizeSwitch;
    public ProSettingItem gridItem;
    public ProSettingItem modeItem;

    /**
     * Created only on the constructor's ProMainActivity-with-camera path and null otherwise, which
     * showOptionsDialog treats as a reason to return at once.
     */
    public ProSettingItemOptionsDialog optionsDialog;

    public RenviDexScrollView(Context context) {
        super(context);
        // Views and click handlers are bound before the host checks, so the fields are set even
        // when the early returns below skip everything else.
        bindViews(RenviDexScrollBinding.inflate(LayoutInflater.from(context), this, true));

        if (!(getContext() instanceof ProMainActivity)) {
            return;
        }

        CameraView cameraView = ((ProMainActivity) getContext()).getCameraView();
        if (cameraView == null) {
            return;
        }

        // Rows are filled from preferences before the stabilize check below, so on a restricted or
        // unsupported device the switch ends up off whatever value was saved.
        refreshValues();

        if (Devices.isRestrictedModel() || !cameraView.getRecordStabilize().isSupported()) {
            stabilizeSwitch.setEnabled(false);
            // The change listener is already bound, so if the switch was on this fires
            // onStabilizeChecked and also overwrites the saved value with off.
            stabilizeSwitch.setChecked(false);
            stabilizeSwitch.setTextColor(Color.GRAY);
            stabilizeSwitch.setFocusable(false);
        }

        optionsDialog = new ProSettingItemOptionsDialog();
        optionsDialog.listener = new ProOptionListener() {
            @Override
            public void onOptionChosen(String typeName, String optionName, Object optionValue) {
                // Only the grid type acts on choice, applying the chosen grid to the camera
                // without saving it; onOptionReset later puts the saved grid back.
                if (TextUtils.equals(typeName, ResourceUtil.getString(context, R.string.grid))) {
                    cameraView.getMaskGrid().set((Integer) optionValue);
                }
            }

            @Override
            public void onOptionValueChanged(String typeName, String optionName, Object optionValue) {
                // Option types are matched by their localized display names, so the names the
                // dialog reports must equal these string resources exactly.
                if (TextUtils.equals(typeName, ResourceUtil.getString(context, R.string.preference_video_quality))) {
                    SettingsPreferences.Holder.instance.setVideoQuality((String) optionValue);
                    // The bit rate is recomputed from the current record width, height and frame
                    // rate together with the new quality name, then applied to the camera.
                    CameraConfigs.CameraConfig currentCameraConfig = cameraView.getRecordSize().get();
                    ResolutionAdapter.ResolutionBean resolutionBean = new ResolutionAdapter.ResolutionBean(
                            currentCameraConfig.size.getWidth(), currentCameraConfig.size.getHeight(), currentCameraConfig.getFrameRate());
                    int bitRate = BitRateCalculator.calculate(resolutionBean, (String) optionValue);

                    cameraView.getRecordBitRate().set(bitRate);
                } else if (TextUtils.equals(typeName, ResourceUtil.getString(context, R.string.preference_panoramic_stop_time))) {
                    SettingsPreferences.Holder.instance.setPanoIntervalTime((String) optionValue);
                } else if (TextUtils.equals(typeName, ResourceUtil.getString(context, R.string.grid))) {
                    SettingsPreferences.Holder.instance.setGridType((Integer) optionValue);
                } else if (TextUtils.equals(typeName, ResourceUtil.getString(context, R.string.camera_mode))) {
                    // Only choosing the normal edition acts, by sending command 17 through
                    // CommandNotifier; other mode values change nothing here.
                    if (TextUtils.equals((CharSequence) optionValue, ResourceUtil.getString(context, R.string.normal_edition))) {
                        CommandNotifier.getInstance().notifyCommand(17);
                    }
                }
                // Runs after every value change, matched or not, so the rows redisplay whatever
                // the preferences now hold.
                refreshFromSelf(RenviDexScrollView.this);

            }

            @Override
            public void onOptionReset(String typeName) {
                // Ignores which option was reset and always restores the saved grid type on the
                // camera.
                cameraView.getMaskGrid().set(SettingsPreferences.Holder.instance.getGridType());
            }
        };


        // Only these three rows report through onValueChanged; the mode row and the stabilize
        // switch do not.
        this.qualityItem.setOnValueChangedListener(this);
        this.stopTimeItem.setOnValueChangedListener(this);
        this.gridItem.setOnValueChangedListener(this);

    }

    public static void refreshFromSelf(RenviDexScrollView self) {
        self.refreshValues();
    }

    public final void refreshValues() {
        // A quality string that matches no case leaves the row's previous text; grid types outside
        // 0 to 3 below do the same.
        switch (SettingsPreferences.Holder.instance.getVideoQuality()) {
            case "equilibrium":
                qualityItem.setValueText(R.string.preference_video_equilibrium);
                break;
            case "optimize":
                qualityItem.setValueText(R.string.preference_video_optimize);
                break;
            case "quality":
                qualityItem.setValueText(R.string.preference_video_photo_quality);
                break;
            case "excellent":
                qualityItem.setValueText(R.string.preference_video_excellent);
                break;
        }
        String stopTime = SettingsPreferences.Holder.instance.getPanoIntervalTime();
        stopTimeItem.setValueText(stopTime);
        // Stored as an int; only 1 counts as on, any other number as off.
        boolean stabilize = SettingsPreferences.Holder.instance.getStabilize() == 1;
        // The change listener is bound by now, so a state change here also runs
        // onStabilizeChecked, which writes the value back and pushes it to the camera.
        stabilizeSwitch.setChecked(stabilize);

        switch (SettingsPreferences.Holder.instance.getGridType()) {
            case 0:
                gridItem.setValueText(R.string.grid_none);
                break;
            case 1:
                gridItem.setValueText(R.string.grid_grid);
                break;
            case 2:
                gridItem.setValueText(R.string.grid_grid_diagonal);
                break;
            case 3:
                gridItem.setValueText(R.string.grid_center_point);
                break;
        }
    }

    public final void bindViews(RenviDexScrollBinding b) {

        qualityItem = b.qualityItem;
        stopTimeItem = b.stopTimeItem;
        stabilizeSwitch = b.stabilizeSwitch;
        gridItem = b.gridItem;
        modeItem = b.modeItem;

        // All four rows share one dialog; showOptionsDialog reads the name, options and current
        // index from whichever row was tapped.
        qualityItem.setOnClickListener(this::showOptionsDialog);
        stopTimeItem.setOnClickListener(this::showOptionsDialog);
        gridItem.setOnClickListener(this::showOptionsDialog);
        modeItem.setOnClickListener(this::showOptionsDialog);

        stabilizeSwitch.setOnCheckedChangeListener(this::onStabilizeChecked);
    }

    /**
     * The value is saved, and with a ProMainActivity host that has a CameraView the camera gets 1
     * for on and 0 for off.
     */
    public void onStabilizeChecked(CompoundButton buttonView, boolean isChecked) {
        SettingsPreferences.Holder.instance.setStabilize(isChecked);
        if (getContext() instanceof ProMainActivity && ((ProMainActivity) getContext()).getCameraView() != null) {
            ((ProMainActivity) getContext()).getCameraView().getRecordStabilize().set(isChecked ? 1 : 0);
        }
    }

    public void showOptionsDialog(View itemView) {
        if (optionsDialog == null) {
            return;
        }
        // The host is cast to AppCompatActivity for its fragment manager, and the dialog is shown
        // first, then filled with the tapped row's name, options and selected index.
        optionsDialog.showDialog(((AppCompatActivity) getContext()).getSupportFragmentManager());
        // The cast requires the clicked view to be a ProSettingItem, which holds for the four rows
        // bound in bindViews.
        ProSettingItem settingItem = (ProSettingItem) itemView;
        optionsDialog.setName(settingItem.getName()).setOptions(settingItem.getLinkedHashMap()).setSelectedIndex(settingItem.getValueIndex()).showOptions();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Each time this view becomes visible, focus moves to the quality row.
        if (visibility == VISIBLE) {
            qualityItem.requestFocus();
        }
    }

    @Override
    public void onValueChanged(int id, Object value) {
        // The do-while(false) lets each matched id break out after its handler; ids other than
        // these three are ignored.
        do {
            if (id == R.id.grid) {
                SettingsPreferences.Holder.instance.setGridType((Integer) value);
                // The grid is applied to the camera only when the host is a ProMainActivity; the
                // preference is saved either way.
                if (getContext() instanceof ProMainActivity) {
                    ((ProMainActivity) getContext()).getCameraView().getMaskGrid().set((Integer) value);
                }
                break;
            }

            if (id == R.id.pano_stop_time) {
                SettingsPreferences.Holder.instance.setPanoIntervalTime((String) value);
                break;
            }

            // On this path quality only updates the preference; the bit rate is recomputed only by
            // the dialog listener.
            if (id == R.id.quality) {
                SettingsPreferences.Holder.instance.setVideoQuality((String) value);
                break;
            }

        } while (false);
    }
}
