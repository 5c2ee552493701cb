/*
 * Lets a view start time-lapse on one specific SportDialogFragment3 instance, fixed at
 * construction. Which view was clicked plays no part.
 */
package capturemenu;

// Click listener that calls SportDialogFragment3.startTimeLapse.
public final class Sport3SecondaryClickListener implements android.view.View.OnClickListener {
    public final com.dorratec.zyplay.app.camera.menus.capture.SportDialogFragment3 dialog;

    public Sport3SecondaryClickListener(com.dorratec.zyplay.app.camera.menus.capture.SportDialogFragment3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        dialog.startTimeLapse();
    }
}
