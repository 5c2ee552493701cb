/*
 * Click listener that dismisses its popup window; the choose popup attaches it to the pre-checked
 * choice, whose tap would otherwise change nothing.
 */
package app.ui.help;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;

    public PopupDismissClickListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        this.popupWindow.dismiss();
    }
}
