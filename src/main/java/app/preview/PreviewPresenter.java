/*
 * Builds a presenter that, on construction, attaches one CameraPreviewPresenter given itself and
 * the camera handler.
 */
package app.preview;

import app.controller.ModifyPassPresenter;

import camera.CameraHandler;

public class PreviewPresenter extends ModifyPassPresenter {
    public PreviewPresenter(CameraHandler handler) {
        attach(new CameraPreviewPresenter(this, handler));
    }
}
