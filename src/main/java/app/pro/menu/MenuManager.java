/*
 * Owns the ten menus of the pro screen in a fixed order and routes index-based calls to them.
 * Callers pass a menu index and an item index. selectItem saves a choice, previewItem only shows
 * it, and syncMenu reapplies the saved setting to the view.
 */
package app.pro.menu;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuManager {

    /**
     * The order of this list defines the menu indexes used by every method here, so inserting a
     * menu shifts all later indexes.
     */
    public final List<BaseMenu> menus = new ArrayList<>();

    public MenuManager(CameraView cameraView) {
        // Each menu runs the BaseMenu constructor, which throws unless the camera view's context
        // is ProMainActivity, so the manager cannot be built elsewhere.
        menus.add(new CaptureModeMenu(cameraView, 0));
        menus.add(new FlashMenu(cameraView, 0));
        menus.add(new DelayMenu(cameraView, 0));
        menus.add(new HdrMenu(cameraView, 0));
        menus.add(new WhiteBalanceMenu(cameraView, 0));
        menus.add(new ResolutionMenu(cameraView, 0));
        menus.add(new ManualMenu(cameraView, 0));
        menus.add(new SceneMenu(cameraView));
        menus.add(new FilterMenu(cameraView, 0));
        menus.add(new SettingMenu(cameraView, 0));
    }

    /**
     * Returns the item's icon id through getValueAt, or -1 for an item index past the end. Menu
     * indexes are not checked.
     */
    public int getValue(int menuIndex, int subIndex) {
        return menus.get(menuIndex).getValueAt(subIndex);
    }

    /**
     * Produces one MenuItem per menu in list order; this also makes every menu build its items.
     */
    public List<MenuItem> getMenuViews() {
        List<MenuItem> views = new ArrayList<>();
        for (BaseMenu menu : menus) {
            views.add(menu.createMenu());
        }
        return views;
    }

    public int getSelectedIndex(int selectMenuIndex) {
        return menus.get(selectMenuIndex).getSelectedIndex();
    }

    public List<MenuItem.IconTextItem<Integer, String>> getItems(int menuIndex) {
        return menus.get(menuIndex).buildItems();
    }

    public int getSelectedValue(int position) {
        return menus.get(position).getSelectedValue();
    }

    /**
     * 用来同步菜单项与当前设置。
     * 注意： buildValues和buildItems之间的值和顺序都是一一对应的
     *
     * @param selectMenuIndex 需要同步的菜单索引
     */
    public void syncMenu(int selectMenuIndex) {
        menus.get(selectMenuIndex).syncWithSettings();
    }

    /**
     * 保存并应用设置
     *
     * @param menuIndex 某一个菜单的索引
     * @param subIndex  某个菜单中某个项目的索引
     */
    public void selectItem(int menuIndex, int subIndex) {
        // Bad menu indexes and negative item indexes are dropped here; upper item bounds are left
        // to each menu.
        if (menuIndex >= 0 && menuIndex < menus.size() && subIndex >= 0) {
            menus.get(menuIndex).selectAt(subIndex);
        }
    }

    /**
     * 将某个项目应用到预览，不保存设置
     *
     * @param menuIndex 某一个菜单的索引
     * @param subIndex  某个菜单中某个项目的索引
     */
    public void previewItem(int menuIndex, int subIndex) {
        // Same guard as selectItem. Menus that do not override previewAt do nothing.
        if (menuIndex >= 0 && menuIndex < menus.size() && subIndex >= 0) {
            menus.get(menuIndex).previewAt(subIndex);
        }
    }
}
