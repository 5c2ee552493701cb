/*
 * Stand-in for the gimbal device (the hardware at the other end of the BLE link). It answers the
 * project's own register protocol (messages.RegisterMessage / messages.BlRegisterMessage frames,
 * addresses in com.dorratec.protocol.constants.InteractCode) from a table of register values, so
 * the app's device code can run without a radio. Not a model of any real product's firmware.
 */
package device;

import com.dorratec.device.BoxEventDispatcher;
import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.constants.Model;

import com.dorratec.protocol.message.bl.active.ActiveState;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import messages.ActivateMessage;
import messages.BlCommandMessage;
import messages.BlRegisterMessage;
import messages.CcsQueryMessage;
import messages.CcsWriteMessage;
import messages.DeviceInfoMessage;
import messages.EventMessage;
import messages.HotspotCloseMessage;
import messages.HotspotOpenMessage;
import messages.HotspotStartMessage;
import messages.HotspotStopMessage;
import messages.KeyFuncQueryMessage;
import messages.KeyFuncSetMessage;
import messages.RegisterMessage;
import messages.SsidMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import deviceinfo.DeviceInfo;
import keys.ButtonEvents;
import wificam.CameraStandIn;

/**
 * A register write (an _W address) stores the value, and the matching read (the _R address of the
 * same name) returns it; any other address answers with its stored value (0 until written). Each
 * reply is the request frame with the value filled in; a sequenced request keeps its sequence.
 * A command frame (messages.BlCommandMessage) is answered with the same frame, so the reply reads
 * back what was sent; the SSID query (SsidMessage) is answered with a running camera stand-in's
 * network name (wificam.CameraStandIn.ON_AIR; empty while none runs); a CCS write of ISO, shutter
 * or white balance (CcsWriteMessage) sets that camera's value and reads it back (ccsWrite); activation is refused: its answer says the device stays inactivated; events
 * (notices) get no answer. Key gestures keep the function last set for them (KeyFuncSetMessage;
 * DEFAULT until then), which a KeyFuncQueryMessage reads with the functions a gesture may take.
 * The IMU's accelerometer reads the pose a test turns the gimbal to (turnTo); the IMU state reads
 * the control mode last written, as the gimbal reports the face it has captured. Its hotspot is
 * up once opened or started (HotspotOpenMessage, HotspotStartMessage: ENABLE) until closed or
 * stopped (NONE). A test clicks its keys (clickKey): the gimbal pushes each click as a key notice.
 * It turns to a location point as the app drives it (MoveController): the point's state reset
 * (LOCATION_POINT_CONTROLLER 0), point mode on (LOCATION_SET_POINT_POWERED 1), the angle targets
 * (the _ROTATE_ANGLE_CONTROL registers, 1/100 degree) and the motion time
 * (POINT_MOTION_TIME_LOW_BIT/HIGH_BIT, ms: kept, not followed), then go (controller 1): its angles
 * (the _ANGLE_R registers) turn from where they are to the targets at a plain rate (TURN_RATE),
 * while the point state (LOCATION_POINT_STATE_REGISTER) reads 1, and 2 once there; hold
 * (controller 3) stops it where it is. Out of point mode an angle target turns it at once. The
 * angles are worked out from the clock when read, so nothing runs between reads (a move stops where
 * it is when the link ends). The key events the app sends (SET_BUTTON_EVENT: the shutter and
 * record keys it hands to the camera) are kept in order. The accessory box's presence is its device information's ready field (DeviceInfoMessage): pushed
 * when a test plugs or unplugs the box, and read by a query; the same information carries the box's
 * working mode (boxWorkingMode: host while plugged in with a camera stand-in on air), and a box
 * plugged in with a camera on air pushes the video parameters of that camera's stream (CCS 0x0030).
 */
public class GimbalStandIn {
    /** Write address to the read address of the same register. */
    private static final Map<Integer, Integer> WRITE_TO_READ = pairs();

    /** The functions a key gesture may take, as the key-function query lists them. */
    public static final KeyFunc[] KEY_FUNCS = {KeyFunc.DEFAULT, KeyFunc.NONE, KeyFunc.GCUMOD_NEXT,
            KeyFunc.SLEEP_AWAKE, KeyFunc.APP_PHOTO_VIDEO};

