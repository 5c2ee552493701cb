/*
 * Menu that switches pro HDR between off (0) and on (1). Selecting saves the value, sets the
 * view's specialty HDR and publishes it through the view model.
 */
package app.pro.menu;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem;

import app.camera.data.SettingsPreferences;

import java.util.List;

public class HdrMenu extends BaseMenu {

    public HdrMenu(CameraView view) {
        super(view);
    }

    @Override
    public int getCurrentValue() {
        return getCurrentSetting();
    }

    @Override
    public String getTitle() {
        // A fixed literal, so unlike the other menus the title is not read from resources.
        return "HDR";
    }

    @Override
    public List<MenuItem.IconTextItem<Integer, String>> buildItems() {
        if (items.isEmpty()) {
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_hdr_off, ResourceUtils.getStringFromView(view, com.dorratec.editor.R.string.off)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_hdr_on, ResourceUtils.getStringFromView(view, com.dorratec.editor.R.string.on)));
        }
        return items;
    }

    @Override
    public List<Integer> buildValues() {
        if (values.isEmpty()) {
            values.add(0);
            values.add(1);
        }
        return values;
    }

    @Override
    public void selectAt(int position) {
        // The bound is checked against the cached values field itself. The check only passes once
        // buildValues has filled that field, for example through getSelectedIndex or createMenu.
        if (position >= 0 && position < values.size()) {
            int value = buildValues().get(position);
            applySetting(value);
            view.getSpecialtyHdr().set(value);
            viewModel.publish(this, value);
        }
    }

    public final int getCurrentSetting() {
        return SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getProHdrMode();
    }

    public final void applySetting(int value) {
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setProHdrMode(value);
    }

    public HdrMenu(CameraView view, int variant) {
        super(view);
    }
}
