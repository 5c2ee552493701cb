/*
 * Action callback that opens the album of the capture screen it was built with when confirmed;
 * dismissing does nothing.
 */
package app.community.scan;

import com.dorratec.community.me.scan.CaptureActivity;

import permission.ActionCallback;

public final class CaptureCallback implements ActionCallback {
    public final CaptureActivity activity;

    public CaptureCallback(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public final void onConfirm() {
        CaptureActivity.openAlbum(activity);
    }
}
