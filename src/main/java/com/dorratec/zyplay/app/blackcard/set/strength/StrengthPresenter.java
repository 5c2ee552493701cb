/*
 * Builds the labelled strength options from the device session, shows them in the view, and tracks
 * two positions: the one the device reports and the one the user picks. loadStrengths must run
 * first, because it fills the list that indexOf and getStrengthOptions read. It then asks a
 * connected device for its current strength, and the answer comes back through
 * StrengthLoadCallback into applyStrength. On release, settings are saved only when the picked row
 * differs from the reported one.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import androidx.core.util.Pair;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.Strength;

import device.connection.BooleanNoopSubscriber;

import java.util.ArrayList;
import java.util.List;

public class StrengthPresenter implements StrengthContract.StrengthPresenter {

    public StrengthContract.StrengthView view;
    public List<Pair<String, Strength>> strengths;
    /**
     * release compares selectedIndex with currentIndex, and both start at 0, so no save happens
     * until one of them moves.
     */
    public int selectedIndex = 0;
    public int currentIndex = 0;

    public StrengthPresenter(StrengthContract.StrengthView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onPositionSelected(int position) {
        // While disconnected, a pick leaves selectedIndex unchanged, so release cannot be made to
        // save.
        if (isDeviceConnected()) {
            selectedIndex = position;
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {
        if (isDeviceConnected()) {
            if (selectedIndex != currentIndex) {
                DeviceManager.DeviceSession.getInstance().saveSettings(new BooleanNoopSubscriber());
            }
        }
    }

    @Override
    public List<Pair<String, Strength>> getStrengthOptions() {
        return strengths;
    }

    @Override
    public void loadStrengths() {
        // The list is rebuilt and shown even when no device is connected; only the
        // current-strength query needs a connection.
        fetchStrengths();
        if (isDeviceConnected()) {
            DeviceManager.DeviceSession
                    .getInstance()
                    .getStrength(new StrengthLoadCallback(this));
        }
    }

    public final int indexOf(Strength strength) {
        for (int i = 0; i < strengths.size(); i++) {
            if (strengths.get(i).second == strength) {
                return i;
            }
        }
        // An unmatched strength falls back to row 0. For example, with options [A, B] a query for
        // C returns 0.
        return 0;
    }

    public final void fetchStrengths() {
        List<Strength> list = DeviceManager.DeviceSession.getInstance().getStrengthList();
        strengths = new ArrayList<>();
        for (Strength it : list) {
            Pair<String, Strength> pair = toPair(it);
            strengths.add(pair);
        }
        view.showStrengths(strengths);
    }

    private void selectStrength(Strength strength) {
        int ix = indexOf(strength);
        // currentIndex is set without touching selectedIndex, so a pick made before this reply
        // still counts as a change.
        currentIndex = ix;
        view.setSelectedIndex(ix);
    }

    public final Pair<String, Strength> toPair(Strength strength) {
        String text = view.formatStrengthName(strength);
        return Pair.create(text, strength);
    }

    public final boolean isDeviceConnected() {
        return DeviceManager.isConnected();
    }

    public static void applyStrength(StrengthPresenter presenter, Strength strength) {
        presenter.selectStrength(strength);
    }

}
