/*
 * Click listener for the adapter's add button that runs its GalleryPicker's permission check and
 * then the picker.
 */
package app.ui2;

import android.view.View;

public final class PickImageClickListener implements View.OnClickListener {
    public final GalleryPicker picker;

    public PickImageClickListener(GalleryPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        picker.checkPermissionThenPick();
    }
}
