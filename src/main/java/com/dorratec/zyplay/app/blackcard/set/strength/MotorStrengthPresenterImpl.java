/*
 * Builds the motor strength choices from the device list, labelling each through the view, and
 * tracks two indexes: savedIndex for the strength the device reports and selectedIndex for the
 * user's pick. loadStrengths fills the list and, when connected, subscribes a StrengthChangeAction
 * so device reports move savedIndex and the view's selection. release sends one ApplyEvent when
 * connected and the indexes differ. start does nothing, so loadStrengths must run before
 * getStrengths returns a list or indexOfStrength can be called.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import androidx.core.util.Pair;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.Strength;

import java.util.ArrayList;
import java.util.List;

import event.ApplyEvent;

public class MotorStrengthPresenterImpl implements MotorStrengthContract.MotorStrengthPresenter {

    /**
     * Null until loadStrengthsFromDevice runs; each pair holds the view's label and its Strength.
     */
    public List<Pair<String, Strength>> strengths;

    public int savedIndex = 0;

    /**
     * The user's pick, changed only while connected; release compares it with savedIndex.
     */
    public int selectedIndex = 0;

    public MotorStrengthContract.MotorStrengthView view;

    public MotorStrengthPresenterImpl(MotorStrengthContract.MotorStrengthView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public List<Pair<String, Strength>> getStrengths() {
        return strengths;
    }

    @Override
    public void onStrengthSelected(int pos) {
        if (isDeviceConnected()) {
            selectedIndex = pos;
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void loadStrengths() {
        // The list is built and shown even when disconnected; only the subscription needs a
        // connection.
        loadStrengthsFromDevice();

        if (isDeviceConnected()) {
            DeviceManager
                    .getInstance()
                    .subscribe(new StrengthChangeAction(this));
        }
    }

    @Override
    public void release() {
        // For example, saved 1 and selected 2 send one ApplyEvent, while selected 1 sends nothing.
        if (isDeviceConnected() && selectedIndex != savedIndex) {
            DeviceManager
                    .getInstance()
                    .send(new ApplyEvent());
        }
    }

    public static void onReleaseResult(final Boolean ignored) {
        // Do nothing.
    }

    public static void onStrengthChanged(final MotorStrengthPresenterImpl presenter, final Strength strength) {
        presenter.applyStrength(strength);
    }

    public final void loadStrengthsFromDevice() {
        final List<Strength> strengthList = DeviceManager.getInstance().getStrengthList();

        strengths = new ArrayList<>();

        for (Strength strength : strengthList) {
            final Pair<String, Strength> strengthPair = createStrengthPair(strength);
            strengths.add(strengthPair);
        }

        view.showStrengths(strengths);
    }

    public final int indexOfStrength(Strength s) {
        for (int i = 0; i < strengths.size(); i++) {
            // Compares by reference, not equals.
            if (strengths.get(i).second == s) {
                return i;
            }
        }

        // No match, or an empty list, yields 0, so the first entry gets selected.
        return 0;
    }

    public final boolean isDeviceConnected()
    {
        return DeviceManager.isConnected();
    }

    private void applyStrength(Strength strength) {
        savedIndex = indexOfStrength(strength);
        view.selectStrength(savedIndex);
    }

    public static void onApplyResult(final Boolean ignored) {
        // Do nothing.
    }

    public final Pair<String, Strength> createStrengthPair(final Strength strength) {
        return Pair.create(view.getStrengthLabel(strength), strength);
    }
}
