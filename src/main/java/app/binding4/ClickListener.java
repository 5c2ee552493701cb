/*
 * Click listener that forwards each click to a shared callback, passing the position fixed at
 * construction and the clicked view, so one handler can serve many list items.
 */
package app.binding4;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final ClickCallback listener;
    public final int position;

    public ClickListener(ClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.listener.onItemClick(position, v);
    }

    public interface ClickCallback {
        void onItemClick(int position, View v);
    }
}
