package app.ui.click;

import android.view.View;

/**
 * A click listener whose real work runs in onCommentClick; its onClick passes the click on
 * through ClickCompat, which drops quick repeats.
 */
public interface OnClickAction extends View.OnClickListener {

    void onCommentClick(View view);
}
