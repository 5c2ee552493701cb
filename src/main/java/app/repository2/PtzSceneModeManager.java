/*
 * Translates gimbal scene settings between the device's PtzScene object and a map of five per-axis
 * ThreeAxis groups keyed "follow", "control", "smoothness", "dead" and "reverse". toThreeAxisMap
 * reads a PtzScene into that map, toPtzScene builds a PtzScene back from it, and setSceneMode
 * sends the rebuilt scene to the device through DeviceManager. The device's answer is only logged.
 * Apart from the int cast of the deadband values, a round trip through both converters keeps every
 * value.
 */
package app.repository2;

import app.device.rx.PtzScene;
import app.device.rx.Reverse;

import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;

import app.callback2.ValueCallback2;

import java.util.HashMap;
import java.util.Map;

import app.muxer.Logger;

public class PtzSceneModeManager {

    public static final String TAG = "PtzSceneModeManager";

    /**
     * A null scene yields a null map rather than an empty one.
     */
    public static Map<String, ThreeAxis> toThreeAxisMap(PtzScene ptz) {
        if (ptz == null) {
            return null;
        }
        Map<String, ThreeAxis> map = new HashMap<>();
        ThreeAxis follow = new ThreeAxis();
        follow.setPitch(ptz.pitchFollowMaxRate);
        follow.setRoll(ptz.rollFollowMaxRate);
        follow.setYaw(ptz.yawFollowMaxRate);
        ThreeAxis control = new ThreeAxis();
        control.setPitch(ptz.pitchControlMaxRate);
        control.setRoll(ptz.rollControlMaxRate);
        control.setYaw(ptz.yawControlMaxRate);
        ThreeAxis smoothness = new ThreeAxis();
        smoothness.setPitch(ptz.pitchSmoothness);
        smoothness.setRoll(ptz.rollSmoothness);
        smoothness.setYaw(ptz.yawSmoothness);
        ThreeAxis dead = new ThreeAxis();
        // Deadbands are narrowed to int by the cast, so a fractional deadband such as 2.7 comes
        // back from a round trip as 2.
        dead.setPitch((int) ptz.pitchDeadband);
        dead.setRoll((int) ptz.rollDeadband);
        dead.setYaw((int) ptz.yawDeadband);
        ThreeAxis reverse = new ThreeAxis();
        // Each reverse flag is stored as 1 for true and 0 for false, matching the == 1 test in
        // toPtzScene.
        reverse.setPitch(ptz.reverse.isPitch() ? 1 : 0);
        reverse.setRoll(ptz.reverse.isRoll() ? 1 : 0);
        reverse.setYaw(ptz.reverse.isYaw() ? 1 : 0);
        map.put("follow", follow);
        map.put("control", control);
        map.put("smoothness", smoothness);
        map.put("dead", dead);
        map.put("reverse", reverse);
        return map;
    }

    public static final PtzSceneModeManager instance = new PtzSceneModeManager();

    /** The same instance under the name most callers use. */
    public static final PtzSceneModeManager INSTANCE = instance;

    public PtzSceneModeManager() {
    }

    public static PtzSceneModeManager getInstance() {
        return instance;
    }

    /**
     * Every one of the five keys must map to a non-null ThreeAxis; a missing group throws
     * NullPointerException on its first getter.
     */
    public final PtzScene toPtzScene(Map<String, ThreeAxis> modes) {
        ThreeAxis follow = modes.get("follow");
        int pf = follow.getPitch();
        int rf = follow.getRoll();
        int yf = follow.getYaw();
        ThreeAxis control = modes.get("control");
        int pc = control.getPitch();
        int rc = control.getRoll();
        int yc = control.getYaw();
        ThreeAxis smoothness = modes.get("smoothness");
        int ps = smoothness.getPitch();
        int rs = smoothness.getRoll();
        int ys = smoothness.getYaw();
        ThreeAxis dead = modes.get("dead");
        int pd = dead.getPitch();
        int rd = dead.getRoll();
        int yd = dead.getYaw();
        ThreeAxis reverse = modes.get("reverse");
        // Only exactly 1 means reversed; 0, 2 or -1 all give false.
        boolean pr = reverse.getPitch() == 1;
        boolean rr = reverse.getRoll() == 1;
        boolean yr = reverse.getYaw() == 1;

        PtzScene ptz = new PtzScene(0);
        ptz.pitchFollowMaxRate = pf;
        ptz.rollFollowMaxRate = rf;
        ptz.yawFollowMaxRate = yf;

        ptz.pitchControlMaxRate = pc;
        ptz.rollControlMaxRate = rc;
        ptz.yawControlMaxRate = yc;

        ptz.pitchSmoothness = ps;
        ptz.rollSmoothness = rs;
        ptz.yawSmoothness = ys;

        ptz.pitchDeadband = pd;
        ptz.rollDeadband = rd;
        ptz.yawDeadband = yd;

        ptz.reverse = new Reverse(pr, rr, yr);

        return ptz;
    }

    /**
     * 设置云台场景模式
     */
    public void setSceneMode(Map<String, ThreeAxis> modes) {
        // A null map is ignored silently and nothing is sent to the device.
        if (modes == null) {
            return;
        }

        PtzScene ptz = toPtzScene(modes);
        // The call is asynchronous; success and failure are only logged, and the caller is not
        // told which happened.
        DeviceManager.DeviceHolder.getInstance().setPtzScene(ptz, new ValueCallback2<Void>() {
            @Override
            public void onError2(Throwable throwable) {
                Logger.error(TAG, throwable.getMessage(), throwable);
            }

            @Override
            public void call(Void unused) {
                Logger.debug(TAG, "Set ptz scene mode completed!");

            }
        });

    }

}
