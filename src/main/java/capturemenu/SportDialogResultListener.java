/*
 * Adapts a ValueCallback2 result to the static SportDialogFragment.addItemAndRefresh. The dialog
 * and view are captured at construction so they can be supplied when a value arrives.
 */
package capturemenu;

// Callback that hands each received point, with the dialog and its view, to
// SportDialogFragment.addItemAndRefresh.
public final class SportDialogResultListener implements app.callback2.ValueCallback2 {
    public final com.dorratec.zyplay.app.camera.menus.capture.SportDialogFragment dialog;
    public final android.view.View view;

    public SportDialogResultListener(com.dorratec.zyplay.app.camera.menus.capture.SportDialogFragment dialog, android.view.View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void call(java.lang.Object t) {
        // The untyped value is cast to Point2, so any other type throws ClassCastException.
        com.dorratec.zyplay.app.camera.menus.capture.SportDialogFragment.addItemAndRefresh(dialog, view, (app.device.rx.Point2) t);
    }

    /**
     * Errors reported here are dropped.
     */
    @Override
    public void onError2(java.lang.Throwable e) {
    }
}
