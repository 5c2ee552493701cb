/*
 * Presenter that reads the device's attitude into the view and turns slider progress into pan,
 * tilt and zoom speed commands on the shared DeviceManager session. Each axis follows the same
 * path. Progress 50 or a disconnected device sends nothing; otherwise progress is mapped to a
 * level, the level to a speed, and the speed is sent with no result callback.
 */
package app.speed;

import app.callback.ValueCallback2;

import com.dorratec.device.DeviceManager;

import device.connection.AttitudePoint;

public class SpeedControlPresenter implements SpeedControlContract.SpeedPresenter {
    public final SpeedControlContract.SpeedView view;

    public SpeedControlPresenter(SpeedControlContract.SpeedView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
    }

    @Override
    public void loadSettings() {
        if (!DeviceManager.isConnected()) {
            return;
        }

        // The attitude arrives asynchronously. Yaw, pitch and roll are passed to the view as pan,
        // tilt and zoom, and errors are only printed.
        DeviceManager.DeviceSession.getInstance().getAttitude(new ValueCallback2<AttitudePoint>() {
            @Override
            public void call(AttitudePoint attitudePoint) {
                view.onAxisChanged(attitudePoint.getYaw(), attitudePoint.getPitch(), attitudePoint.getRoll());
            }

            @Override
            public void onError4(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    public final void sendPanSpeed(int speed) {
        DeviceManager.DeviceSession.getInstance().setPanSpeed(speed, null);
    }

    public final void sendTiltSpeed(int speed) {
        DeviceManager.DeviceSession.getInstance().setTiltSpeed(speed, null);
    }

    public final void sendZoomSpeed(int speed) {
        DeviceManager.DeviceSession.getInstance().setZoomSpeed(speed, null);
    }

    @Override
    public void setPanSpeed(int progress) {
        // 50 is treated as the neutral slider position, so no command is sent for it.
        if (progress == 50) {
            return;
        }
        if (!DeviceManager.isConnected()) {
            return;
        }
        int level = toLevel(progress);
        if (progress > 50) {
            sendPanSpeed(toSpeed(level));
        } else {
            sendPanSpeed(getBaseSpeed(level));
        }
    }

    @Override
    public void setTiltSpeed(int progress) {
        if (progress == 50) {
            return;
        }
        if (!DeviceManager.isConnected()) {
            return;
        }
        int level = toLevel(progress);
        if (progress > 50) {
            sendTiltSpeed(toSpeed(level));
        } else {
            sendTiltSpeed(getBaseSpeed(level));
        }
    }

    @Override
    public void setZoomSpeed(int progress) {
        if (progress == 50) {
            return;
        }
        if (!DeviceManager.isConnected()) {
            return;
        }
        int level = toLevel(progress);
        if (progress > 50) {
            sendZoomSpeed(toSpeed(level));
        } else {
            sendZoomSpeed(getBaseSpeed(level));
        }
    }

    /**
     * Integer division by 16, shifted down by 3 above the midpoint: progress 20 gives 20/16+1 = 2,
     * and progress 80 gives 80/16+1-3 = 3.
     */
    public final int toLevel(int progress) {
        int level = progress / 16 + 1;
        if (progress > 50) {
            return level - 3;
        } else {
            return level;
        }
    }

    public final int getBaseSpeed(int distanceLevel) {
        return 300;
    }

    /**
     * Because the base speed is constant, this is 0x1000 - 300 = 3796. Progress above 50 therefore
     * always sends 3796, and progress below 50 sends 300.
     */
    public final int toSpeed(int distanceLevel) {
        return 0x1000 - getBaseSpeed(distanceLevel);
    }
}
