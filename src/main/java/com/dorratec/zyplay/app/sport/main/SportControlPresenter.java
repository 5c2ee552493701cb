/*
 * Turns touches on a joystick view and a roll strip into gimbal commands, and keeps the view's
 * mode, power and camera battery icons current. start() must run before any touch is handled: it
 * allocates the two finger slots and takes the rocker centre, then starts a timer that polls both
 * batteries. onTouchEvent sends left-half fingers to the rocker and turns right-half fingers into
 * a roll delta. onRockerAngle and onSeekProgress then turn the view's values into device commands.
 * release() stops the polling.
 */
package com.dorratec.zyplay.app.sport.main;

import android.graphics.PointF;
import android.util.Size;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import app.callback2.ValueCallback2;
import app.sport.callbacks.IntegerCallback;
import app.sport.callbacks.WorkingModeCallback;
import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;

import java.util.Objects;

import java.util.Timer;
import java.util.TimerTask;

public class SportControlPresenter implements SpcMainContract.SpcMainPresenter {
    /**
     * Poll interval in milliseconds (300000, five minutes), used after the first poll at one
     * minute.
     */
    public static final int REFRESH_PERIOD = 5 * 60 * 1000;

    public SpcMainContract.SpcMainView view;

    /**
     * Splits the screen into rocker and roll halves and scales roll deltas; 0 until setScreenWidth
     * is called.
     */
    public int halfScreenWidth;
    public PointF rockerPoint;
    public PointF rollSeekPoint;
    /**
     * The finger slots hold (-1, -1) while empty, and onTouchEvent tests x == -1 for that state.
     */
    public PointF firstTouchPoint;
    public PointF secondTouchPoint;
    /**
     * Half the rocker size, so rocker events can be moved to be relative to its centre.
     */
    public int centerX;
    public int centerY;
    public Timer timer;

    public SportControlPresenter(@NonNull SpcMainContract.SpcMainView view) {
        this.view = Objects.requireNonNull(view);
        this.view.setPresenter(this);
    }

    /**
     * Forwards a queried working mode to the view as its icon.
     */
    public static void onWorkingModeResult(SportControlPresenter presenter, WorkingMode mode) {
        int iconRes = presenter.getModeIconRes(mode);
        presenter.view.setModeIcon(iconRes);
    }

    /**
     * Shows the battery level as text along with the matching battery icon.
     */
    public static void onLevelResult(SportControlPresenter presenter, Integer level) {
        int iconRes = CameraUtils.getDeviceBatteryIcon(level);
        presenter.view.showPower(String.valueOf(level), iconRes);
    }

