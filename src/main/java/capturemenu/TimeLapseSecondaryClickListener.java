package capturemenu;

// Click listener that calls TimeLapseDialogFragment.onConfirm.
public final class TimeLapseSecondaryClickListener implements android.view.View.OnClickListener {
    public final com.dorratec.zyplay.app.camera.menus.capture.TimeLapseDialogFragment dialog;

    public TimeLapseSecondaryClickListener(com.dorratec.zyplay.app.camera.menus.capture.TimeLapseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The clicked view is ignored, so every view wired to this listener triggers onConfirm.
        dialog.onConfirm();
    }
}
