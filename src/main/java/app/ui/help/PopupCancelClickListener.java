/*
 * Click listener that dismisses the popup window it was given; the choose popup attaches it to its
 * title row to close without a selection.
 */
package app.ui.help;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupCancelClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;

    public PopupCancelClickListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
