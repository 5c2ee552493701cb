/*
 * Menu for the twelve pro colour filters, numbered 0 to 11 in item order. Selecting an entry saves
 * the filter number and asks the hosting ProMainActivity to update its beauty icon. Previewing and
 * syncing also set the view's beauty filter directly. Because each filter number equals its
 * position, notifyFilterChanged receives the same int as both value and list index.
 */
package app.pro.menu;

import android.content.Context;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem;

import app.camera.data.SettingsPreferences;
import appcontext.AppContextHolder;

import java.util.List;

public class FilterMenu extends BaseMenu {

    public FilterMenu(CameraView view) {
        super(view);
    }

    @Override
    public int getCurrentValue() {
        return getCurrentSetting();
    }

    @Override
    public String getTitle() {
        // Falls back to the application context when no view is set, so the title can still be
        // read.
        Context context = view != null ? view.getContext() : AppContextHolder.getInstance().getContext();
        return ResourceUtils.getStringFromContext(context, R.string.pro_filter);
    }

    @Override
    public List<MenuItem.IconTextItem<Integer, String>> buildItems() {
        if (items.isEmpty()) {
            // Reading the items needs the view's context; unlike getTitle, this path has no
            // fallback.
            Context context = view.getContext();
            items.add(new MenuItem.IconTextItem<>(R.drawable.pic_lvjing_original, ResourceUtils.getStringFromContext(context, R.string.filter_original)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.pic_lvjign_bamboo, ResourceUtils.getStringFromResources(context.getResources(), R.string.filter_bamboo)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.pic_lvjign_years, ResourceUtils.getStringFromResources(context.getResources(), R.string.filter_years)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.pic_lvjing_twilight, ResourceUtils.getStringFromResources(context.getResources(), R.string.filter_twilight)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.pic_lvjing_lemon, ResourceUtils.getStringFromResources(context.getResources(), R.string.filter_lemon)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.pic_lvjign_dawn, ResourceUtils.getStringFromResources(context.getResources(), R.string.filter_dawn)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.pic_lvjign_autumn, ResourceUtils.getStringFromResources(context.getResources(), R.string.filter_autumn)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.pic_lvjign_feast, ResourceUtils.getStringFromResources(context.getResources(), R.string.filter_feast)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.pic_lvjign_white, ResourceUtils.getStringFromResources(context.getResources(), R.string.filter_fresh)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.pic_lvjign_light, ResourceUtils.getStringFromResources(context.getResources(), R.string.filter_light)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.pic_lvjign_lush, ResourceUtils.getStringFromResources(context.getResources(), R.string.filter_lush)));
            items.add(new MenuItem.IconTextItem<>(R.drawable.pic_lvjign_elapse, ResourceUtils.getStringFromResources(context.getResources(), R.string.filter_elapse)));
        }
        return items;
    }

    @Override
    public List<Integer> buildValues() {
        if (values.isEmpty()) {
            // Filter numbers 0 to 11 follow the item order, so value and position coincide.
            values.add(0);
            values.add(1);
            values.add(2);
            values.add(3);
            values.add(4);
            values.add(5);
            values.add(6);
            values.add(7);
            values.add(8);
            values.add(9);
            values.add(10);
            values.add(11);
        }
        return values;
    }

    @Override
    public void syncWithSettings() {
        // Applies the saved filter to the view first, then refreshes the activity's icon and
        // selection. The saved filter number serves as the index here, which works because values
        // equal positions.
        view.getBeautyFilter().set(getCurrentSetting());
        //通知UI更新美颜图标和选中状态；
        notifyFilterChanged(getCurrentValue());
    }

    @Override
    public void selectAt(int position) {
        // The UI is notified before the setting is saved. The filter number passed to
        // notifyFilterChanged is used there as an item index.
        if (position >= 0 && position < buildValues().size()) {
            notifyFilterChanged(buildValues().get(position));
            applySetting(buildValues().get(position));
        }
    }

    @Override
    public void previewAt(int subIndex) {
        // Changes the view and the icon without saving. subIndex is not range checked, so an index
        // past 11 throws in List.get.
        view.getBeautyFilter().set(buildValues().get(subIndex));
        notifyFilterChanged(subIndex);
    }

    /**
     * Does nothing unless the view's context is ProMainActivity. Otherwise it looks up the icon at
     * subIndex and passes it, with the index, to maskBeauty.
     */
    public final void notifyFilterChanged(int subIndex) {
        Context context = view.getContext();
        if (context instanceof ProMainActivity) {
            int resource = buildItems().get(subIndex).getIcon();
            ((ProMainActivity) context).maskBeauty(resource, subIndex);
        }
    }

    public final int getCurrentSetting() {
        return SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getProFilterMode();
    }

    /**
     * Only stores the filter number; the view changes only through previewAt or syncWithSettings.
     */
    public final void applySetting(int value) {
        SettingsPreferences.SettingsPreferencesHolder.INSTANCE.setProFilterMode(value);
    }

    public FilterMenu(CameraView view, int variant) {
        super(view);
    }
}
