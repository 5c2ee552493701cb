/*
 * Dismisses its given PopupWindow on click; FeedbackChoosePopup puts it on the preselected row,
 * where a tap changes no check and so needs its own close.
 */
package feedback2;

import android.view.View;
import android.widget.PopupWindow;

public final class ItemDismissListener implements View.OnClickListener {
    public final PopupWindow popupWindow;

    public ItemDismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        popupWindow.dismiss();
    }
}
