/*
 * Click adapter for an add-image item: onClick passes the view to ClickCompat.handleClick along
 * with this object, and onCommentClick forwards the view to ImageAdapter.performAddClick with the
 * stored adapter.
 */
package feedback2;

import android.view.View;

import com.dorratec.community.me.help.view.AddImageRecyclerView;

import app.ui.click.ClickCompat;
import app.ui.click.OnClickAction;

public final class AddImageClickListener implements OnClickAction {
    public final AddImageRecyclerView.ImageAdapter listener;

    public AddImageClickListener(AddImageRecyclerView.ImageAdapter listener) {
        this.listener = listener;
    }

    @Override
    public final void onCommentClick(View v) {
        AddImageRecyclerView.ImageAdapter.performAddClick(listener, v);
    }

    @Override
    public void onClick(View view) {
        ClickCompat.handleClick(this, view);
    }
}
