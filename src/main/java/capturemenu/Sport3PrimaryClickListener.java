/*
 * Lets a view close one specific SportDialogFragment3 instance, fixed at construction. Which view
 * was clicked plays no part.
 */
package capturemenu;

// Click listener that calls SportDialogFragment3.dismissDialog.
public final class Sport3PrimaryClickListener implements android.view.View.OnClickListener {
    public final com.dorratec.zyplay.app.camera.menus.capture.SportDialogFragment3 dialog;

    public Sport3PrimaryClickListener(com.dorratec.zyplay.app.camera.menus.capture.SportDialogFragment3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        dialog.dismissDialog();
    }
}