    private final Map<Integer, Integer> registers = new ConcurrentHashMap<>();
    /** Key gesture code (KeyEvent.getCode) to its function. */
    private final Map<Integer, KeyFunc> keyFuncs = new ConcurrentHashMap<>();
    private volatile HotspotStatus hotspot = HotspotStatus.NONE;
    private volatile boolean boxPlugged;
    /** Degrees a second it turns. */
    public static final float TURN_RATE = 60f;
    /** The angle registers and their target registers, in pitch, roll, yaw order. */
    private static final int[] ANGLE_R = {InteractCode.PITCH_ANGLE_R, InteractCode.ROLL_ANGLE_R, InteractCode.YAW_ANGLE_R};
    private static final int[] TARGET_W = {InteractCode.PITCH_ROTATE_ANGLE_CONTROL,
            InteractCode.ROLL_ROTATE_ANGLE_CONTROL, InteractCode.YAW_ROTATE_ANGLE_CONTROL};
    private final float[] angles = new float[3];
    private final float[] from = new float[3];
    private final float[] targets = new float[3];
    private long moveStartNanos;
    private long moveMs;
    private boolean moving;
    private final List<Integer> buttonEvents = Collections.synchronizedList(new ArrayList<>());
    private final Model model;

    public GimbalStandIn(Model model) {
        this.model = model;
        registers.put(InteractCode.DEVICE_CATEGORY_R, model.getCode());
        registers.put(InteractCode.VERSION_R, 170);
        // one cell at 3.75 V: 67 % on the app's 3.25-4.00 V scale
        registers.put(InteractCode.GET_BATTERY_VOLTAGE, 375);
        registers.put(InteractCode.MAKE_INFO_A, 0x0000);
        registers.put(InteractCode.MAKE_INFO_B, 0x0000);
        registers.put(InteractCode.MAKE_INFO_C, 0x0000);
        registers.put(InteractCode.MAKE_INFO_D, 0x0001);
        registers.put(InteractCode.Power_R, 1);
    }

    public Model getModel() {
        return model;
    }

    /** The open connection's way out for what the gimbal pushes on its own; null before one opens. */
    private volatile Consumer<byte[]> pushes;

    void pushTo(Consumer<byte[]> pushes) {
        this.pushes = pushes;
    }

    /**
     * A key clicked once on the gimbal: it pushes the key's code (ButtonEvents: action 0, one
     * click) in a key notice (EventMessage, notice type 0) over the open connection.
     */
    public void clickKey(int key) {
        EventMessage notice = new EventMessage();
        notice.setNoticeType(0);
        notice.getCodes().add(ButtonEvents.encode(0, 1, key));
        Consumer<byte[]> out = pushes;
        if (out != null) {
            out.accept(notice.toBytes());
        }
    }

    /** The function set for a key gesture (DEFAULT until one is set). */
    public KeyFunc keyFunc(int keyCode) {
        KeyFunc func = keyFuncs.get(keyCode);
        return func == null ? KeyFunc.DEFAULT : func;
    }

    /** Turns the gimbal: the IMU's accelerometer then reads (ax, ay, az), signed 16-bit values. */
    public void turnTo(int ax, int ay, int az) {
        registers.put(InteractCode.IMUAX_R, ax & 0xFFFF);
        registers.put(InteractCode.IMUAY_R, ay & 0xFFFF);
        registers.put(InteractCode.IMUAZ_R, az & 0xFFFF);
    }

    /** Turned by hand (or at rest: 0, 0, 0): it stops any move and holds these angles, in degrees. */
    public synchronized void holdAt(float pitch, float roll, float yaw) {
        moving = false;
        angles[0] = pitch;
        angles[1] = roll;
        angles[2] = yaw;
        for (int axis = 0; axis < 3; axis++) {
            targets[axis] = angles[axis];
            registers.put(ANGLE_R[axis], Math.round(angles[axis] * 100) & 0xFFFF);
        }
        registers.put(InteractCode.LOCATION_POINT_STATE_REGISTER, 0);
    }

    /** Put away: at rest (0, 0, 0), its box off and no key events kept, as a fresh gimbal. */
    public void rest() {
        boxPlugged = false;
        buttonEvents.clear();
        registers.put(InteractCode.LOCATION_SET_POINT_POWERED, 0);
        holdAt(0, 0, 0);
    }

