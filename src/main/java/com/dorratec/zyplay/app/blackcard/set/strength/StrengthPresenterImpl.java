/*
 * Presenter that builds the strength options from the device's list and shows them. When a device
 * is connected, it also subscribes to the current strength so that the matching row is selected.
 * User picks are recorded in pendingIndex, and release compares pendingIndex with selectedIndex
 * before it calls the device.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import androidx.core.util.Pair;

import app.device.rx.BooleanCallback;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.Strength;

import java.util.ArrayList;
import java.util.List;

public class StrengthPresenterImpl implements StrengthContract.StrengthPresenter {

    public StrengthContract.StrengthView view;
    public List<Pair<String, Strength>> strengthOptions;
    public int selectedIndex = 0;
    public int pendingIndex = 0;

    public StrengthPresenterImpl(StrengthContract.StrengthView view) {
        this.view = view;
        // Registering with the view here means that constructing the presenter is enough to
        // connect both sides.
        this.view.setPresenter(this);
    }

    @Override
    public List<Pair<String, Strength>> getStrengthOptions() {
        return strengthOptions;
    }

    @Override
    public void loadStrengths() {
        // The options must exist before the subscription starts, because StrengthSubscriber maps
        // the reported strength to an index in strengthOptions.
        fetchStrengths();
        if (isDeviceConnected()) {
            DeviceManager.DeviceHolder.getInstance().subscribeStrength(new StrengthSubscriber(this));
        }
    }


    public static void applyStrength(StrengthPresenterImpl p, Strength strength) {
        // For options [A, B, C], a report of C selects index 2; a strength that is absent from the
        // list selects 0.
        int idx = p.indexOfStrength(strength);
        p.selectedIndex = idx;
        p.view.setSelectedIndex(idx);
    }


    @Override
    public void onPositionSelected(int position) {
        if (!isDeviceConnected()) {
            // Selections made while disconnected are not recorded, so pendingIndex keeps its old
            // value.
            return;
        }
        pendingIndex = position;
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
        // Only touch the device when the selection differs from the reported strength
        if (!(!isDeviceConnected() || pendingIndex == selectedIndex)) {
            DeviceManager.DeviceHolder.getInstance().resetStrength(new BooleanCallback(0));
        }
    }

    private boolean isDeviceConnected() {
        return DeviceManager.isConnected();
    }

    public final int indexOfStrength(Strength strength) {
        // Compares with ==, so options match by identity, and the first match wins.
        for (int i = 0; i < strengthOptions.size(); i++) {
            if (strengthOptions.get(i).second == strength) {
                return i;
            }
        }
        return 0;
    }

    public final void fetchStrengths() {
        List<Strength> rawList = DeviceManager.DeviceHolder.getInstance().getStrengths();
        strengthOptions = new ArrayList<>();
        for (Strength item : rawList) {
            // Each label comes from view.formatStrengthName, and the list keeps the device's
            // order.
            strengthOptions.add(createOption(item));
        }
        view.showStrengths(strengthOptions);
    }

    public final Pair<String, Strength> createOption(Strength strength) {
        String displayName = view.formatStrengthName(strength);
        return Pair.create(displayName, strength);
    }


    public static void ignoreResult(Boolean ack) {
    }

    public static void ignoreResultAlt(Boolean ack) {
    }
}
