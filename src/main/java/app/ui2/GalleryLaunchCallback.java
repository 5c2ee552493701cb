/*
 * Permission callback that opens its GalleryPicker's system image picker once access is granted; a
 * denial does nothing.
 */
package app.ui2;

import permission.ActionCallback;

public final class GalleryLaunchCallback implements ActionCallback {
    public final GalleryPicker picker;

    public GalleryLaunchCallback(GalleryPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onDenied() {
    }

    @Override
    public final void onGranted() {
        GalleryPicker.launchPicker(picker);
    }
}
