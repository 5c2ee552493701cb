/*
 * Hosts a tabbed settings panel in which five radio-button tabs choose which of five pages a
 * ViewFlipper shows, and a tab is chosen simply by receiving focus. Key commands go to the root
 * view through an input connection. focusLocked marks that focus moved because of command 0, 1 or
 * 2; if such a move lands on a tab, focus is sent back to the checked tab instead of switching
 * pages. Touching a tab, or command 3 or 4 while the tab group has focus, clears the lock. Command
 * 7 first steps the scene page back to its first view, and only then lets the base class handle
 * it.
 */
package com.dorratec.zyplay.app.pro.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import app.control.KeyEventSender;

import databinding.ProSettingsDialogBinding;

import app.pro.scene.SceneDetailSwitcher;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.ProBaseDialogFragment;

import renvidex.ProSettingLinearLayout;
import renvidex.RenviDexDividerLayout;
import renvidex.RenviDexScrollView;
import renvidex.PtzInfoLayout;

public class RenviDexDialog extends ProBaseDialogFragment {
    public InputConnection inputConnection;
    /**
     * Set in onCreateView and cleared in onDestroyView; the other view fields are not cleared and
     * still point at the old views afterwards.
     */
    public ProSettingsDialogBinding binding;
    public RadioGroup tabGroup;
    public ViewFlipper tabFlipper;
    public RadioButton firstTab;
    public boolean focusLocked;

    private void bindTabListeners() {
        tabGroup = binding.tabGroup;
        tabFlipper = binding.tabFlipper;
        firstTab = binding.firstTab;

        firstTab.setOnFocusChangeListener(this::onTabFocusChange);
        binding.secondTab.setOnFocusChangeListener(this::onTabFocusChange);
        binding.thirdTab.setOnFocusChangeListener(this::onTabFocusChange);
        binding.fourthTab.setOnFocusChangeListener(this::onTabFocusChange);
        binding.fifthTab.setOnFocusChangeListener(this::onTabFocusChange);

        // Returning false leaves the touch to normal handling, so the tab still takes focus and
        // checks itself, now with the lock cleared.
        firstTab.setOnTouchListener((v, event) -> {
            clearFocusLock();
            return false;
        });
        binding.secondTab.setOnTouchListener((v, event) -> {
            clearFocusLock();
            return false;
        });
        binding.thirdTab.setOnTouchListener((v, event) -> {
            clearFocusLock();
            return false;
        });
        binding.fourthTab.setOnTouchListener((v, event) -> {
            clearFocusLock();
            return false;
        });
        binding.fifthTab.setOnTouchListener((v, event) -> {
            clearFocusLock();
            return false;
        });
    }

    public static RenviDexDialog newInstance() {
        return new RenviDexDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pro_settings;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = ProSettingsDialogBinding.bind(view);
        inputConnection = new BaseInputConnection(binding.root, true);
        bindTabListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Needs a checked tab for findViewById to return a view; initViews checks the camera tab, so
     * that holds after it has run.
     */
    public final void restoreTabFocus() {
        int id = tabGroup.getCheckedRadioButtonId();
        View rb = tabGroup.findViewById(id);
        rb.requestFocus();
        focusLocked = false;
    }

    /**
     * When the lock is set, the newly focused tab is neither checked nor shown; focus returns to
     * the checked tab and the lock is released.
     */
    public void onTabFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (focusLocked) {
                restoreTabFocus();
            } else {
                RadioButton rb = (RadioButton) v;
                rb.setChecked(true);
                showTab(v.getId());
            }
        }
    }

    @Override
    public void initViews() {
        // Child indices follow this add order, and showTab and the command 7 branch both depend on
        // it, so reordering these calls shows the wrong page for a tab. Checking camera matches
        // child 0, the page the flipper shows first.
        tabGroup.check(R.id.camera);
        tabFlipper.addView(new RenviDexScrollView(getActivity()));
        tabFlipper.addView(new SceneDetailSwitcher(getActivity()));
        tabFlipper.addView(new ProSettingLinearLayout(getActivity()));
        tabFlipper.addView(new RenviDexDividerLayout(getActivity()));
        tabFlipper.addView(new PtzInfoLayout(getActivity()));
    }

    /**
     * Maps tab ids to flipper children; for example, the scene tab shows child 1, the
     * SceneDetailSwitcher. An unknown id leaves the current page showing.
     */
    public final void showTab(int id) {
        switch (id) {
            case R.id.live:
                tabFlipper.setDisplayedChild(3);
                break;
            case R.id.camera:
                tabFlipper.setDisplayedChild(0);
                break;
            case R.id.general:
                tabFlipper.setDisplayedChild(4);
                break;
            case R.id.scene:
                tabFlipper.setDisplayedChild(1);
                break;
            case R.id.calibration:
                tabFlipper.setDisplayedChild(2);
                break;
            default:
                break;
        }
    }

    /**
     * Only clears the lock; the touch listeners above return their own false and do not use this
     * result.
     */
    public boolean clearFocusLock() {
        focusLocked = false;
        return false;
    }

    @Override
    public void handleCommand(int command) {
        switch (command) {
            case 0:
            case 1:
            case 2:
                // Set before the key is sent, so any focus change that key causes is treated as
                // locked by onTabFocusChange.
                focusLocked = true;
                KeyEventSender.sendCommand(inputConnection, command);
                break;
            case 3:
            case 4:
                // The lock stays while focus is inside a page, so these commands release it only
                // when they come from the tab row.
                if (tabGroup.hasFocus()) {
                    focusLocked = false;
                }
                KeyEventSender.sendCommand(inputConnection, command);
                break;
            case 5:
                KeyEventSender.sendCommand(inputConnection, 2);
                break;
            case 6:
                KeyEventSender.sendCommand(inputConnection, 1);
                break;
            case 7:
                // On the scene tab, return to its first page before leaving.
                int id = tabGroup.getCheckedRadioButtonId();
                if (id == R.id.scene) {
                    // Child 1 is the scene page, and the cast needs it to be a ViewSwitcher.
                    ViewSwitcher switcher = (ViewSwitcher) tabFlipper.getChildAt(1);
                    if (switcher.getDisplayedChild() == 0) {
                        // Already on the first page, so the base class handles the command.
                        super.handleCommand(command);
                    } else {
                        // Otherwise the dialog stays open, shows page 0 and puts focus on the
                        // switcher.
                        switcher.setDisplayedChild(0);
                        switcher.requestFocus();
                    }
                } else {
                    super.handleCommand(command);
                }
                break;
        }
    }
}
