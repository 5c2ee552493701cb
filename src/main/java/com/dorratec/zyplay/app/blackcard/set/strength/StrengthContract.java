/*
 * MVP contract for the strength picker: the presenter loads options as label and Strength pairs
 * and tracks the selected position, while the view renders the list, marks the selection and
 * formats each label.
 */
package com.dorratec.zyplay.app.blackcard.set.strength;

import androidx.core.util.Pair;

import com.dorratec.protocol.constants.Strength;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public interface StrengthContract {

    interface StrengthView extends MvpView<StrengthPresenter> {

        void setSelectedIndex(int index);

        void showStrengths(List<Pair<String, Strength>> strengths);

        String formatStrengthName(Strength item);
    }

    interface StrengthPresenter extends Playable {

        void loadStrengths();

        void onPositionSelected(int pos);

        List<Pair<String, Strength>> getStrengthOptions();
    }
}
