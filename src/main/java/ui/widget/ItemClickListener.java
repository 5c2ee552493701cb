/*
 * Callback given the tapped item view and its position.
 */
package ui.widget;

import android.view.View;

public interface ItemClickListener {

    public void onItemClick(View item, int position);


}
