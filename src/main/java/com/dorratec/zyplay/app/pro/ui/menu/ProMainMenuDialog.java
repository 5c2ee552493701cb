/*
 * Presents the pro camera menu: a main list from the MenuManager in which each entry opens a list
 * of sub-options. It is driven by numeric commands in handleCommand and by the control view's
 * select listeners. Callers build it with newInstance, then must call setCameraView and
 * setMenuManager before showDialog. showDialog dereferences the camera view, and initViews
 * dismisses the dialog if either is missing or the camera is unavailable. Choices reach the
 * manager through selectItem and syncMenu. The IntValueViewModel observer redraws one position's
 * sub-options and icon whenever its int value changes.
 */
package com.dorratec.zyplay.app.pro.ui.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.control.IntValueViewModel;

import viewmodel.ViewModelLocator;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.Windows;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.ProBaseDialogFragment;
import com.dorratec.zyplay.app.pro.ui.manual.ProManualDialog;
import com.dorratec.zyplay.app.pro.ui.settings.RenviDexDialog;
import com.dorratec.zyplay.app.pro.ui.view.MenuControlView;
import com.dorratec.zyplay.app.pro.ui.view.MenuItem;

import app.camera.data.SettingsPreferences;

import app.pro.menu.MenuManager;

import app.databinding.ProMainMenuBinding;

import java.util.List;

public class ProMainMenuDialog extends ProBaseDialogFragment {
    /**
     * Argument key for the main-menu position to open at; newInstance() stores 0.
     */
    public static final String CHECK_POSITION_KEY = "checkPosition";

    public CameraView cameraView;
    public MenuControlView menuControlView;
    public MenuManager menuManager;

    /**
     * The last position reported by the first select listener, or checkPosition once initViews
     * ends; applySelection syncs the manager for this position.
     */
    public int currentPosition;
    public int checkPosition;

    /**
     * Position 0 makes initViews skip the sub-menu pre-selection.
     */
    public static ProMainMenuDialog newInstance() {
        return newInstance(0);
    }