    /** Its angles now (pitch, roll, yaw), in degrees. */
    public synchronized float[] angles() {
        settle();
        return angles.clone();
    }

    /** The key events the app has sent it (ButtonEvents codes), first first. */
    public List<Integer> buttonEvents() {
        synchronized (buttonEvents) {
            return new ArrayList<>(buttonEvents);
        }
    }

    /**
     * The accessory box plugged in (true) or pulled out (false): the gimbal pushes its device
     * information with the ready field set or cleared (and answers queries so from then on).
     */
    public void plugBox(boolean plugged) {
        boxPlugged = plugged;
        Map<Integer, String> fields = new HashMap<>();
        fields.put(DeviceInfo.KEY_READY, plugged ? "1" : "0");
        fields.put(BoxEventDispatcher.KEY_BOX_WORKING_MODE, boxWorkingMode());
        Consumer<byte[]> out = pushes;
        if (out != null) {
            out.accept(new DeviceInfoMessage().setFields(fields).toBytes());
            pushVideoParams(out);
        }
    }

    /**
     * A box plugged in with a camera stand-in on air reports the camera's live stream: a pushed CCS
     * frame with the video parameters (CCSParams.ID_VIDEO_PARAMS) of that camera's own UDP stream.
     */
    private void pushVideoParams(Consumer<byte[]> out) {
        if (!boxPlugged || CameraStandIn.ON_AIR.isEmpty()) {
            return;
        }
        Map<Short, String> values = new LinkedHashMap<>();
        values.put(CCSParams.ID_VIDEO_PARAMS, CameraStandIn.ON_AIR.get(0).videoParams());
        CcsQueryMessage push = new CcsQueryMessage().setId(CCSParams.ID_VIDEO_PARAMS);
        push.params = new CCSParams(CCSStatus.NO_ERROR, values);
        out.accept(push.toBytes());
    }

    /**
     * The box's working mode, as its device information carries it: host of a camera's link while
     * the box is plugged in and a camera stand-in is on air (wificam.CameraStandIn.ON_AIR), else
     * unconnected.
     */
    private String boxWorkingMode() {
        BoxWorkingMode mode = boxPlugged && !CameraStandIn.ON_AIR.isEmpty() ? BoxWorkingMode.HOST : BoxWorkingMode.UNCONNECTED;
        return String.valueOf(mode.getValue());
    }

    /** A device information query: each key asked gets its value (the ready field: the box plugged in). */
    private byte[] deviceInfo(byte[] request) {
        DeviceInfoMessage query = new DeviceInfoMessage();
        if (!query.parseFrom(request)) {
            return null;
        }
        Map<Integer, String> fields = new HashMap<>();
        for (Integer key : query.getFields().keySet()) {
            fields.put(key, key == DeviceInfo.KEY_READY ? (boxPlugged ? "1" : "0") : "");
            if (key == BoxEventDispatcher.KEY_BOX_WORKING_MODE) {
                fields.put(key, boxWorkingMode());
            }
        }
        query.setFields(fields);
        return query.toBytes();
    }

    /** The name of the camera network its Wi-Fi module sees: a running camera stand-in's, else empty. */
    private byte[] ssid(byte[] request) {
        SsidMessage reply = new SsidMessage();
        if (!reply.parseFrom(request)) {
            return null;
        }
        String ssid = "";
        for (CameraStandIn camera : CameraStandIn.ON_AIR) {
            ssid = camera.ssid;
            break;
        }
        return reply.setSsid(ssid).toBytes();
    }

    /** The camera parameter each CCS id stands for, by its name in the camera stand-in's list. */
    private static final Map<Short, String> CCS_NAMES = new HashMap<>();
    static {
        CCS_NAMES.put(CCSParams.ID_ISO, "iso");
        CCS_NAMES.put(CCSParams.ID_SHUTTER, "shutterspeed");
        CCS_NAMES.put(CCSParams.ID_WHITE_BALANCE, "whitebalance");
    }

