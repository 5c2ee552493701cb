/*
 * Pairs a view that shows a LabelDecoration and extends ContextProvider with a presenter that
 * opens and dismisses the input dialog, sets text and sticker locks, and adds or removes labels.
 */
package com.dorratec.editor.text;

import androidx.fragment.app.FragmentManager;

import app.decoration.sticker.LabelDecoration;
import app.logging.ContextProvider;

public class TextMainContract {
    public interface View2 extends ContextProvider {
        void showLabel(LabelDecoration labelDecoration);
    }

    public interface Presenter {
        boolean removeEmptyLabel();

        void showInputDialog(FragmentManager supportFragmentManager);

        void dismissInputDialog();

        void setTextLocked(boolean b);

        void setStickerLocked(boolean b);

        void addNewText();
    }
}
