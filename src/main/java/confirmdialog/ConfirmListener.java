package confirmdialog;

import com.dorratec.zyplay.app.cam.dialog.base.CamConfirmDialog;

/** A button of the camera screens' confirm dialog was pressed; the dialog is handed over. */
public interface ConfirmListener {
    void onClick(CamConfirmDialog dialog);
}
