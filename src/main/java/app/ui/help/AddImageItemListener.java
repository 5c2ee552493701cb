/*
 * Click listener for image items of an AddImageRecyclerView.ImageAdapter. onClick is routed
 * through ViewClickListenerDefaults with this listener. onViewClick hands the clicked view and the
 * stored adapter to the adapter's static handleItemClick.
 */
package app.ui.help;

import android.view.View;

import com.dorratec.community.me.help.view.AddImageRecyclerView;

import listener.ViewClickListener;
import listener.ViewClickListenerDefaults;

public final class AddImageItemListener implements ViewClickListener {
    public final AddImageRecyclerView.ImageAdapter listener;

    public AddImageItemListener(AddImageRecyclerView.ImageAdapter listener) {
        this.listener = listener;
    }

    @Override
    public final void onViewClick(View view) {
        AddImageRecyclerView.ImageAdapter.handleItemClick(this.listener, view);
    }

    @Override
    public void onClick(View view) {
        ViewClickListenerDefaults.onClick(this, view);
    }
}
