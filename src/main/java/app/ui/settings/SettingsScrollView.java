/*
 * Builds the camera settings page from a generated binding and keeps its rows in step with
 * CameraPreferences and the host's CameraView. Clicking any of the four option rows opens one
 * shared ProSettingItemOptionsDialog filled from that row. The dialog reports through an
 * ItemChangeListener: grid changes preview live on the camera, confirmed choices are saved and
 * pushed to the camera, and a reset restores the saved grid. refreshValues reads preferences back
 * into the rows after each confirmation. The dialog and camera hooks exist only when the context
 * is a ProMainActivity with a camera view.
 */
package app.ui.settings;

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

import app.camera.CameraPreferences;
import app.camera.state.CameraState;
import app.control.CommandBus;
import app.ui.binding.CameraSettingsBinding;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.Devices;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.camera.menus.camera.ResolutionAdapter;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;
import com.dorratec.zyplay.app.pro.ui.settings.ProSettingItemOptionsDialog;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

public class SettingsScrollView extends ScrollView implements ProSettingItem.OnValueChangedListener {

    public SettingsScrollView(Context context) {
        super(context);

        CameraSettingsBinding binding = CameraSettingsBinding.inflateInto(LayoutInflater.from(context), this);
        // Binding comes first because everything below uses the fields and listeners that
        // bindViews sets.
        bindViews(binding);

        // In any other host the rows are bound, but optionsDialog stays null, so onItemClick
        // returns without showing anything.
        if (getContext() instanceof ProMainActivity) {

            CameraView cameraView = ((ProMainActivity) getContext()).getCameraView();

            if (cameraView == null) {
                // Leaving early also skips refreshValues, so the rows keep the layout's default
                // texts and no dialog is created.
                return;
            }

            // Runs after bindViews has attached the stabilize listener, so setChecked here can
            // already trigger onStabilizeChanged.
            refreshValues();

            if (Devices.isStabilizeBlocked() || !cameraView.getRecordStabilize().isSupported()) {
                stabilizeSwitch.setEnabled(false);
                // If refreshValues has just checked the switch, this change fires
                // onStabilizeChanged, which saves false and sends 0 to the camera.
                stabilizeSwitch.setChecked(false);
                stabilizeSwitch.setTextColor(Color.GRAY);
                stabilizeSwitch.setFocusable(false);
            }

            optionsDialog = new ProSettingItemOptionsDialog();

            optionsDialog.setSelectionListener(new ItemChangeListener() {
                @Override
                public void onItemChanged(String title, String name, Object value) {
                    // Only the grid row previews while the user is choosing; the value is applied
                    // to the mask but not saved until it is confirmed.
                    if (TextUtils.equals(title, ResourceUtils.getString(context, R.string.grid))) {
                        cameraView.getMaskGrid().set((Integer) value);
                    }
                }

                @Override
                public void onItemConfirmed(String title, String name, Object value) {
                    // Rows are matched by their localized titles, so the dialog's item name must
                    // equal these string resources exactly.
                    if (TextUtils.equals(title, ResourceUtils.getString(context, R.string.preference_video_quality))) {

                        CameraPreferences.InstanceHolder.getInstance().setVideoQuality((String) value);

                        CameraState.MediaSize mediaSize = cameraView.getRecordSize().get();
                        ResolutionAdapter.ResolutionBean resolutionBean = new ResolutionAdapter.ResolutionBean(mediaSize.dimensions.getWidth(), mediaSize.dimensions.getHeight(), mediaSize.getFps());
                        // The bitrate is recomputed from the current record width, height and fps
                        // combined with the newly chosen quality key.
                        int newBitrate = BitRateCalculator.calculate(resolutionBean, (String) value);

                        cameraView.getRecordBitRate().set(newBitrate);

                    }
                    else if (TextUtils.equals(title, ResourceUtils.getString(context, R.string.preference_panoramic_stop_time))) {
                        CameraPreferences.InstanceHolder.getInstance().setPanoIntervalTime((String) value);
                    }
                    else if (TextUtils.equals(title, ResourceUtils.getString(context, R.string.grid))) {
                        CameraPreferences.InstanceHolder.getInstance().setGridType((int) value);
                    }
                    else if (TextUtils.equals(title, ResourceUtils.getString(context, R.string.camera_mode))) {
                        // Only the normal-edition choice posts a command; any other mode choice
                        // changes nothing here apart from the refresh below.
                        if (TextUtils.equals((CharSequence) value, ResourceUtils.getString(context, R.string.normal_edition))) {
                            CommandBus.getInstance().post(17);
                        }
                    }

                    // Runs after every confirmation, including titles that matched no branch, so
                    // the rows always show the stored preferences.
                    SettingsScrollView.this.refreshValues();
                }

                @Override
                public void onItemReset(String title) {
                    // Restores the saved grid type, which undoes any unconfirmed preview from
                    // onItemChanged.
                    cameraView.getMaskGrid().set(CameraPreferences.InstanceHolder.getInstance().getGridType());
                }
            });

            // These three rows also report value changes directly through onValueChanged; the mode
            // row does not.
            qualityItem.setOnValueChangedListener(this);
            stopTimeItem.setOnValueChangedListener(this);
            gridItem.setOnValueChangedListener(this);


        }
    }