    /**
     * A CCS write: handed to a running camera stand-in, which takes it or keeps its value. The
     * reply, and a push of the parameter (a CcsQueryMessage frame), give the camera's value now;
     * with no camera, or a value it lacks, the reply reads an error. Other parameters are echoed.
     */
    private byte[] ccsWrite(byte[] request) {
        CcsWriteMessage write = new CcsWriteMessage();
        if (!write.parseFrom(request)) {
            return null;
        }
        String name = CCS_NAMES.get(write.id);
        if (name == null) {
            return request;   // any other parameter: read back as sent, as other commands are
        }
        CameraStandIn camera = CameraStandIn.ON_AIR.isEmpty() ? null : CameraStandIn.ON_AIR.get(0);
        Map<Short, String> values = new LinkedHashMap<>();
        boolean ok = camera != null && camera.setValue(name, write.getParams().getValues().get(write.id));
        if (camera != null) {
            values.put(write.id, camera.values.get(name));
        }
        write.params = new CCSParams(ok ? CCSStatus.NO_ERROR : CCSStatus.GEN_ERROR, values);
        Consumer<byte[]> out = pushes;
        if (ok && out != null) {
            CcsQueryMessage push = new CcsQueryMessage().setId(write.id);
            push.params = write.params;
            out.accept(push.toBytes());
        }
        return write.toBytes();
    }

    /** The link ended: a move under way stops where it is. */
    synchronized void linkEnded() {
        settle();
        moving = false;
    }

    /** Brings the angles and the point state up to now. */
    private void settle() {
        if (!moving) {
            return;
        }
        long elapsed = (System.nanoTime() - moveStartNanos) / 1_000_000;
        float done = moveMs <= 0 ? 1f : Math.min(1f, elapsed / (float) moveMs);
        for (int axis = 0; axis < 3; axis++) {
            angles[axis] = from[axis] + (targets[axis] - from[axis]) * done;
            registers.put(ANGLE_R[axis], Math.round(angles[axis] * 100) & 0xFFFF);
        }
        if (done >= 1f) {
            moving = false;
            registers.put(InteractCode.LOCATION_POINT_STATE_REGISTER, 2);
        }
    }

    /** A location-point command: 0 a new point, 1 go to it, 3 hold where it is. */
    private void controlPoint(int command) {
        settle();
        if (command == 0) {
            moving = false;
            System.arraycopy(angles, 0, targets, 0, 3);
            registers.put(InteractCode.LOCATION_POINT_STATE_REGISTER, 0);
        } else if (command == 1) {
            turn();
        } else if (command == 3) {
            moving = false;
        }
    }

    /** Starts turning from where it is to the targets, at TURN_RATE. */
    private void turn() {
        settle();
        System.arraycopy(angles, 0, from, 0, 3);
        float farthest = 0;
        for (int axis = 0; axis < 3; axis++) {
            farthest = Math.max(farthest, Math.abs(targets[axis] - from[axis]));
        }
        moveMs = (long) (farthest / TURN_RATE * 1000);
        moveStartNanos = System.nanoTime();
        moving = true;
        registers.put(InteractCode.LOCATION_POINT_STATE_REGISTER, 1);
        settle();
    }

    /** The answer to a register the gimbal's motion owns, or null for any other register. */
    private synchronized Integer move(int code, int value) {
        for (int axis = 0; axis < 3; axis++) {
            if (code == TARGET_W[axis]) {
                settle();
                targets[axis] = (short) value / 100f;
                if (read(InteractCode.LOCATION_SET_POINT_POWERED) == 0) {
                    turn();     // not in point mode: an angle target turns it at once
                }
                return value;
            }
            if (code == ANGLE_R[axis]) {
                settle();
                return read(code);
            }
        }
        switch (code) {
            case InteractCode.LOCATION_POINT_STATE_REGISTER:
                settle();
                return read(code);
            case InteractCode.LOCATION_POINT_CONTROLLER:
                controlPoint(value);
                return value;
            case InteractCode.POINT_MOTION_TIME_LOW_BIT:
            case InteractCode.POINT_MOTION_TIME_HIGH_BIT:
            case InteractCode.LOCATION_SET_POINT_POWERED:
                registers.put(code, value);
                return value;
            default:
                return null;
        }
    }

    public int read(int code) {
        Integer value = registers.get(code);
        return value == null ? 0 : value;
    }

