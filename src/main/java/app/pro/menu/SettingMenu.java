/*
 * Provides a pro menu with one settings entry whose label is the menu title; it has no numeric
 * values and selecting the entry changes nothing here.
 */
package app.pro.menu;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem.IconTextItem;

import java.util.List;

public class SettingMenu extends BaseMenu {
    public SettingMenu(CameraView cameraView) {
        super(cameraView);
    }

    @Override
    public int getCurrentValue() {
        return 0;
    }

    @Override
    public String getTitle() {
        return ResourceUtil.getString(view,R.string.pro_setting);
    }

    @Override
    public List<IconTextItem<Integer, String>> buildItems() {
        // Built once while the inherited list is empty, so repeated calls return the same single
        // item.
        if (items.isEmpty()) {
            items.add(new IconTextItem<>(R.drawable.ic_pro_settings, getTitle()));
        }
        return items;
    }

    @Override
    public List<Integer> buildValues() {
        return null;
    }

    @Override
    public void selectAt(int index) {

    }

    public SettingMenu(CameraView view, int i) {
        super(view);
    }
}
