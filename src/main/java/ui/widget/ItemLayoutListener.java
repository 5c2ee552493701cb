/*
 * Callback given a child view and its left, top, right and bottom bounds.
 */
package ui.widget;

import android.view.View;

public interface ItemLayoutListener {

    public void onItemLayout(View child, int l, int t, int r, int b);

}
