/*
 * Pairs the speed presenter, which loads the current attitude and takes slider progress for pan,
 * tilt and zoom, with the view that shows the three axis values.
 */
package app.speed;

import app.logging.BaseView;
import app.logging.ManagedComponent;

public interface SpeedControlContract {

    interface SpeedPresenter extends ManagedComponent {

        void loadSettings();

        void setPanSpeed(int progress);

        void setTiltSpeed(int progress);

        void setZoomSpeed(int progress);

    }

    interface SpeedView extends BaseView<SpeedPresenter> {
        void onAxisChanged(float pan, float tilt, float zoom);
    }
}