    /**
     * Saves the choice and sends it to the camera as 1 or 0. The camera is only updated when the
     * host is ProMainActivity with a camera view.
     */
    public void onStabilizeChanged(CompoundButton buttonView, boolean isChecked) {
        // The preference is written before the host check, so the choice is stored even without a
        // camera view.
        CameraPreferences.InstanceHolder.getInstance().setStabilize(isChecked);
        if (getContext() instanceof ProMainActivity && ((ProMainActivity) getContext()).getCameraView() != null) {
            ((ProMainActivity) getContext()).getCameraView().getRecordStabilize().set(Integer.valueOf(isChecked ? 1 : 0));
        }
    }

    public void onItemClick(View v) {

        // Null unless the constructor found a ProMainActivity with a camera view.
        if (optionsDialog == null) {
            return;
        }

        // Assumes the context is an AppCompatActivity, since the dialog needs its support fragment
        // manager.
        optionsDialog.showDialog(((AppCompatActivity)getContext()).getSupportFragmentManager());

        // Every view wired to this method in bindViews is a ProSettingItem, so the cast holds for
        // those rows.
        ProSettingItem item = (ProSettingItem) v;
        // The dialog is filled after showDialog, using the row's name, option map and current
        // index.
        optionsDialog.setItemName(item.getName())
                .setOptions(item.getLinkedHashMap())
                .setSelectedIndex(item.getValueIndex())
                .populateList();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Gives the quality row focus each time the page becomes visible.
        if (visibility == View.VISIBLE) {
            qualityItem.requestFocus();
        }
    }

    @Override
    public void onValueChanged(int id, Object value) {
        if (id == R.id.quality) {
            CameraPreferences.InstanceHolder.getInstance().setVideoQuality((String) value);
        }
        else if (id == R.id.pano_stop_time) {
            CameraPreferences.InstanceHolder.getInstance().setPanoIntervalTime((String) value);
        }
        else if (id == R.id.grid) {
            CameraPreferences.InstanceHolder.getInstance().setGridType((int) value);
            if (getContext() instanceof ProMainActivity) {
                ((ProMainActivity) getContext()).getCameraView().getMaskGrid().set((int) value);
            }
        }
    }

    /**
     * Copies the stored preferences into the rows; it also runs after each dialog confirmation.
     */
    public final void refreshValues() {

        String videoQuality = CameraPreferences.InstanceHolder.getInstance().getVideoQuality();
        // A switch on a String needs getVideoQuality to return non-null, and a key not listed
        // below leaves the row text unchanged.
        switch (videoQuality) {
            case "quality":
                qualityItem.setValueText(R.string.preference_video_photo_quality);
                break;
            case "excellent":
                qualityItem.setValueText(R.string.preference_video_excellent);
                break;
            case "equilibrium":
                qualityItem.setValueText(R.string.preference_video_equilibrium);
                break;
            case "optimize":
                qualityItem.setValueText(R.string.preference_video_optimize);
                break;
        }

        String panoStopTime = CameraPreferences.InstanceHolder.getInstance().getPanoIntervalTime();
        stopTimeItem.setValueText(panoStopTime);

        // Only a stored 1 checks the switch; if the checked state changes, onStabilizeChanged
        // writes the same value back to preferences.
        boolean checked = CameraPreferences.InstanceHolder.getInstance().getStabilize() == 1;
        stabilizeSwitch.setChecked(checked);

        int gridType = CameraPreferences.InstanceHolder.getInstance().getGridType();
        // Grid types 0 to 3 map to labels; any other value leaves the previous text.
        switch (gridType) {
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

    /**
     * All four option rows share onItemClick, and attaching the switch listener here means later
     * setChecked calls also reach onStabilizeChanged.
     */
    public final void bindViews(CameraSettingsBinding binding) {
        qualityItem = binding.quality;
        stopTimeItem = binding.panoStopTime;
        stabilizeSwitch = binding.antiShake;
        gridItem = binding.grid;
        modeItem = binding.cameraMode;

        qualityItem.setOnClickListener(this::onItemClick);
        stopTimeItem.setOnClickListener(this::onItemClick);
        gridItem.setOnClickListener(this::onItemClick);
        modeItem.setOnClickListener(this::onItemClick);

        stabilizeSwitch.setOnCheckedChangeListener(this::onStabilizeChanged);
    }

    public ProSettingItem qualityItem;
    public ProSettingItem stopTimeItem;
    public SwitchCompat stabilizeSwitch;
    public ProSettingItem gridItem;
    public ProSettingItem modeItem;

    /**
     * Created only in the constructor's ProMainActivity branch and reused for every row click.
     */
    public ProSettingItemOptionsDialog optionsDialog;
}