    public static SpcMainContract.SpcMainView getView(SportControlPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void setScreenWidth(int width) {
        // Integer halving: a width of 1081 gives 540.
        this.halfScreenWidth = width / 2;
    }

    @Override
    public int getModeIconRes(WorkingMode purposeMode) {
        if (purposeMode == WorkingMode.PF) {
            return R.drawable.ic_spc_ptz_mode_follow;
        }
        if (purposeMode == WorkingMode.F) {
            return R.drawable.ic_spc_ptz_mode_fully_follow;
        }
        if (purposeMode == WorkingMode.L) {
            return R.drawable.ic_spc_ptz_mode_lock;
        }
        if (purposeMode == WorkingMode.POV) {
            return R.drawable.ic_spc_ptz_mode_pov;
        }
        // Any other mode falls back to the same icon as PF.
        return R.drawable.ic_spc_ptz_mode_follow;
    }

    @Override
    public void onSeekProgress(int progress) {
        // 50 is the neutral midpoint, so it sends nothing; nothing is sent while disconnected
        // either.
        if (progress == 50 || !DeviceManager.isConnected()) {
            return;
        }
        int value;
        // Only the direction counts: any progress above 50 sends 3896 and any below sends 200,
        // e.g. 51 and 100 send the same value.
        if (progress > 50) {
            value = 3896;
        } else {
            value = 200;
        }
        DeviceManager.Holder.getInstance().setRollSpeed(value, null);
    }

    @Override
    public void onBleConnected() {
        DeviceManager.Holder.getInstance().queryLevel(new IntegerCallback(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // With more than two fingers the event is consumed and nothing is tracked.
        if (event.getPointerCount() > 2) {
            return true;
        }
        // With a width of 1080, half is 540 and this is 940, so accepted downs have x in 140..940
        // and y of at least 140.
        int rollSeekMaxX = 2 * halfScreenWidth - 140;
        //忽略靠近屏幕边缘的触摸
        int touchSlop = 140;
        int action = event.getAction() & event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (x < touchSlop || x > rollSeekMaxX || y < touchSlop) {
                    return false;
                }
                firstTouchPoint.set(x, y);
                // A left-half press is moved to the rocker centre so the rocker starts from rest;
                // a right-half press is only recorded as the roll origin.
                if (x <= halfScreenWidth) {
                    event.setLocation(centerX, centerY);
                    view.dispatchRockerTouch(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getX(event.getActionIndex()) < touchSlop || event.getX(event.getActionIndex()) > rollSeekMaxX) {
                    return false;
                }
                int actionPointerIndex = event.getActionIndex();
                float eventX = event.getX(actionPointerIndex);
                float eventY = event.getY(actionPointerIndex);
                // A new left finger becomes a rocker press only if no finger is tracked or the
                // first is on the right, so at most one finger drives the rocker.
                if (eventX <= halfScreenWidth) {
                    if (firstTouchPoint.x == -1 || firstTouchPoint.x > halfScreenWidth) {
                        event.setAction(MotionEvent.ACTION_DOWN);
                        event.setLocation(centerX, centerY);
                        view.dispatchRockerTouch(event);
                    } else {
                        return false;
                    }
                } else {
                    // Likewise only one finger may drive the roll strip.
                    if (firstTouchPoint.x != -1 && firstTouchPoint.x >= halfScreenWidth) {
                        return false;
                    }
                }
                // event.getX() reads pointer 0, so when the new finger is index 0 its coordinates
                // go to the first slot.
                if (actionPointerIndex == 0) {
                    firstTouchPoint.set(x, y);
                } else {
                    secondTouchPoint.set(eventX, eventY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float secondX = 0;
                float secondY = 0;
                if (event.getPointerCount() == 2) {
                    secondX = event.getX(1);
                    secondY = event.getY(1);
                }
                if (firstTouchPoint.x == -1) {
                    // No first finger is tracked, so there is no press to measure from.
                } else if (firstTouchPoint.x <= halfScreenWidth) {
                    // The offset from the press point is added to the rocker centre: press
                    // (200,500), now (260,480), centre (100,100) gives (160,80).
                    event.setLocation(x - firstTouchPoint.x + centerX, y - firstTouchPoint.y + centerY);
                    view.dispatchRockerTouch(event);
                } else {
                    // The delta is relative to half the screen: press at 700, now at 808, half 540
                    // gives 0.2.
                    float rollDelta = (x - firstTouchPoint.x) / (float) halfScreenWidth;
                    view.setRollDelta(rollDelta);
                }
                // Pointer 1 is handled the same way against the second slot.
                if (event.getPointerCount() > 1) {
                    if (secondX <= halfScreenWidth) {
                        event.setLocation(secondX - secondTouchPoint.x + centerX, secondY - secondTouchPoint.y + centerY);
                        view.dispatchRockerTouch(event);
                    } else {
                        float rollDelta = (secondX - secondTouchPoint.x) / (float) halfScreenWidth;
                        view.setRollDelta(rollDelta);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last finger lifting ends both controls and empties both slots.
                view.dispatchRockerTouch(event);
                view.resetRockerPosition();
                view.resetRollSeek();
                firstTouchPoint.set(-1, -1);
                secondTouchPoint.set(-1, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The action index picks the slot, and indices above 1 map to the second slot.
                int pointerIndex = event.getActionIndex();
                if (pointerIndex > 1) {
                    pointerIndex = 1;
                }
                float pointerX = event.getX(pointerIndex);
                // A lifted left finger ends the rocker gesture, and a lifted right finger only
                // resets the roll strip.
                if (pointerX <= halfScreenWidth) {
                    event.setAction(MotionEvent.ACTION_UP);
                    view.dispatchRockerTouch(event);
                    view.resetRockerPosition();
                } else {
                    view.resetRollSeek();
                }
                if (pointerIndex == 0) {
                    // The remaining finger becomes pointer 0, so it takes over the first slot.
                    firstTouchPoint.set(secondTouchPoint);
                    secondTouchPoint.set(-1, -1);
                } else {
                    secondTouchPoint.set(-1, -1);
                }
                break;
        }
        return false;
    }

    @Override
    public void onWifiConnected() {
        // Polls camera setting 130, and a failed query leaves the icon as it is.
        DeviceManager.Holder.getInstance().queryGoProValue(130, new ValueCallback2<Integer>() {
            @Override
            public void onError2(Throwable e) {
            }

            @Override
            public void call(Integer level) {
                // Levels 1 to 4 pick low, medium, high and charging, and any other value shows the
                // empty icon; e.g. 3 shows high.
                int res = R.drawable.ic_spc_goprobattery_empty;
                if (level == 1) {
                    res = R.drawable.ic_spc_gopro_battery_low;
                } else if (level == 2) {
                    res = R.drawable.ic_spc_gopro_battery_medium;
                } else if (level == 3) {
                    res = R.drawable.ic_spc_gopro_battery_high;
                } else if (level == 4) {
                    res = R.drawable.ic_spc_goprobattery_charging;
                }
                view.setStatusIcon(res);
            }
        });
    }

    @Override
    public void release() {
        stopRefreshTimer();
    }

    @Override
    public void onRockerAngle(int angle) {
        if (!DeviceManager.isConnected()) {
            return;
        }
        // vx is always 2048. Each angle band sets vy and wz, and angles of 15 or less or above 345
        // keep vy 2048 and wz 3796.
        int vx = 2048;
        int vy = 2048;
        int wz = 3796;
        // The bands are 60 degrees wide around the diagonals and 30 degrees wide around 90, 180
        // and 270. For example, 120 falls in 105..165 and sends vy 300, wz 300.
        if (angle > 15 && angle <= 75) {
            vy = 300;
            wz = 3796;
        } else if (angle > 75 && angle <= 105) {
            vy = 300;
            wz = 2048;
        } else if (angle > 105 && angle <= 165) {
            vy = 300;
            wz = 300;
        } else if (angle > 165 && angle <= 195) {
            vy = 2048;
            wz = 300;
        } else if (angle > 195 && angle <= 255) {
            vy = 3796;
            wz = 300;
        } else if (angle > 255 && angle <= 285) {
            vy = 3796;
            wz = 2048;
        } else if (angle > 285 && angle <= 345) {
            vy = 3796;
            wz = 3796;
        }
        // Argument order is vy, vx, wz.
        DeviceManager.Holder.getInstance().sendRockerControl(vy, vx, wz, null);
    }

    @Override
    public void start() {
        rockerPoint = view.getAnchorPoint(R.id.rocker);
        rollSeekPoint = view.getAnchorPoint(R.id.roll_seek);
        firstTouchPoint = new PointF(-1, -1);
        secondTouchPoint = new PointF(-1, -1);
        Size size = view.getRockerSize();
        centerX = size.getWidth() / 2;
        centerY = size.getHeight() / 2;

        // Runs last, so the slots and the centre are ready before any poll.
        startRefreshTimer();
    }

    @Override
    public void onPreviewStart() {
        DeviceManager.Holder.getInstance().queryWorkingMode(new WorkingModeCallback(this));
    }

    /**
     * The first poll runs one minute after start, then every REFRESH_PERIOD. Both calls run on the
     * timer thread.
     */
    private void startRefreshTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                onWifiConnected();
                onBleConnected();
            }
        }, 60 * 1000, REFRESH_PERIOD);
    }

    private void stopRefreshTimer() {
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot be scheduled again, so it is dropped and the next start
            // makes a new one.
            timer = null;
        }
    }

}
