package edit;

import android.widget.TextView;

import com.dorratec.community.publish.InputFragmentDialog;
import com.dorratec.playcommon.widget.view.BackEditText;

/**
 * The back key pressed while the label input has the keyboard closes the input dialog.
 */
public final class BackKeyListener implements BackEditText.OnBackListener {
    public final InputFragmentDialog dialog;

    public BackKeyListener(InputFragmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBack(TextView textView) {
        InputFragmentDialog.dismissOnBack(dialog, textView);
    }
}
