package capturemenu;

// Click listener that calls TimeLapseDialogFragment.onCancel.
public final class TimeLapsePrimaryClickListener implements android.view.View.OnClickListener {
    public final com.dorratec.zyplay.app.camera.menus.capture.TimeLapseDialogFragment dialog;

    public TimeLapsePrimaryClickListener(com.dorratec.zyplay.app.camera.menus.capture.TimeLapseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The clicked view is ignored, so every view wired to this listener triggers onCancel.
        dialog.onCancel();
    }
}
