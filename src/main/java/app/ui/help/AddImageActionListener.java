/*
 * Permission callback for an AddImageRecyclerView: a grant is forwarded to the view's static
 * onPermissionGranted with the stored view, while a denial does nothing.
 */
package app.ui.help;

import com.dorratec.community.me.help.view.AddImageRecyclerView;

import permission.ActionCallback;

public final class AddImageActionListener implements ActionCallback {
    public final AddImageRecyclerView recyclerView;

    public AddImageActionListener(AddImageRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDenied() {
    }

    @Override
    public final void onGranted() {
        AddImageRecyclerView.onPermissionGranted(this.recyclerView);
    }
}
