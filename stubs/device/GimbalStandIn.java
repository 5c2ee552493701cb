/*
 * Stand-in for the gimbal device (the hardware at the other end of the BLE link). It answers the
 * project's own register protocol (messages.RegisterMessage / messages.BlRegisterMessage frames,
 * addresses in com.dorratec.protocol.constants.InteractCode) from a table of register values, so
 * the app's device code can run without a radio. Not a model of any real product's firmware.
 */
package device;

import com.dorratec.device.BoxEventDispatcher;
import com.dorratec.protocol.constants.BoxWorkingMode;
import com.dorratec.protocol.constants.FunctionEvent;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.Strength;

import com.dorratec.protocol.message.bl.active.ActiveState;
import com.dorratec.protocol.message.bl.ccs.CCSParams;
import com.dorratec.protocol.message.bl.ccs.CCSStatus;
import com.dorratec.protocol.message.bl.ccs.SDStatus;
import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;
import com.dorratec.protocol.message.bl.wifi.hotspot.Channel;
import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

import messages.ActivateMessage;
import messages.BlCommandMessage;
import messages.BlRegisterMessage;
import messages.CameraParamsMessage;
import messages.CcsQueryMessage;
import messages.CcsWriteMessage;
import messages.ChannelScanMessage;
import messages.DeviceInfoMessage;
import messages.EventMessage;
import messages.FileTransferMessage;
import messages.HotspotChannelMessage;
import messages.HotspotCloseMessage;
import messages.HotspotOpenMessage;
import messages.HotspotPasswordMessage;
import messages.HotspotStartMessage;
import messages.HotspotStopMessage;
import messages.IdentityMessage;
import messages.KeyFuncQueryMessage;
import messages.KeyFuncSetMessage;
import messages.MoveLineMessage;
import messages.CameraBrandMessage;
import messages.PairMessage;
import messages.PairRequestMessage;
import messages.PhotoInfoMessage;
import messages.StopMessage;
import messages.WifiDisconnectMessage;
import messages.WifiJoinMessage;
import messages.WifiListMessage;
import messages.WifiScanMessage;
import messages.WifiStateMessage;
import messages.WifiStatusMessage;
import messages.RegisterMessage;
import messages.SsidMessage;
import messages.WifiChannelIdsMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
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
 * network name (wificam.CameraStandIn.ON_AIR; empty while none runs); a CCS write of ISO, shutter,
 * white balance, EV or aperture (CcsWriteMessage) sets that camera's value and reads it back (ccsWrite); activation is refused: its answer says the device stays inactivated; events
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
 * (controller 3) stops it where it is. Out of point mode an angle target turns it at once. Speed
 * control (PITCH/ROLL/YAW_CONTROL: 2048 still, 0 and 4096 TURN_RATE either way; TRACKING_YAW and
 * TRACKING_PITCH: 500 still, 0 and 1000 TURN_RATE either way) turns it at that rate until a stop
 * (StopMessage) holds it where it is; back to centre (FUNCTION_EVENT BACK_CENTER) turns it to 0 at
 * TURN_RATE. The angles are worked out from the clock when read, so nothing runs between reads (a
 * move stops where it is when the link ends). The working state (WORKING_STATE_R) reads 1 while the
 * box is plugged in, else 0; a strength calibration (SET_MOTOR_FORCE N_CALIBRATION) reads back
 * calibrated (N_CALIBRATED). The key events the app sends (SET_BUTTON_EVENT: the shutter and
 * record keys it hands to the camera) are kept in order. The accessory box's presence is its device information's ready field (DeviceInfoMessage): pushed
 * when a test plugs or unplugs the box, and read by a query; the same information carries the box's
 * working mode (boxWorkingMode: host while plugged in with a camera stand-in on air), and a box
 * plugged in with a camera on air pushes the video parameters of that camera's stream (CCS 0x0030).
 * The CCS status query (CcsQueryMessage, ID_STATUS) reads the running camera stand-in's model code and Wi-Fi
 * password and its card state, as does a query of the card (ID_SD_STATUS, ID_SDCARD_OPENED); the app opens and
 * closes the card (a CcsWriteMessage of ID_SDCARD_OPENED); each such query and write pushes the card state (ccsQuery, cardWrite).
 * The camera link's ping (a CcsQueryMessage of PING) reads the camera's model code and ready.
 * The photo information (PhotoInfoMessage) gives the camera's name or its network's (empty with
 * none), and the picture settings (CameraParamsMessage) the action camera's settings that the app
 * wrote by pair request (PICTURE_SETTINGS; 0 until written).
 * The camera's network and control come from the running camera stand-in (cameraWifi): its channels
 * and what it hears on each, its channel (set or auto), a new password, and control asked for by
 * the phone that introduces itself (a pushed CCS control frame); a video quality written is set on
 * the camera, which pushes its camera information back (videoQuality).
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
    /** The speed-control registers, in pitch, roll, yaw order (2048 still, 0 and 4096 full speed either way). */
    private static final int[] CONTROL_W = {InteractCode.PITCH_CONTROL, InteractCode.ROLL_CONTROL, InteractCode.YAW_CONTROL};
    /** The rates it turns at under speed control (degrees a second, pitch, roll, yaw), brought up to rateSinceNanos. */
    private final float[] rates = new float[3];
    private long rateSinceNanos;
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

    /** Its files and move line (GimbalFiles). */
    final GimbalFiles files = new GimbalFiles(this);

    boolean boxPlugged() {
        return boxPlugged;
    }

    /** Pushes its device information: these fields, with the box's ready field and working mode. */
    void pushInfo(Map<Integer, String> fields) {
        Map<Integer, String> info = new HashMap<>(fields);
        info.put(DeviceInfo.KEY_READY, boxPlugged ? "1" : "0");
        info.put(BoxEventDispatcher.KEY_BOX_WORKING_MODE, boxWorkingMode());
        Consumer<byte[]> out = pushes;
        if (out != null) {
            out.accept(new DeviceInfoMessage().setFields(info).toBytes());
        }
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
        Arrays.fill(rates, 0);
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
        files.rest();
        buttonEvents.clear();
        forgetCamera();
        upgrade.rest();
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
        pushInfo(Collections.emptyMap());
        Consumer<byte[]> out = pushes;
        if (out != null) {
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
        for (CameraStandIn camera : wifiLeft ? Collections.<CameraStandIn>emptyList() : CameraStandIn.ON_AIR) {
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
        CCS_NAMES.put(CCSParams.ID_EV, "exposurecompensation");
        CCS_NAMES.put(CCSParams.ID_APERTURE, "f-number");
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
        if (write.id == CCSParams.ID_SDCARD_OPENED) {
            return cardWrite(write);
        }
        if (write.id == CCSParams.ID_RECORD_MODE) {
            return videoQuality(write);
        }
        String name = CCS_NAMES.get(write.id);
        if (name == null) {
            return request;   // any other parameter: read back as sent, as other commands are
        }
        CameraStandIn camera = boxCamera();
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

    /** The running camera stand-in (the camera on the box), or null while none runs. */
    private static CameraStandIn boxCamera() {
        return CameraStandIn.ON_AIR.isEmpty() ? null : CameraStandIn.ON_AIR.get(0);
    }

    /** The camera's card as the box reports it: supported while in, opened as the app set it, the camera on the box. */
    private static Map<Short, String> cardState(CameraStandIn camera) {
        Map<Short, String> values = new LinkedHashMap<>();
        values.put(CCSParams.ID_SD_STATUS, String.valueOf(camera.cardIn ? SDStatus.SUPPORTED_CODE : SDStatus.UNSUPPORTED_CODE));
        values.put(CCSParams.ID_SDCARD_OPENED, camera.cardIn && camera.cardOpen ? "1" : "0");
        values.put(CCSParams.ID_USB_CAMERA, "1");
        return values;
    }

    /** Pushes the camera's card state (a CcsQueryMessage frame), as the box does when it is asked or changed. */
    private void pushCardState(CameraStandIn camera) {
        pushCcs(CCSParams.ID_SD_STATUS, cardState(camera));
    }

    /** Pushes one CCS parameter frame (a CcsQueryMessage) with these values, over the open connection. */
    private void pushCcs(short id, Map<Short, String> values) {
        CcsQueryMessage push = new CcsQueryMessage().setId(id);
        push.setSequence(0xFF);   // a report of its own, told apart from the reply to a query (sequence 0)
        push.params = new CCSParams(CCSStatus.NO_ERROR, values);
        Consumer<byte[]> out = pushes;
        if (out != null) {
            out.accept(push.toBytes());
        }
    }

    /** The camera link's ping (a CCS query of this id): the camera's model and whether it is ready. */
    static final short PING = 0x02FF;

    /**
     * A CCS query, answered from the running camera stand-in: the status (ID_STATUS) gives its
     * model code, its Wi-Fi password and its card state, a card id its card state; the card state
     * is pushed too. The ping (PING) gives its model code and ready. With no camera it reads an
     * error; other ids are echoed.
     */
    private byte[] ccsQuery(byte[] request) {
        CcsQueryMessage query = new CcsQueryMessage();
        if (!query.parseFrom(request)) {
            return null;
        }
        boolean status = query.id == CCSParams.ID_STATUS;
        boolean ping = query.id == PING;
        if (!status && !ping && query.id != CCSParams.ID_SD_STATUS && query.id != CCSParams.ID_SDCARD_OPENED
                && query.id != CCSParams.ID_USB_CAMERA) {
            return request;
        }
        CameraStandIn camera = boxCamera();
        Map<Short, String> values = new LinkedHashMap<>();
        if (camera != null && (status || ping)) {
            values.put(CCSParams.ID_MODEL, String.valueOf(camera.modelCode));
            values.put(ping ? CCSParams.ID_READY : CCSParams.ID_PASSWORD, ping ? "1" : camera.password);
        }
        if (camera != null && !ping) {
            values.putAll(cardState(camera));
            pushCardState(camera);
        }
        query.params = new CCSParams(camera == null ? CCSStatus.GEN_ERROR : CCSStatus.NO_ERROR, values);
        return query.toBytes();
    }

    /** The app opens ("1") or closes ("0") the camera's card: the camera keeps it and the card state is pushed. */
    private byte[] cardWrite(CcsWriteMessage write) {
        CameraStandIn camera = boxCamera();
        String value = write.getParams().getValues().get(write.id);
        boolean ok = camera != null && camera.cardIn && ("1".equals(value) || "0".equals(value));
        if (ok) {
            camera.cardOpen = "1".equals(value);
        }
        write.params = new CCSParams(ok ? CCSStatus.NO_ERROR : CCSStatus.GEN_ERROR,
                camera == null ? new LinkedHashMap<>() : cardState(camera));
        if (camera != null) {
            pushCardState(camera);
        }
        return write.toBytes();
    }

    /**
     * The camera's network and control, as its Wi-Fi module gives them, from the running camera
     * stand-in: the channels it may use (WifiChannelIdsMessage), what it hears on each
     * (ChannelScanMessage: busy or idle, signal), its channel and mode (HotspotChannelMessage: read,
     * or set by hand or to auto), a new password (HotspotPasswordMessage: the camera takes one of 8
     * to 63 characters, as WPA2 does; ERROR otherwise), and the phone that introduces itself
     * (IdentityMessage): it asks the camera for control, and the gimbal pushes the answer (CCS
     * control "1": this phone controls the camera, "0": it only views). With no camera running,
     * each is read back as sent.
     */
    private byte[] cameraWifi(int command, byte[] request) {
        CameraStandIn camera = boxCamera();
        if (camera == null) {
            return request;
        }
        if (command == WifiChannelIdsMessage.COMMAND) {
            WifiChannelIdsMessage reply = new WifiChannelIdsMessage();
            if (!reply.parseFrom(request)) {
                return null;
            }
            reply.ids = CameraStandIn.CHANNELS.clone();
            return reply.toBytes();
        }
        if (command == ChannelScanMessage.COMMAND) {
            ChannelScanMessage reply = new ChannelScanMessage();
            if (!reply.parseFrom(request)) {
                return null;
            }
            List<Channel> channels = new ArrayList<>();
            for (int[] heard : camera.scan()) {
                channels.add(new Channel(heard[0], heard[1] == 1 ? Channel.Status.BUSY : Channel.Status.IDLE, heard[2]));
            }
            return reply.setResult(true).setChannels(channels).toBytes();
        }
        if (command == HotspotChannelMessage.COMMAND) {
            HotspotChannelMessage reply = new HotspotChannelMessage();
            if (!reply.parseFrom(request)) {
                return null;
            }
            if (reply.getWrite() && reply.getMode() == ChannelMode.AUTO) {
                camera.setAutoChannel();
            } else if (reply.getWrite()) {
                camera.setChannel(reply.getChannel());
            }
            return reply.setMode(camera.autoChannel ? ChannelMode.AUTO : ChannelMode.MANUAL).setChannel(camera.channel).toBytes();
        }
        if (command == HotspotPasswordMessage.COMMAND) {
            HotspotPasswordMessage reply = new HotspotPasswordMessage();
            if (!reply.parseFrom(request)) {
                return null;
            }
            String asked = reply.getPassword();
            boolean taken = asked != null && asked.length() >= 8 && asked.length() <= 63;
            if (taken) {
                camera.password = asked;
            }
            return reply.setStatus(taken ? HotspotStatus.ENABLE : HotspotStatus.ERROR).toBytes();
        }
        IdentityMessage identity = new IdentityMessage();
        if (!identity.parseFrom(request)) {
            return null;
        }
        boolean ctrl = camera.requestControl(String.valueOf(identity.getId()));
        pushCcs(CCSParams.ID_CONTROL, Collections.singletonMap(CCSParams.ID_CONTROL, ctrl ? "1" : "0"));
        return request;
    }

    /**
     * A video quality written (CCS record mode, a quality record): the camera takes it by its
     * label, and the gimbal pushes the camera's information with the quality it sends now (CCS
     * camera info). The reply gives the quality now; an error when no camera runs or it lacks it.
     */
    private byte[] videoQuality(CcsWriteMessage write) {
        CameraStandIn camera = boxCamera();
        boolean ok = camera != null && camera.setQuality(write.getParams().getValues().get(write.id));
        Map<Short, String> values = new HashMap<>();
        if (camera != null) {
            values.put(write.id, camera.quality);
        }
        write.params = new CCSParams(ok ? CCSStatus.NO_ERROR : CCSStatus.GEN_ERROR, values);
        if (ok) {
            pushCcs(CCSParams.ID_CAMERA_INFO, Collections.singletonMap(CCSParams.ID_CAMERA_INFO, camera.info()));
        }
        return write.toBytes();
    }

    /** The link ended (or a stop came): a move under way, and speed control, stop where it is. */
    synchronized void linkEnded() {
        settle();
        moving = false;
        Arrays.fill(rates, 0);
    }

    /** Speed control of one axis: it turns at this share (signed) of TURN_RATE until stopped; a point move under way ends. */
    private void spin(int axis, float share) {
        settle();
        moving = false;
        rates[axis] = share * TURN_RATE;
    }

    /** Brings the angles and the point state up to now (speed control: each axis at its rate, kept within ±180°). */
    private void settle() {
        long now = System.nanoTime();
        for (int axis = 0; axis < 3; axis++) {
            if (rates[axis] != 0) {
                float angle = angles[axis] + rates[axis] * (now - rateSinceNanos) / 1e9f;
                angles[axis] = angle - 360 * (float) Math.floor((angle + 180) / 360);
                registers.put(ANGLE_R[axis], Math.round(angles[axis] * 100) & 0xFFFF);
            }
        }
        rateSinceNanos = now;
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

    /** Starts turning from where it is to the targets, at TURN_RATE (speed control ends). */
    private void turn() {
        settle();
        Arrays.fill(rates, 0);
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
            if (code == CONTROL_W[axis]) {
                spin(axis, (value - 2048) / 2048f);
                return value;
            }
        }
        switch (code) {
            case InteractCode.TRACKING_YAW:     // the tracked subject's place across the picture: 500 the centre, 0 and 1000 the edges
                spin(2, (value - 500) / 500f);
                return value;
            case InteractCode.TRACKING_PITCH:
                spin(0, (value - 500) / 500f);
                return value;
            case InteractCode.FUNCTION_EVENT:
                if (value == FunctionEvent.to(FunctionEvent.BACK_CENTER)) {
                    settle();
                    Arrays.fill(targets, 0);
                    turn();
                }
                return value;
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

    /** Its side of a firmware upgrade. */
    public final GimbalUpgrade upgrade = new GimbalUpgrade(this);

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
        if (command == CcsQueryMessage.COMMAND) {
            return ccsQuery(request);
        }
        if (command == WifiChannelIdsMessage.COMMAND || command == ChannelScanMessage.COMMAND
                || command == HotspotChannelMessage.COMMAND || command == HotspotPasswordMessage.COMMAND
                || command == IdentityMessage.COMMAND) {
            return cameraWifi(command, request);
        }
        if (command == EventMessage.COMMAND) {
            // events are notices: nothing answers them
            return null;
        }
        if (command == FileTransferMessage.COMMAND || command == MoveLineMessage.COMMAND) {
            return files.answer(command, request);
        }
        byte[] upgraded = upgrade.answer(command, request);
        if (upgraded != GimbalUpgrade.NOT_UPGRADE) {
            return upgraded;
        }
        byte[] camera = cameraCommand(command, request);
        if (camera != null) {
            return camera;
        }
        if (command == StopMessage.COMMAND) {
            linkEnded();    // a stop: speed control and a point move end, and it holds where it is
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
            pressKey(value);
            return value;
        }
        if (code == InteractCode.WORKING_STATE_R) {
            return boxPlugged ? 1 : 0;     // at work while the accessory box is plugged in
        }
        Integer readCode = WRITE_TO_READ.get(code);
        if (readCode != null) {
            registers.put(code, value);
            // the motors' strength calibration (SET_MOTOR_FORCE N_CALIBRATION) ends calibrated
            registers.put(readCode, code == InteractCode.SET_MOTOR_FORCE && value == Strength.N_CALIBRATION.value
                    ? Strength.N_CALIBRATED.value : value);
            if (code == InteractCode.IMUControlRegister_W) {
                registers.put(InteractCode.IMUStateRegister_R, value);
            }
            return value;
        }
        return read(code);
    }

    // ---- the camera beside the gimbal (a black card's or a sport camera's), through its Wi-Fi device.
    // Its Wi-Fi device is on a running camera stand-in's network (until a Wi-Fi disconnect; a join
    // with that camera's name and password puts it back): the Wi-Fi state and status answer so, its
    // search lists the cameras' networks beside another, and the brand query recognises the camera's
    // brand. Its photo and record keys reach that camera, and so do the action camera's pair
    // requests (mode, shutter, settings; see pair).

    /** The other network its Wi-Fi device finds beside the cameras'. */
    public static final String OTHER_SSID = "Home-WLAN";
    /** Its Wi-Fi device has left the camera's network (a Wi-Fi disconnect), until it joins one again. */
    private volatile boolean wifiLeft;
    /** The networks its last search found. */
    private final List<String> scanned = new CopyOnWriteArrayList<>();
    /** The camera brand it drives: the one it recognised or the app set; null before either. */
    private volatile PelmeFen brand;
    /** The action camera's settings that the app wrote (pair requests: setting number to value). */
    private final Map<Integer, Integer> settings = new ConcurrentHashMap<>();
    /**
     * The settings (pair numbers) that the picture-settings reply (CameraParamsMessage) gives, one
     * byte each in app.calibration.CalibrationData's order, as the sport screen's settings text
     * (SpcModeParamText) reads them by the kind of setting: resolution, frame rate, the intervals
     * (multishot, video + photo, looping, time-lapse video and photo), the shutters (multishot,
     * video, photo, night), speed and the fields of view (multishot, video, photo).
     */
    private static final int[] PICTURE_SETTINGS = {2, 3, 30, 6, 6, 5, 5, 31, 145, 97, 19, 29, 28, 4, 17};
    /** Pair requests: the camera's main mode and sub-mode (0 video, 1 photo in both). */
    public static final int MAIN_MODE = 171;
    public static final int SUB_MODE = 172;
    /** Pair requests: the shutter (1 shoot or start a video, 0 stop it) and the shutter's state (1 recording, 2 idle). */
    public static final int SHUTTER = 131;
    public static final int SHUTTER_STATE = 189;

    /** The camera its Wi-Fi device is on: a running camera stand-in, unless it has left the network. */
    private CameraStandIn camera() {
        return wifiLeft || CameraStandIn.ON_AIR.isEmpty() ? null : CameraStandIn.ON_AIR.get(0);
    }

    /** As a fresh gimbal: on the camera's network, no brand, no settings kept. */
    private void forgetCamera() {
        wifiLeft = false;
        brand = null;
        scanned.clear();
        settings.clear();
    }

    /** Its photo key (7) clicked: the camera takes a photo; its record key (8): the camera starts or stops a video. */
    private void pressKey(int event) {
        CameraStandIn camera = camera();
        if (camera == null || (event >> 8 & 0xf) != 1 || (event >> 12 & 0xf) != 0) {
            return;
        }
        if ((event & 0xff) == 7) {
            camera.takePhoto();
        } else if ((event & 0xff) == 8) {
            camera.record(!camera.recording);
        }
    }

    /** The reply to a command that its Wi-Fi device or the camera answers, or null for any other command. */
    private byte[] cameraCommand(int command, byte[] request) {
        CameraStandIn camera = camera();
        if (command == WifiStateMessage.COMMAND) {
            WifiStateMessage state = new WifiStateMessage();
            return state.parseFrom(request) ? state.setState(camera != null).toBytes() : null;
        }
        if (command == WifiStatusMessage.COMMAND) {
            WifiStatusMessage status = new WifiStatusMessage();
            return status.parseFrom(request)
                    ? status.setStatus(camera != null ? WifiStatus.CONNECTED : WifiStatus.DISCONNECTED).toBytes() : null;
        }
        if (command == CameraBrandMessage.COMMAND) {
            CameraBrandMessage message = new CameraBrandMessage();
            if (!message.parseFrom(request)) {
                return null;
            }
            if (!message.getQuery() && message.getBrand() == PelmeFen.QUERY) {
                brand = camera == null ? null : PelmeFen.valueOf(camera.brand);   // recognise the camera
            } else if (!message.getQuery()) {
                brand = message.getBrand();
            }
            return message.setBrand(brand == null ? PelmeFen.ERROR : brand).toBytes();
        }
        if (command == WifiScanMessage.COMMAND) {
            WifiScanMessage scan = new WifiScanMessage();
            if (scan.parseFrom(request) && scan.isStart()) {
                scanned.clear();
                for (CameraStandIn onAir : CameraStandIn.ON_AIR) {
                    scanned.add(onAir.ssid);
                }
                scanned.add(OTHER_SSID);
            }
            return request;
        }
        if (command == WifiListMessage.COMMAND) {
            WifiListMessage list = new WifiListMessage();
            return list.parseFrom(request) ? list.setNames(new ArrayList<>(scanned)).toBytes() : null;
        }
        if (command == WifiJoinMessage.COMMAND) {
            WifiJoinMessage join = new WifiJoinMessage();
            if (!join.parseFrom(request)) {
                return null;
            }
            String joined = "";
            for (CameraStandIn onAir : CameraStandIn.ON_AIR) {
                if (onAir.ssid.equals(join.getSsid()) && onAir.password.equals(join.getPassword())) {
                    wifiLeft = false;
                    joined = onAir.ssid;
                }
            }
            return join.setSsid(joined).toBytes();
        }
        if (command == WifiDisconnectMessage.COMMAND) {
            wifiLeft = true;
            brand = null;
            return request;
        }
        if (command == PairRequestMessage.COMMAND) {
            return pair(request, camera);
        }
        if (command == PhotoInfoMessage.COMMAND) {
            PhotoInfoMessage info = new PhotoInfoMessage();
            if (!info.parseFrom(request)) {
                return null;
            }
            String text = camera == null ? "" : info.getNumber() == PhotoInfoNumber.NAME ? camera.name : camera.ssid;
            return info.setInfo(text).toBytes();
        }
        if (command == CameraParamsMessage.COMMAND) {
            CameraParamsMessage params = new CameraParamsMessage();
            byte[] values = new byte[PICTURE_SETTINGS.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = (byte) (int) settings.getOrDefault(PICTURE_SETTINGS[i], 0);
            }
            return params.parseFrom(request) ? params.setValues(values).toBytes() : null;
        }
        return null;
    }

    /**
     * A pair request to the action camera (first: what, second: the value). The camera's main and
     * sub-mode are read from the camera (0xFFFF with none); a mode write (0 video, 1 photo) sets it
     * and pushes both; the shutter (131) takes a photo in photo mode and starts (1) or stops (0) a
     * video in video mode, then pushes the shutter's state (189: 1 recording, 2 idle), which a read
     * gives too. Any other setting keeps a written value and a read (second 0) gives it back, so a
     * write of 0 reads the value kept.
     */
    private byte[] pair(byte[] request, CameraStandIn camera) {
        PairRequestMessage pair = new PairRequestMessage();
        if (!pair.parseFrom(request)) {
            return null;
        }
        int what = pair.getFirst();
        int value = pair.getSecond();
        boolean photo = camera != null && "photo".equals(camera.mode);
        if (what == MAIN_MODE || what == SUB_MODE) {
            value = camera == null ? 0xFFFF : photo ? 1 : 0;
        } else if (what == 0 || what == 1) {
            if (camera != null) {
                camera.mode = what == 1 ? "photo" : "video";
                pushPair(MAIN_MODE, what);
                pushPair(SUB_MODE, what);
            }
        } else if (what == SHUTTER && camera != null) {
            if (photo) {
                camera.takePhoto();
            } else {
                camera.record(value == 1);
            }
            pushPair(SHUTTER_STATE, camera.recording ? 1 : 2);
        } else if (what == SHUTTER_STATE) {
            value = camera != null && camera.recording ? 1 : 2;
        } else if (value != 0) {
            settings.put(what, value);
        } else {
            Integer kept = settings.get(what);
            value = kept == null ? 0 : kept;
        }
        return pair.setSecond(value).toBytes();
    }

    /** Pushes a numbered value of the camera (a PairMessage) over the open connection. */
    private void pushPair(int what, int value) {
        Consumer<byte[]> out = pushes;
        if (out != null) {
            out.accept(new PairMessage().setFirst(what).setSecond(value).toBytes());
        }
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
