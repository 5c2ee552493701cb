/*
 * Drives a gimbal control screen. Touches on the left half of the screen move a rocker joystick,
 * touches on the right half move a roll seek bar, and the resulting angles and seek values become
 * commands on the shared DeviceManager session. The presenter also shows power, working mode and a
 * status icon on the view. start() must run before any touch event, because it creates the touch
 * slots and the rocker center. setScreenWidth supplies halfWidth, which splits the two halves. A
 * Timer repeats the status and parameter queries until release() cancels it.
 */
package com.dorratec.zyplay.app.sport.main;

import android.graphics.PointF;
import android.util.Size;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import app.callback.ValueCallback2;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import handlers.BleCharacteristicOps;
import app.ui.binding.TimeConverter;

public class SpcMainPresenter implements SpcMainContract.Presenter {

    /**
     * Set once in the constructor, which also registers this presenter with the view.
     */
    public SpcMainContract.View2 view;

    public PointF rockerPoint;
    public PointF rollSeekPoint;
    /**
     * Start points of the first and second tracked finger, in screen coordinates; an x of -1 means
     * no finger is tracked in that slot.
     */
    public PointF touchPoint1;
    public PointF touchPoint2;
    /**
     * Stays 0 until setScreenWidth runs, so until then every x above 0 counts as the right half.
     */
    public int halfWidth;

    /**
     * Center of the rocker in its own coordinates; forwarded events are moved relative to this
     * point.
     */
    public int centerX;
    public int centerY;

    public static final int TIMER_PERIOD_MS = 5 * 60 * 1000;
    public Timer timer;

    public SpcMainPresenter(@NonNull SpcMainContract.View2 view) {
        this.view = Objects.requireNonNull(view);
        this.view.setPresenter(this);
    }

    private void updatePower(Integer power) {
        final int bat = CameraUtils.getPtzBatteryIcon(power);
        view.showPower(String.valueOf(power), bat);
    }

    private void updateWorkingMode(WorkingMode mode) {
        final int icon = getWorkingModeIcon(mode);
        view.setModeIcon(icon);
    }

    @Override
    public int getWorkingModeIcon(WorkingMode workingMode) {
        // Null and unlisted modes keep this follow icon.
        int icon = R.drawable.ic_spc_ptz_mode_follow;
        if (workingMode == WorkingMode.PF) {
            icon = R.drawable.ic_spc_ptz_mode_follow;
        } else if (workingMode == WorkingMode.F) {
            icon = R.drawable.ic_spc_ptz_mode_fully_follow;
        } else if (workingMode == WorkingMode.L) {
            icon = R.drawable.ic_spc_ptz_mode_lock;
        } else if (workingMode == WorkingMode.POV) {
            icon = R.drawable.ic_spc_ptz_mode_pov;
        }
        return icon;
    }

