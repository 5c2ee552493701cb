/*
 * Menu for the pro flash mode. It offers only off, or off, on, auto and torch when the current
 * preview camera reports a flash. Selecting saves and publishes the mode. Previewing and syncing
 * set the view's preview flash without saving.
 */
package app.pro.menu;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem;

import app.camera.data.SettingsPreferences;

import java.util.List;

public class FlashMenu extends BaseMenu {

    public FlashMenu(CameraView view) {
        super(view);
    }

    @Override
    public int getCurrentValue() {
        return getCurrentSetting();
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getStringFromView(view, R.string.pro_flash);
    }

    @Override
    public List<MenuItem.IconTextItem<Integer, String>> buildItems() {
        // Built once: hasFlash is read at first build, so a later camera switch does not change
        // this instance's entries.
        if (items.isEmpty()) {
            items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_flash_off, ResourceUtils.getStringFromView(view, R.string.flash_close)));

            if (view.getPreviewId().hasFlash()) {

                items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_flash_on, ResourceUtils.getStringFromView(view, R.string.flash_open)));
                items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_flash_auto, ResourceUtils.getStringFromView(view, R.string.flash_auto)));
                items.add(new MenuItem.IconTextItem<>(R.drawable.ic_pro_flash_torch, ResourceUtils.getStringFromView(view, R.string.flash_always_open)));
            }
        }
        return items;
    }

    @Override
    public List<Integer> buildValues() {
        if (values.isEmpty()) {
            // Off is 0 and always present. Values 1 to 3 follow the same hasFlash check as the
            // items, so both lists keep the same length.
            values.add(0);
            if (view.getPreviewId().hasFlash()) {
                values.add(1);
                values.add(2);
                values.add(3);
            }
        }
        return values;
    }

    @Override
    public void syncWithSettings() {
        view.getPreviewFlash().set(getCurrentSetting());
    }

    @Override
    public void selectAt(int position) {
        // Saved, then published. The view's flash is set only in previewAt and syncWithSettings.
        if (position >= 0 && position < buildValues().size()) {
            int value = buildValues().get(position);
            applySetting(value);
            viewModel.publish(this, value);
        }
    }

    @Override
    public void previewAt(int subIndex) {
        // subIndex is not range checked; without a flash only index 0 exists.
        view.getPreviewFlash().set(buildValues().get(subIndex));
    }

    public final int getCurrentSetting() {
        return SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getProFlashMode();
    }

    public final void applySetting(int value) {
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setProFlashMode(value);
    }

    public FlashMenu(CameraView view, int variant) {
        super(view);
    }
}
