/*
 * Calls dismiss on the SportDialogFragment instance supplied at construction, whichever view was
 * clicked.
 */
package capturemenu;

// Click listener that dismisses the sport dialog.
public final class SportDialogDismissListener implements android.view.View.OnClickListener {
    public final com.dorratec.zyplay.app.camera.menus.capture.SportDialogFragment dialog;

    public SportDialogDismissListener(com.dorratec.zyplay.app.camera.menus.capture.SportDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        dialog.dismiss();
    }
}
