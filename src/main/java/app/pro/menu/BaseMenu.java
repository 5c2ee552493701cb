/*
 * Defines the shared shape of one settings menu on the pro camera screen. Subclasses supply two
 * parallel lists, display items and stored values, plus ways to read and save the current setting.
 * This base turns the saved value into a selected position and a MenuItem. The constructor binds a
 * CameraView and looks up the shared MenuValueViewModel, so a menu can only be created when the
 * view's context is a ProMainActivity.
 */
package app.pro.menu;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem;

import app.control.MenuValueViewModel;
import viewmodel.ViewModelLocator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMenu {

    /**
     * Shared view model taken from the hosting activity; subclasses hand committed choices to its
     * publish method.
     */
    public MenuValueViewModel viewModel;
    public CameraView view;
    /** The same view as {@link #view}: some menus read it under this name. */
    public CameraView cameraView;
    /**
     * Cache that subclasses fill in buildItems only while it is empty, so entries built once are
     * reused for the menu's life. Positions must match values one to one.
     */
    public List<MenuItem.IconTextItem<Integer, String>> items = new ArrayList<>();
    public List<Integer> values = new ArrayList<>();

    public BaseMenu(CameraView view) {
        this.view = view;
        this.cameraView = view;
        Context context = view.getContext();
        // Any other context throws, so the cast to FragmentActivity is only reached for the pro
        // activity.
        if (context instanceof ProMainActivity) {
            this.viewModel = ViewModelLocator.get(((FragmentActivity) context), MenuValueViewModel.class);
        } else {
            throw new RuntimeException("Cannot open this menu out of ProMainActivity");
        }
    }

    /**
     * Returns the icon resource id of the item, not an entry of values. Positions at or past the
     * item count give -1; negative positions are not checked.
     */
    public int getValueAt(int position) {
        if (position >= buildItems().size()) {
            return -1;
        }
        return buildItems().get(position).getIcon();
    }

    /**
     * Searches buildValues for the saved setting. A setting missing from the list, or a null list,
     * falls back to position 0. Example: values 2,3,4,5,6,7,8 with saved 5 gives 3.
     */
    public int getSelectedIndex() {
        int currentValue = getCurrentValue();
        List<Integer> values = buildValues();
        if (values == null) {
            return 0;
        }
        int index = values.indexOf(currentValue);
        return index == -1 ? 0 : index;
    }

    /**
     * Uses the index found in values to read items, so both lists must have the same length and
     * order.
     */
    public MenuItem createMenu() {
        return new MenuItem(new MenuItem.IconTextItem<>(buildItems().get(getSelectedIndex()).getIcon(), getTitle()), buildItems());
    }

    /**
     * 用于与设置同步，get操作
     *
     * @return 返回当前菜单在设置中保存的值
     */
    public abstract int getCurrentValue();

    public abstract String getTitle();

    public abstract List<MenuItem.IconTextItem<Integer, String>> buildItems();

    /**
     * @return 当前菜单各项对应的值集合
     */
    public abstract List<Integer> buildValues();

    /**
     * 保存并应用选中项的设置
     *
     * @param subIndex 当前菜单选中的项目
     */
    public abstract void selectAt(int subIndex);

    /**
     * Like createMenu, this reads the selected item's icon id.
     */
    public int getSelectedValue() {
        return buildItems().get(getSelectedIndex()).getIcon();
    }

    /**
     * 与当前设置同步
     */
    public void syncWithSettings() {

    }

    public void previewAt(int subIndex) {

    }
}
