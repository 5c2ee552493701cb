/*
 * Declares the two-way contract for the transition picker. View2 lets the presenter toggle the add
 * button's border and text color, scroll the list and report changes. Presenter exposes the
 * selection state and the apply and finish actions that the view triggers.
 */
package com.dorratec.editor.transition;

import android.content.res.AssetManager;

import transition.TransitionAdapter;

public class TransitionContract {

    public interface View2 {

        void hideSelectionBorder();

        void showSelectionBorder();

        void setAddTextNormal();

        void setAddTextPressed();

        AssetManager getAssetManager();

        void moveToPosition(int n);

        void onChange();
    }

    public interface Presenter {
        void apply();

        void finishSwitch();

        TransitionAdapter createAdapter(int index);

        void syncSelection();

        void resetSelection();

        int getSelectedIndex();

        int getAppliedIndex();
    }
}
