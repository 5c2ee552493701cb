package views;

import android.content.Context;

import app.ui.settings.PtzInfoView;

/**
 * The gimbal's information page of the PTZ dialog (SpcPtzDialog's third page): the same view as
 * {@link PtzInfoView}, under the name the dialog uses.
 */
public class PtzCalibrationView extends PtzInfoView {

    public PtzCalibrationView(Context context) {
        super(context);
    }
}
