/*
 * MVP contract pairing a presenter that refreshes attitude and sets pan, tilt and roll speeds with
 * a view that shows the three angles.
 */
package app.gimbal;

import mvp.BasePresenter;
import mvp.BaseView;

public interface GimbalContract {
    interface Presenter extends BasePresenter {
        void refresh();

        void setPanSpeed(int speed);

        void setTiltSpeed(int speed);

        void setRollSpeed(int speed);
    }

    interface View2 extends BaseView<Presenter> {
        void showAngles(float pan, float tilt, float roll);
    }
}
