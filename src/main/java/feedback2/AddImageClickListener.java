package feedback2;

import android.view.View;

import com.dorratec.community.me.help.view.AddImageRecyclerView;

import w8.ClickCompat;
import w8.OnClickAction;

/**
 * Delete clicks go to the adapter's static handleClick with the held adapter; plain clicks are
 * handed to ClickCompat.performClick with this action.
 */
public final class AddImageClickListener implements OnClickAction {
    public final AddImageRecyclerView.ImageAdapter listener;

    public AddImageClickListener(AddImageRecyclerView.ImageAdapter listener) {
        this.listener = listener;
    }

    @Override
    public final void onDeleteClick(View v) {
        AddImageRecyclerView.ImageAdapter.handleClick(listener, v);
    }

    @Override
    public void onClick(View view) {
        ClickCompat.performClick(this, view);
    }
}
