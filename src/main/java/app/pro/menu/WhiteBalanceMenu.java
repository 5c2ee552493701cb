/*
 * Menu for pro white balance. It offers only auto, or auto, sunny, cloudy, incandescent and
 * fluorescent when the view's white-balance mode reports enabled. Previewing and syncing set the
 * view's white balance directly. Selecting only saves the number to SettingsPreferences.
 */
package app.pro.menu;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem;

import app.camera.data.SettingsPreferences;

import java.util.List;

public class WhiteBalanceMenu extends BaseMenu {

    public WhiteBalanceMenu(CameraView view) {
        super(view);
    }

    @Override
    public int getCurrentValue() {
        return getCurrentSetting();
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getStringFromView(view, R.string.pro_white_balance);
    }

    @Override
    public List<MenuItem.IconTextItem<Integer, String>> buildItems() {
        // Built once, so the enabled check at first build fixes whether the four preset rows exist
        // for this menu's life.
        if (items.isEmpty()) {
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_awb_auto, ResourceUtils.getStringFromView(view, R.string.wb_auto)));

            if (view.getPreviewWbMode().isEnabled()) {
                items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_awb_sunny, ResourceUtils.getStringFromView(view, R.string.wb_sunday)));
                items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_awb_clody, ResourceUtils.getStringFromView(view, R.string.wb_cloudy)));
                items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_awb_incandescent, ResourceUtils.getStringFromView(view, R.string.wb_incandescent)));
                items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_awb_fluorescent, ResourceUtils.getStringFromView(view, R.string.wb_fluorescent)));
            }
        }
        return items;
    }

    @Override
    public List<Integer> buildValues() {
        if (values.isEmpty()) {
            // Auto is 0 and always first. Values 1 to 4 follow the same enabled check as the
            // items, so a saved 3 on a view without presets falls back to position 0.
            values.add(0);

            if (view.getPreviewWbMode().isEnabled()) {
                values.add(1);
                values.add(2);
                values.add(3);
                values.add(4);
            }
        }
        return values;
    }

    @Override
    public void syncWithSettings() {
        view.getPreviewWbMode().set(getCurrentSetting());
    }

    @Override
    public void selectAt(int position) {
        // Saves only: nothing is sent to the view or published here. The view changes through
        // previewAt or syncWithSettings.
        if (position >= 0 && position < buildValues().size()) {
            applySetting(buildValues().get(position));
        }
    }


    @Override
    public void previewAt(int subIndex) {
        // No range check: with presets disabled only index 0 exists, and any other index throws.
        view.getPreviewWbMode().set(buildValues().get(subIndex));
    }

    public final int getCurrentSetting() {
        return SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getProWbMode();
    }

    public final void applySetting(int value) {
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setProWbMode(value);
    }

    public WhiteBalanceMenu(CameraView view, int variant) {
        super(view);
    }
}
