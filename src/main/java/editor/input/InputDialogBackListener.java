/*
 * Closes the text input dialog when its BackEditText reports the back key, using
 * dismissAllowingStateLoss so the dismissal still goes through after the fragment's state has been
 * saved.
 */
package editor.input;

import android.widget.TextView;

import com.dorratec.editor.text.InputEditFragmentDialog;
import com.dorratec.playcommon.widget.view.BackEditText;

public final class InputDialogBackListener implements BackEditText.OnBackListener {
    public final InputEditFragmentDialog dialog;

    public InputDialogBackListener(InputEditFragmentDialog inputEditFragmentDialog) {
        this.dialog = inputEditFragmentDialog;
    }

    @Override
    public final void onBack(TextView textView) {
        this.dialog.dismissAllowingStateLoss();
    }
}