    public static ProMainMenuDialog newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(CHECK_POSITION_KEY, position);
        ProMainMenuDialog dialog = new ProMainMenuDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pro_main_menu;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        ProMainMenuBinding binding = ProMainMenuBinding.bind(root);
        this.menuControlView = binding.menuControl;
        return root;
    }

    @Override
    public void initViews() {
        // Both guards dismiss instead of throwing, because the setup that follows reads the camera
        // view and the menu manager.
        if (cameraView == null || !cameraView.getDeviceStatus().isAvailable()) {
            dismiss();
            return;
        }

        if (menuManager == null) {
            dismiss();
            return;
        }

        // Without arguments, checkPosition keeps its field value, which is 0 unless set earlier.
        if (getArguments() != null) {
            checkPosition = getArguments().getInt(CHECK_POSITION_KEY);
        }
        menuControlView.setData(menuManager.getMenuViews());
        menuControlView.selectMenuPosition(checkPosition);

        // The first listener records the position and, on a right press, runs applySelection and
        // then selectCurrentItem, which acts on whatever sub-menu state applySelection leaves. The
        // second listener previews the given sub-option for the current main item without
        // committing it.
        menuControlView.setSelectListeners((position, leftPressed, rightPressed) -> {
            currentPosition = position;
            if (rightPressed) {
                applySelection();
                selectCurrentItem();
            }
        }, (position, leftPressed, rightPressed) -> {
            menuManager.previewItem(menuControlView.getMenuSelectPosition(), position);
        });

        // Position 8 keeps this fixed icon, because selectCurrentItem skips icon updates for it.
        menuControlView.setItemIcon(8, R.drawable.ic_pro_filter);

        // For a non-zero start, the sub-menu opens at that item's stored index; for example,
        // newInstance(3) shows item 3's options with its current choice highlighted.
        if (checkPosition != 0) {
            menuControlView.selectSubPosition(menuManager.getSelectedIndex(checkPosition));
        }

        // Aligns applySelection with the opened position before any listener fires.
        currentPosition = checkPosition;

        IntValueViewModel valueViewModel = ViewModelLocator.get(requireActivity(), IntValueViewModel.class);
        // The dialog is the lifecycle owner, so updates arrive while the dialog is active. t is
        // a menu position whose options and icon are rebuilt.
        valueViewModel.getIntValue().observe(this, t -> {
            List<MenuItem.IconTextItem<Integer, String>> items = menuManager.getItems(t);
            menuControlView.updateMenuSubOptions(t, items);

            int selectedValue = menuManager.getSelectedValue(t);
            menuControlView.setItemIcon(t, selectedValue);
        });
    }

    /**
     * Returns this so the setters can be chained after newInstance.
     */
    public ProMainMenuDialog setCameraView(CameraView cameraView) {
        this.cameraView = cameraView;
        return this;
    }

    public ProMainMenuDialog setMenuManager(MenuManager menuManager) {
        this.menuManager = menuManager;
        return this;
    }

    @Override
    public void handleCommand(int command) {
        // Commands are ignored until a menu manager is set.
        if (menuManager == null) {
            return;
        }

        // Commands 3 and 6 move back and commands 4 and 5 move forward, within the sub-menu when
        // it is open and within the main list otherwise; commands 1 and 2 page only the main list.
        switch (command) {
            case 3:
            case 6: {
                if (menuControlView.isSubMenuShowing()) {
                    menuControlView.selectPreviousSub();
                } else {
                    menuControlView.selectPrevious();
                }
                break;
            }
            case 4:
            case 5: {
                if (menuControlView.isSubMenuShowing()) {
                    menuControlView.selectNextSub();
                } else {
                    menuControlView.selectNext();
                }
                break;
            }
            case 1: {
                if (!menuControlView.isSubMenuShowing()) {
                    menuControlView.selectPageUp();
                }
                break;
            }
            case 2: {
                if (!menuControlView.isSubMenuShowing()) {
                    menuControlView.selectPageDown();
                }
                break;
            }
            // Command 0 opens or commits the highlighted entry, the same call a right press ends
            // with.
            case 0: {
                selectCurrentItem();
                break;
            }
            case 7: {
                // Inside a sub-menu, command 7 only hides it and syncs currentPosition; it neither
                // dismisses the dialog nor opens the manual dialog.
                if (menuControlView.isSubMenuShowing()) {
                    applySelection();
                } else {
                    // In manual mode 2 the manual dialog opens instead of closing the menu
                    int index = SettingsPreferences.Holder.INSTANCE.getProManualMode();
                    if (index == 2) {
                        ProManualDialog dialog = new ProManualDialog();
                        dialog.setCamera(cameraView);
                        dialog.showDialog(getChildFragmentManager());
                    } else {
                        dismiss();
                    }
                }
                break;
            }
        }
    }

    /**
     * Toggles between the two levels. In the main list it opens the sub-menu at the stored index,
     * except at position 9, where it shows a RenviDexDialog as a child dialog instead. In the
     * sub-menu it saves the choice, closes the sub-menu and refreshes that item's icon.
     */
    public final void selectCurrentItem() {
        if (!menuControlView.isSubMenuShowing()) {
            if (menuControlView.getMenuSelectPosition() != 9) {
                int value = menuManager.getSelectedIndex(menuControlView.getMenuSelectPosition());
                menuControlView.selectSubPosition(value);
            } else {
                new RenviDexDialog().showDialog(getChildFragmentManager());
            }
        } else {
            int select = menuControlView.getMenuSelectPosition();
            int sub = menuControlView.getMenuSubSelectPosition();
            // A -1 from either getter means nothing is highlighted, so nothing is saved or closed.
            if (select != -1 && sub != -1) {
                menuManager.selectItem(select, sub);
                menuControlView.hideSubMenuViews();

                // Position 8 is skipped because its icon stays the filter drawable set in
                // initViews; a value of -1 leaves the old icon in place.
                if (select != 8) {
                    int value = menuManager.getValue(select, sub);
                    if (value != -1) {
                        updateItemIcon(select, value);
                    }
                }
            }
        }
    }

    /**
     * Hides the sub-options, then asks the manager to sync currentPosition; on the right-press
     * path, selectCurrentItem runs right after this.
     */
    private void applySelection() {
        menuControlView.hideSubMenuViews();
        menuManager.syncMenu(currentPosition);
    }

    @Override
    public void setWindowSize(Window window) {
        // Width is 75% of the screen width, truncated, so a 1920 px wide screen gives 1440; the
        // height -1 is MATCH_PARENT.
        int width = (int) (Windows.getScreenSize(requireContext()).getWidth() * 0.75);
        window.setLayout(width, -1);
    }

    public void updateItemIcon(int position, int icon) {
        // Guarded because this public method can be called before onCreateView binds the control
        // view.
        if (menuControlView != null) {
            menuControlView.setItemIcon(position, icon);
        }
    }

    @Override
    public void showDialog(FragmentManager manager) {
        // Requires setCameraView first, because the mask animation is set before the dialog is
        // shown.
        cameraView.getMaskAnimation().set(7);
        super.showDialog(manager);
    }

}
