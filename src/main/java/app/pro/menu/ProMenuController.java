/*
 * Builds one fixed list of ten pro menus and routes UI requests to them by position. A position
 * here is the index in that list and also in the list that buildMenus returns. Selection and
 * preview calls drop negative or out-of-range menu positions and negative item positions, and
 * leave the upper item bound to each menu. The getters do no such checks.
 */
package app.pro.menu;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.app.pro.ui.view.OptionWithSub;

import java.util.ArrayList;
import java.util.List;

public class ProMenuController {
    public final List<ProMenu> menus = new ArrayList<>();

    public ProMenuController(CameraView cameraView) {
        // This order sets every optionPosition, so reordering changes which menu each UI position
        // reaches. Each menu constructor needs a ProMainActivity context or throws.
        menus.add(new ShootingModeMenu(cameraView));
        menus.add(new FlashMenu(cameraView));
        menus.add(new CaptureDelayMenu(cameraView));
        menus.add(new HdrMenu(cameraView));
        menus.add(new WhiteBalanceMenu(cameraView));
        menus.add(new ResolutionMenu(cameraView));
        menus.add(new ManualMenu(cameraView));
        menus.add(new SceneMenu(cameraView));
        menus.add(new FilterMenu(cameraView));
        menus.add(new SettingMenu(cameraView));
    }

    public List<OptionWithSub> buildMenus() {
        List<OptionWithSub> optionWithSubs = new ArrayList<>();
        for (ProMenu m : menus) {
            optionWithSubs.add(m.createMenu());
        }
        return optionWithSubs;
    }

    public void selectItem(int optionPosition, int itemPosition) {
        if(optionPosition < 0 || optionPosition >= menus.size()) return;
        if (itemPosition < 0) return;
        menus.get(optionPosition).onItemSelected(itemPosition);
    }

    public void previewItem(int optionPosition, int itemPosition) {
        if(optionPosition < 0 || optionPosition >= menus.size()) return;
        if (itemPosition < 0) return;
        menus.get(optionPosition).onItemPreview(itemPosition);
    }

    public int getItemValue(int optionPosition, int itemPosition) {
        // No bounds check here: a menu index outside the list makes List.get throw, while an item
        // index past the end yields -1.
        return menus.get(optionPosition).getItemValue(itemPosition);
    }

    public int getSelectedIndex(int optionPosition) {
        return menus.get(optionPosition).getSelectedIndex();
    }

    public List<OptionWithSub.Pair2<Integer, String>> getItems(int menuSelectPosition) {
        return menus.get(menuSelectPosition).getItems();
    }

    public int getSelectedValue(int menuSelectPosition) {
        return menus.get(menuSelectPosition).getSelectedValue();
    }

    public void onMenuShown(int menuSelectPosition) {
        menus.get(menuSelectPosition).onShown();
    }
}