    /**
     * Each call schedules one more task on the same timer, so two calls run the queries twice per
     * period. The first run comes after 60 s, then every 5 minutes, on the timer's own thread.
     */
    public final void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        int delay = 60 * 1000;
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                onWifiConnected();
                onBleConnected();
            }
        };
        timer.scheduleAtFixedRate(task, delay, TIMER_PERIOD_MS);
    }

    /**
     * A cancelled Timer cannot take new tasks, so clearing the field lets startTimer build a fresh
     * one.
     */
    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onSeekAdjust(int progress) {
        // 50 is the resting middle and sends nothing. Only the side matters: 51 and 100 both send
        // 3896, and 0 and 49 both send 200.
        if (progress == 50) return;
        if (!DeviceManager.isConnected()) return;
        final int speed = progress > 50 ? 3896 : 200;
        DeviceManager.DeviceSession.getInstance().controlRoll(speed, null);
    }

    @Override
    public void onRockerAngle(int touchAngle) {
        if (!DeviceManager.isConnected()) return;
        // jRoll is never changed, so this joystick command never rolls.
        int tilt = 2048;
        int pan = 2048;
        int jRoll = 2048;

        // Each angle sector drives the two axes to their limits (300 / 3796) or keeps them centered (2048)
        if (touchAngle > 15 && touchAngle <= 75) {
            // For example, an angle of 30 sets tilt 300 and pan 3796.
            tilt = 300;
            pan = 3796;
        } else if (touchAngle > 75 && touchAngle <= 105) {
            tilt = 300;
            pan = 2048;
        } else if (touchAngle > 105 && touchAngle <= 165) {
            tilt = 300;
            pan = 300;
        } else if (touchAngle > 165 && touchAngle <= 195) {
            tilt = 2048;
            pan = 300;
        } else if (touchAngle > 195 && touchAngle <= 255) {
            tilt = 3796;
            pan = 300;
        } else if (touchAngle > 255 && touchAngle <= 285) {
            tilt = 3796;
            pan = 2048;
        } else if (touchAngle > 285 && touchAngle <= 345) {
            tilt = 3796;
            pan = 3796;
        } else if (touchAngle > 345 || touchAngle <= 15) {
            tilt = 2048;
            pan = 3796;
        }
        DeviceManager.DeviceSession.getInstance().controlJoystick(tilt, jRoll, pan, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pointX = event.getX();
        final float pointY = event.getY();
        // With three or more fingers the event is consumed and no state changes.
        if (event.getPointerCount() > 2) return true;
        // New touches near the screen edges are ignored
        final int rightBound = halfWidth * 2 - 140;
        // ANDing the raw action with its masked form gives the masked action, so pointer index
        // bits do not affect which case runs.
        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // With a 1080 screen width, rightBound is 940. A down at x 100 or y 100 is
                // skipped, which leaves touchPoint1 at -1.
                if (pointX < 140 || pointX > rightBound || pointY < 140) {
                    break;
                }
                touchPoint1.set(pointX, pointY);
                if (pointX <= halfWidth) {
                    view.onDragStart(pointX - rockerPoint.x, pointY - rockerPoint.y);
                    // The event is moved to the rocker center, so the rocker sees the press at its
                    // middle.
                    event.setLocation(centerX, centerY);
                    view.dispatchRockerTouch(event);
                } else {
                    view.onDragEnd(pointX - rollSeekPoint.x, pointY - rollSeekPoint.y);
                }
            }
            break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                int actionIndex = event.getActionIndex();
                pointX = event.getX(actionIndex);
                if (pointX < 140 || pointX > rightBound) {
                    break;
                }
                final float pointY2 = event.getY(actionIndex);
                if (pointX <= halfWidth) {
                    // A finger already tracked on the left owns the rocker. A second left finger
                    // is rejected and its start point is not stored.
                    if (touchPoint1.x != -1 && touchPoint1.x <= halfWidth) return false;
                    view.onDragStart(pointX - rockerPoint.x, pointY2 - rockerPoint.y);
                    // This rewrites the caller's event so the rocker treats the second finger as a
                    // fresh press.
                    event.setAction(MotionEvent.ACTION_DOWN);
                    event.setLocation(centerX, centerY);
                    view.dispatchRockerTouch(event);
                } else {
                    if (touchPoint1.x != -1 && touchPoint1.x >= halfWidth) return false;
                    view.onDragEnd(pointX - rollSeekPoint.x, pointY2 - rollSeekPoint.y);
                }
                // The slot is picked by action index, not by pointer id.
                if (actionIndex == 0) {
                    touchPoint1.set(pointX, pointY2);
                } else {
                    touchPoint2.set(pointX, pointY2);
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                float pointX2 = 0;
                float pointY2 = 0;
                if (event.getPointerCount() == 2) {
                    pointX2 = event.getX(1);
                    pointY2 = event.getY(1);
                }
                if (touchPoint1.x == -1) {
                    // The first finger was ignored on down, so it drives nothing.
                } else if (touchPoint1.x <= halfWidth) {
                    // The finger's offset from its start is added to the rocker center. For
                    // example, start (200,500), now (260,470) and center (150,150) give (210,120).
                    event.setLocation(pointX - touchPoint1.x + centerX, pointY - touchPoint1.y + centerY);
                    view.dispatchRockerTouch(event);
                } else {
                    // Horizontal travel as a fraction of half the width. Start 700, now 970 and
                    // halfWidth 540 give 0.5; moving left gives a negative value.
                    float progress = (pointX - touchPoint1.x) / halfWidth;
                    view.onRollChanged(progress);
                }

                if (event.getPointerCount() <= 1) {
                    return false;
                }
                // The second finger's side is judged by its current x, not by where it started.
                if (pointX2 <= halfWidth) {
                    event.setLocation(pointX2 - touchPoint2.x + centerX, pointY2 - touchPoint2.y + centerY);
                    view.dispatchRockerTouch(event);
                } else {
                    float progress = (pointX2 - touchPoint2.x) / halfWidth;
                    view.onRollChanged(progress);
                }
            }
            break;
            case MotionEvent.ACTION_POINTER_UP: {
                int upPointerId = event.getPointerId(event.getActionIndex());
                // Pointer ids above 1 are clamped so they clear the second slot.
                if (upPointerId > 1) upPointerId = 1;
                float upX = event.getX(event.getActionIndex());
                if (upX <= halfWidth) {
                    // A lift on the left is sent to the rocker as a full ACTION_UP and the rocker
                    // is reset. A lift on the right only resets the seek bar.
                    event.setAction(MotionEvent.ACTION_UP);
                    view.dispatchRockerTouch(event);
                    view.resetRocker();
                } else {
                    view.resetSeekBar();
                }
                if (upPointerId == 0) {
                    // The remaining finger becomes pointer 0, so its start point moves to the first slot.
                    touchPoint1.set(touchPoint2);
                    touchPoint2.set(-1, -1);
                } else {
                    touchPoint2.set(-1, -1);
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The last finger lifting resets both controls and empties both slots, so the next
                // down starts tracking fresh.
                view.dispatchRockerTouch(event);
                view.resetRocker();
                view.resetSeekBar();
                touchPoint1.set(-1, -1);
                touchPoint2.set(-1, -1);
            }
            break;
        }

        return false;
    }

    @Override
    public void onBleConnected() {
        DeviceManager.DeviceSession.getInstance().requestStatus(new TimeConverter(this));
    }

    @Override
    public void start() {
        rockerPoint = view.getPointForView(R.id.rocker);
        rollSeekPoint = view.getPointForView(R.id.roll_seek);
        // onTouchEvent reads these objects without null checks, so start must come first.
        touchPoint1 = new PointF(-1, -1);
        touchPoint2 = new PointF(-1, -1);
        Size rockerSize = view.getRockerSize();
        centerX = rockerSize.getWidth() / 2;
        centerY = rockerSize.getHeight() / 2;
        // The first timed query runs 60 s after start.
        startTimer();
    }

    @Override
    public void onDeviceReady() {
        DeviceManager.DeviceSession.getInstance().requestInfo(new BleCharacteristicOps(this));
    }

    // Static access for the device callbacks
    public static void dispatchPower(SpcMainPresenter presenter, Integer power) {
        presenter.updatePower(power);
    }

    public static void dispatchWorkingMode(SpcMainPresenter presenter, WorkingMode mode) {
        presenter.updateWorkingMode(mode);
    }

    public static SpcMainContract.View2 viewOf(SpcMainPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void setScreenWidth(int screenWidth) {
        // Integer division: an odd width of 1081 gives 540.
        this.halfWidth = screenWidth / 2;
    }

    @Override
    public void onWifiConnected() {
        // The onError4 callback is empty, so a failed query leaves the current icon in place.
        DeviceManager.DeviceSession.getInstance().queryParam(130, new ValueCallback2<Integer>() {

            @Override
            public void onError4(Throwable e) {
            }

            @Override
            public void call(Integer power) {
                int battery = R.drawable.ic_spc_goprobattery_empty;
                // Values outside 0..4 keep the empty-battery icon.
                switch (power) {
                    case 0:
                        battery = R.drawable.ic_spc_goprobattery_empty;
                        break;
                    case 1:
                        battery = R.drawable.ic_spc_gopro_battery_low;
                        break;
                    case 2:
                        battery = R.drawable.ic_spc_gopro_battery_medium;
                        break;
                    case 3:
                        battery = R.drawable.ic_spc_gopro_battery_high;
                        break;
                    case 4:
                        battery = R.drawable.ic_spc_goprobattery_charging;
                        break;

                }
                view.setStatusIcon(battery);
            }
        });
    }

    @Override
    public void release() {
        // After release, calling start again builds a new timer.
        stopTimer();
    }
}