    /** The reply frame to one request frame, or null when the frame is not a frame it knows. */
    public byte[] answer(byte[] request) {
        int command = BlCommandMessage.commandOf(request);
        if (command == ActivateMessage.COMMAND) {
            ActivateMessage refusal = new ActivateMessage();
            refusal.setSequence(request[3]);
            refusal.setState(ActiveState.INACTIVATED);
            return refusal.toBytes();
        }
        if (command == KeyFuncQueryMessage.COMMAND) {
            KeyFuncQueryMessage query = new KeyFuncQueryMessage();
            if (!query.parseFrom(request)) {
                return null;
            }
            query.func = keyFunc(query.getKey().getCode());
            query.funcs = KEY_FUNCS.clone();
            return query.toBytes();
        }
        if (command == KeyFuncSetMessage.COMMAND) {
            KeyFuncSetMessage set = new KeyFuncSetMessage();
            if (set.parseFrom(request)) {
                keyFuncs.put(set.getKey().getCode(), set.getFunc());
            }
            return request;
        }
        if (command == HotspotOpenMessage.COMMAND || command == HotspotStartMessage.COMMAND) {
            hotspot = HotspotStatus.ENABLE;
            return withStatus(request, command == HotspotOpenMessage.COMMAND ? new HotspotOpenMessage() : new HotspotStartMessage());
        }
        if (command == HotspotCloseMessage.COMMAND || command == HotspotStopMessage.COMMAND) {
            hotspot = HotspotStatus.NONE;
            return withStatus(request, command == HotspotCloseMessage.COMMAND ? new HotspotCloseMessage() : new HotspotStopMessage());
        }
        if (command == DeviceInfoMessage.COMMAND) {
            return deviceInfo(request);
        }
        if (command == SsidMessage.COMMAND) {
            return ssid(request);
        }
        if (command == CcsWriteMessage.COMMAND) {
            return ccsWrite(request);
        }
        if (command == EventMessage.COMMAND) {
            // events are notices: nothing answers them
            return null;
        }
        if (command >= 0) {
            return request;
        }
        BlRegisterMessage sequenced = new BlRegisterMessage();
        if (sequenced.parseFrom(request)) {
            sequenced.setValue(apply(sequenced.getCode(), sequenced.getValue()));
            return sequenced.toBytes();
        }
        RegisterMessage plain = new RegisterMessage();
        if (plain.parseFrom(request)) {
            plain.setValue(apply(plain.getCode(), plain.getValue()));
            return plain.toBytes();
        }
        return null;
    }

    /** The hotspot's status now, as the reply to a hotspot request (the request's own message type). */
    private byte[] withStatus(byte[] request, BlCommandMessage reply) {
        if (!reply.parseFrom(request)) {
            return null;
        }
        if (reply instanceof HotspotOpenMessage) {
            ((HotspotOpenMessage) reply).setStatus(hotspot);
        } else if (reply instanceof HotspotStartMessage) {
            ((HotspotStartMessage) reply).setStatus(hotspot);
        } else if (reply instanceof HotspotCloseMessage) {
            ((HotspotCloseMessage) reply).setStatus(hotspot);
        } else {
            ((HotspotStopMessage) reply).setStatus(hotspot);
        }
        return reply.toBytes();
    }

    private int apply(int code, int value) {
        Integer moved = move(code, value);
        if (moved != null) {
            return moved;
        }
        if (code == InteractCode.SET_BUTTON_EVENT) {
            buttonEvents.add(value);
            return value;
        }
        Integer readCode = WRITE_TO_READ.get(code);
        if (readCode != null) {
            registers.put(code, value);
            registers.put(readCode, value);
            if (code == InteractCode.IMUControlRegister_W) {
                registers.put(InteractCode.IMUStateRegister_R, value);
            }
            return value;
        }
        return read(code);
    }

    private static Map<Integer, Integer> pairs() {
        Map<String, Integer> byName = new HashMap<>();
        for (Field field : InteractCode.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                try {
                    byName.put(field.getName(), field.getInt(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Map<Integer, Integer> pairs = new HashMap<>();
        for (Map.Entry<String, Integer> entry : byName.entrySet()) {
            String name = entry.getKey();
            if (name.endsWith("_W")) {
                Integer read = byName.get(name.substring(0, name.length() - 2) + "_R");
                if (read != null) {
                    pairs.put(entry.getValue(), read);
                }
            }
        }
        pairs.put(InteractCode.SET_MOTOR_FORCE, InteractCode.GET_MOTOR_FORCE);
        pairs.put(InteractCode.SET_CAMERA_MANUFACTURER, InteractCode.GET_CAMERA_MANUFACTURER);
        return pairs;
    }
}
