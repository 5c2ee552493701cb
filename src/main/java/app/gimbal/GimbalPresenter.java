/*
 * Presenter that reads gimbal attitude into the view and turns slider progress into speed commands
 * for pan, tilt and roll. Each setter skips progress 50 and any call while DeviceManager is not
 * ready; otherwise it maps progress to one of two values and sends it with no callback.
 */
package app.gimbal;

import app.device.rx.Point2;

import com.dorratec.device.DeviceManager;

import callback.ResultCallback;

public class GimbalPresenter implements GimbalContract.Presenter {

    public final GimbalContract.View2 view;

    public GimbalPresenter(GimbalContract.View2 view) {
        this.view = view;
    }

    @Override
    public void start() {}

    @Override
    public void refresh() {
        if (!DeviceManager.isReady()) {
            return;
        }
        // The view receives yaw as pan, pitch as tilt and roll as roll; errors are only printed.
        DeviceManager.Holder.instance.requestAttitude(new ResultCallback<Point2>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void call(Point2 point2) {
                view.showAngles(point2.getYaw(), point2.getPitch(), point2.getRoll());
            }
        });
    }

    // ---- 调节速度相关 ----
    public final int progressToLevel(int progress) {
        // Example: progress 80 gives 80 / 16 + 1 = 6, minus 3 for being above 50, so 3; progress
        // 20 gives 2.
        int level = progress / 16 + 1;
        return progress > 50 ? level - 3 : level;
    }

    public final int minSpeed(int level) {
        // Returns 300 for every level, so speedForProgress always yields 4096 - 300 = 3796.
        return 300;
    }

    public final int speedForProgress(int level) {
        return 4096 - minSpeed(level);
    }

    public final void applyPanSpeed(int value) {
        DeviceManager.getInstance().sendPanSpeed(value, null);
    }

    public final void applyTiltSpeed(int value) {
        DeviceManager.getInstance().sendTiltSpeed(value, null);
    }

    public final void applyRollSpeed(int value) {
        DeviceManager.getInstance().sendRollSpeed(value, null);
    }

    @Override
    public void setPanSpeed(int progress) {
        if (progress == 50) {
            return;
        }
        if (!DeviceManager.isReady()) {
            return;
        }
        int level = progressToLevel(progress);
        // Above 50 sends 3796, below 50 sends 300; the level changes neither value.
        int value = progress > 50 ? speedForProgress(level) : minSpeed(level);
        applyPanSpeed(value);
    }

    @Override
    public void setTiltSpeed(int progress) {
        if (progress == 50) {
            return;
        }
        if (!DeviceManager.isReady()) {
            return;
        }
        int level = progressToLevel(progress);
        int value = progress > 50 ? speedForProgress(level) : minSpeed(level);
        applyTiltSpeed(value);
    }

    @Override
    public void setRollSpeed(int progress) {
        if (progress == 50) {
            return;
        }
        if (!DeviceManager.isReady()) {
            return;
        }
        int level = progressToLevel(progress);
        int value = progress > 50 ? speedForProgress(level) : minSpeed(level);
        applyRollSpeed(value);
    }

    @Override
    public void release() {
        // 当前实现未持有可释放资源，预留空方法以满足接口
    }
}
