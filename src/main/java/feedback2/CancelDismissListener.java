/*
 * Dismisses its given PopupWindow on click; FeedbackChoosePopup attaches it to the title row, so
 * tapping the title closes the popup.
 */
package feedback2;

import android.view.View;
import android.widget.PopupWindow;

public final class CancelDismissListener implements View.OnClickListener {
    public final PopupWindow popupWindow;

    public CancelDismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        popupWindow.dismiss();
    }
}
