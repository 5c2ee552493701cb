/*
 * Base for the camera pro menus. Subclasses supply a title, display items and a parallel list of
 * stored values. This class turns the current stored value into a selected index and an
 * OptionWithSub for the UI. Items and values are cached in public lists that subclasses fill on
 * demand, and the constructor fetches the shared MenuValueViewModel that selections are reported
 * to.
 */
package app.pro.menu;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;
import com.dorratec.zyplay.app.pro.ui.view.OptionWithSub;

import app.control.MenuValueViewModel;

import java.util.ArrayList;
import java.util.List;

import viewmodel.ViewModelHelper;

public abstract class ProMenu {
    public List<OptionWithSub.Pair2<Integer, String>> menuItems = new ArrayList<>();
    public List<Integer> menuValues = new ArrayList<>();
    public CameraView cameraView;

    public MenuValueViewModel viewModel;

    public abstract String getTitle();
    public abstract List<OptionWithSub.Pair2<Integer, String>> getItems();
    public abstract List<Integer> getValues();
    public abstract int getCurrentValue();

    public void onShown() {

    }

    public abstract void onItemSelected(int position);

    public void onItemPreview(int position) {

    }
    public ProMenu(CameraView cameraView) {
        this.cameraView = cameraView;
        Context context = cameraView.getContext();
        // Any other context throws, so a menu can only be built inside ProMainActivity.
        if (context instanceof ProMainActivity) {
            viewModel = ViewModelHelper.getViewModel(((FragmentActivity) context), MenuValueViewModel.class);
        }else {
            throw new RuntimeException("Cannot open this menu out of ProMainActivity");
        }
    }

    public int getSelectedIndex() {
        int current = getCurrentValue();
        List<Integer> data = getValues();
        int i;
        if (null == data) {
            i = 0;
        } else {
            // A stored value that is not in the list, or a null list, selects index 0. For
            // example, a stored delay of 3 seconds shows the first item.
            i = data.indexOf(current);
            if (i == -1) {
                i = 0;
            }
        }
        return i;
    }

    public int getSelectedValue() {
        // Returns the key of the selected item's pair, not the entry from getValues.
        return getItems().get(getSelectedIndex()).getKey();
    }

    public int getItemValue(int index) {
        if (index >= getItems().size()) return -1;
        return getItems().get(index).getKey();
    }
    public OptionWithSub createMenu() {
        return new OptionWithSub(new OptionWithSub.Pair2<>(getItems().get(getSelectedIndex()).getKey(), getTitle()),
                getItems());
    }
}
