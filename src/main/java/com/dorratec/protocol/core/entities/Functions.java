package com.dorratec.protocol.core.entities;

import com.google.gson.annotations.JsonAdapter;
import com.dorratec.protocol.constants.Active;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.ConnectionMethod;
import com.dorratec.protocol.constants.JoystickSpeed;
import com.dorratec.protocol.constants.KeyRedefine;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.SceneMode;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.protocol.constants.WorkingMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import utils.Range;

/**
 * What a gimbal model supports. A device sends its own support file (FileType.SUPPORT, read with
 * Gson through the Adapters); until then each Model gives its defaults here. An int flag is 1
 * when supported.
 */
public class Functions {
    public int bhTest;
    public int ccs;
    public int update = 1;
    public int motionControl;
    public int motorStrengthAdjustNotify;
    public int carry;
    public int hvSwitch;
    public int digitalZoom;
    public int wifiChannel;
    public int video;
    public int autoTune;
    public int showmode;
    public int jsonData;
    public int accessory;
    public int photo;
    public int oem;
    public int identifier;
    public int storyMode;
    public int tracking;
    public int calibration;
    /** The motor force version times 100. */
    public int forceVersion = 100;
    public int wifiModel;
    public int resetMethod;
    /** Seconds within which the app connects again after a disconnect it did not ask for; 0 never. */
    public int autoConnect;
    public int bleHid;
    public int bleMtu;
    /** Number of battery cells; the battery voltage is divided by it. */
    public int battery = 1;

    @JsonAdapter(Adapters.Hex2String.class)
    public byte[] activateKey;

    @JsonAdapter(Adapters.MoveLineDeserializer.class)
    public MoveLine moveline = new MoveLine(false, false, false);

    @JsonAdapter(Adapters.MoveLimitDeserializer.class)
    public MoveLimit moveLimit = new MoveLimit();

    @JsonAdapter(Adapters.StrengthLimitDeserializer.class)
    public StrengthLimit strengthLimit = new StrengthLimit();

    @JsonAdapter(Adapters.PresetLimitDeserializer.class)
    public PresetLimit presetLimit;

    @JsonAdapter(Adapters.StoryAttributeDeserializer.class)
    public StoryAttribute storyAttribute = new StoryAttribute();

    @JsonAdapter(Adapters.WorkingModeDeserializer.class)
    public List<WorkingMode> workingModes = Collections.emptyList();

    @JsonAdapter(Adapters.MotorStrengthDeserializer.class)
    public List<Strength> motorStrength = Collections.emptyList();

    @JsonAdapter(Adapters.SceneModeDeserializer.class)
    public List<SceneMode> sceneModes = Collections.emptyList();

    @JsonAdapter(Adapters.PresetDeserializer.class)
    public List<Preset> preset = Collections.emptyList();

    @JsonAdapter(Adapters.JoystickSpeedDeserializer.class)
    public List<JoystickSpeed> joystickSpeed = Collections.emptyList();

    @JsonAdapter(Adapters.KeyRedefineDeserializer.class)
    public List<KeyRedefine> keyRedefine = Collections.emptyList();

    @JsonAdapter(Adapters.CameraManufacturersDeserializer.class)
    public List<CameraManufacturer> cameraList = Collections.emptyList();

    @JsonAdapter(Adapters.ConnectionMethodDeserializer.class)
    public ConnectionMethod links = ConnectionMethod.BLE;

    /** Activation stays required unless a model's functions say otherwise. */
    @JsonAdapter(Adapters.ActiveDeserializer.class)
    public Active activate = Active.REQUIRED;

    /**
     * The built-in functions of a model: the common working modes, the three classic motor
     * strengths and a whole turn of movement on each axis (the range a move's angles wrap into);
     * BL models also have CCS and camera control. UNKNOWN supports nothing.
     */
    public static Functions defaultsOf(Model model) {
        Functions functions = new Functions();
        if (model == Model.UNKNOWN) {
            functions.update = 0;
            return functions;
        }
        functions.workingModes = Arrays.asList(WorkingMode.PF, WorkingMode.L, WorkingMode.F, WorkingMode.POV, WorkingMode.GO);
        functions.motorStrength = Arrays.asList(Strength.LOW, Strength.MEDIUM, Strength.HIGH);
        functions.moveLimit.pitch = new Range<>(-180, 180);
        functions.moveLimit.roll = new Range<>(-180, 180);
        functions.moveLimit.yaw = new Range<>(-180, 180);
        if (model.isBl()) {
            functions.ccs = 1;
            functions.cameraList = Arrays.asList(CameraManufacturer.SONY, CameraManufacturer.PANASONIC, CameraManufacturer.CANON);
        }
        return functions;
    }
}
