/*
 * Drives gimbal control from the attitude screen: attitude requests read yaw, pitch and roll from
 * the device and hand them to the view, and each axis slider value becomes a speed command for
 * that axis. Each attitude and speed call first checks the device connection and does nothing when
 * it is absent.
 */
package app.stabilizer.control;

import app.callback2.ValueCallback2;
import app.device.rx.Point2;

import com.dorratec.device.DeviceManager;

/**
 * 稳定器控制行为的实现
 */
public class ControlPresenter implements StabilizerContract.ControlActions {

    public final StabilizerContract.AttitudeView view;

    public ControlPresenter(StabilizerContract.AttitudeView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {

    }

    @Override
    public void requestAttitude() {
        if (!DeviceManager.isConnected()) {
            return;
        }
        // On failure the stack trace is printed and the view is not updated.
        DeviceManager.DeviceHolder.getInstance().getAttitude(new ValueCallback2<Point2>() {

            @Override
            public void onError2(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void call(Point2 value) {
                view.onAttitude(value.getYaw(), value.getPitch(), value.getRoll());
            }
        });
    }

    //按进度换算速度档位，超过50时另行计算
    private int toSpeedStep(int level) {
        int speedStep = (level) / 16+1;
        if (level>50){
            speedStep = (level) / 16-2;
        }
        return speedStep;
    }

    private int lowSpeed(int timedown) {
        return 300;
    }

    private int highSpeed(int timedown) {
        return 3796;
    }

    private void sendPitchSpeed(int speed) {
        DeviceManager.DeviceHolder.getInstance().setPitchSpeed(speed, null);
    }

    @Override
    public void onPitchChange(int p) {
        // 50 is the centre, so it sends nothing; any value above sends 3796 and any below sends
        // 300, so 80 and 51 both send 3796.
        if (p == 50 || !DeviceManager.isConnected()) {
            return;
        }
        sendPitchSpeed(p > 50 ? highSpeed(p) : lowSpeed(p));

    }

    public final void sendRollSpeed(int speed) {
        DeviceManager.DeviceHolder.getInstance().setRollSpeed(speed, null);
    }

    @Override
    public void onRollChange(int p) {
        if (p == 50 || !DeviceManager.isConnected()) {
            return;
        }
        // Uses the same centre check and two fixed speeds as the pitch axis.
        sendRollSpeed(p > 50 ? highSpeed(p) : lowSpeed(p));
    }

    public final void sendYawSpeed(int speed) {
        DeviceManager.DeviceHolder.getInstance().setYawSpeed(speed, null);
    }

    @Override
    public void onYawChange(int p) {
        if (p == 50 || !DeviceManager.isConnected()) {
            return;
        }
        sendYawSpeed(p > 50 ? highSpeed(p) : lowSpeed(p));
    }
}
