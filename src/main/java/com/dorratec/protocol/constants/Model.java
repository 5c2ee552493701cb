package com.dorratec.protocol.constants;

import com.dorratec.protocol.core.entities.Functions;

import java.util.EnumMap;
import java.util.Map;

/**
 * Gimbal models. The code is the model's device category, as the device reports it
 * (InteractCode.DEVICE_CATEGORY_R) and as the server lists products (refId); 0 is UNKNOWN.
 * A BL model speaks the sequenced "bl" frames (BlRegisterMessage), the others the older
 * unsequenced register frames; a func-event model reports its keys only as notifications.
 */
public enum Model {
    UNKNOWN(0, "unknown", false, false),
    CRANE(1, "Crane", false, false),
    CRANE_PLUS(2, "Crane Plus", false, false),
    CRANE_M(3, "Crane-M", false, false),
    CRANE2(4, "Crane 2", false, false),
    CRANE2_S(5, "Crane 2S", true, false),
    CRANE3(6, "Crane 3", true, false),
    CRANE3_LAB(7, "Crane 3 Lab", true, false),
    CRANE3_S(8, "Crane 3S", true, false),
    CRANE4(9, "Crane 4", true, false),
    CRANE4E(10, "Crane 4E", true, false),
    CRANE_M2(11, "Crane-M2", false, false),
    CRANE_M2S(12, "Crane-M2S", true, false),
    CRANE_M3(13, "Crane-M3", true, false),
    CRANE_M3S(14, "Crane-M3S", true, false),
    RIDER_M(15, "Rider-M", false, false),
    EVOLUTION(16, "Evolution", false, false),
    EVOLUTION2(17, "Evolution 2", false, false),
    SHINING(18, "Shining", false, false),
    PROUND(19, "Pround", false, false),
    C11(20, "C11", false, false),
    P1(21, "P1", true, false),
    SMOOTH(22, "Smooth", false, false),
    SMOOTH2(23, "Smooth 2", false, false),
    SMOOTH3(24, "Smooth 3", false, false),
    SMOOTH4(25, "Smooth 4", false, false),
    SMOOTH5(26, "Smooth 5", true, false),
    SMOOTH5S(27, "Smooth 5S", true, false),
    SMOOTH5S_AI(28, "Smooth 5S AI", true, false),
    SMOOTH5E(29, "Smooth 5E", true, false),
    SMOOTHQ(30, "Smooth Q", false, false),
    SMOOTHQ2(31, "Smooth Q2", false, false),
    SMOOTHQ3(32, "Smooth-Q3", false, true),
    SMOOTHQ4(33, "Smooth-Q4", true, true),
    SMOOTHQ5(34, "Smooth-Q5", true, true),
    SMOOTHX(35, "SmoothX", false, true),
    SMOOTHX2(36, "SmoothX2", false, true),
    SMOOTHXS(37, "SmoothXS", false, true),
    SMOOTHXS_HI(38, "SmoothXS", true, true),
    CINEPEER_CQ5(39, "Cinepeer CQ5", true, true),
    WEEBILL_LAB(40, "Weebill Lab", true, false),
    WEEBILL_S(41, "Weebill S", true, false),
    WEEBILL2(42, "Weebill 2", true, false),
    WEEBILL3(43, "Weebill 3", true, false),
    WEEBILL3S(44, "Weebill 3S", true, false),
    WEEBILL3E(45, "Weebill 3E", true, false),
    WEEBILL3E_LITE(46, "Weebill 3E Lite", true, false),
    WEEBILL5(47, "Weebill 5", true, false),
    COV_01(48, "TITT", true, false),
    COV_01_R(49, "TITT R", true, false),
    COV_03(50, "TITT 2.0", true, false),
    COV_03_AI(51, "TITT AI", true, false),
    COV_05(52, "COV-05", true, false);

    private static final Map<Model, Functions> FUNCTIONS = new EnumMap<>(Model.class);

    private final int code;
    private final String name;
    private final boolean bl;
    private final boolean funcEvent;

    Model(int code, String name, boolean bl, boolean funcEvent) {
        this.code = code;
        this.name = name;
        this.bl = bl;
        this.funcEvent = funcEvent;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isBl() {
        return bl;
    }

    public boolean isFuncEvent() {
        return funcEvent;
    }

    /** The serial the firmware server knows this model by (device_info.serial). */
    public int getOtaCode() {
        return code;
    }

    /** The serial an OEM build of this model reports in place of its own code. */
    public int getOemSerial() {
        return code;
    }

    /**
     * The model's capabilities; a device may replace them with its own support file
     * (Stabilizer.fetchFunctions). One instance per model.
     */
    public synchronized Functions getFunctions() {
        Functions functions = FUNCTIONS.get(this);
        if (functions == null) {
            functions = Functions.defaultsOf(this);
            FUNCTIONS.put(this, functions);
        }
        return functions;
    }

    /** The model of a device category code; UNKNOWN for a code no model has. */
    public static Model from(int code) {
        for (Model model : values()) {
            if (model.code == code) {
                return model;
            }
        }
        return UNKNOWN;
    }
}
