package gb;

import com.dorratec.community.me.help.view.AddImageRecyclerView;

import permission.ActionCallback;

/**
 * The feedback image picker's read-media permission: once granted, the photo-or-video chooser
 * opens; a refusal leaves the picker as it was.
 */
public final class ImagePermissionCallback implements ActionCallback {
    public final AddImageRecyclerView view;

    public ImagePermissionCallback(AddImageRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onGranted() {
        AddImageRecyclerView.openChooser(view);
    }
}
