/*
 * Lists device models, pairing each constant with the fixed model-name string it carries;
 * getModelName returns that string unchanged.
 */
package com.dorratec.statisticsdevice.constants;

public enum DeviceModelEnum {

    /**
     * Separators vary between entries, such as spaces in "crane 3" but hyphens in "crane-m3", so
     * any comparison against these strings must match them exactly.
     */
    C11("c11"),
    CRANE("crane"),
    CRANE2("crane 2"),
    CRANE2_S("crane 2s"),
    CRANE3("crane 3"),
    CRANE3_LAB("crane 3 lab"),
    CRANE3_S("crane 3s"),
    CRANE3_L("crane l"),
    CRANE_PLUS("crane plus"),
    CRANE_M("crane-m"),
    CRANE_M2("crane-m2"),
    CRANE_M2S("crane-m2s"),
    CRANE_M3("crane-m3"),
    CRANE_M3S("crane-m3s"),
    EVOLUTION2("evo2"),
    RIDER_M("rider-m"),
    SMOOTH("smooth"),
    SMOOTH2("smooth 2"),
    SMOOTH3("smooth 3"),
    SMOOTH4("smooth 4"),
    SMOOTH5("smooth 5"),
    SMOOTH5S("smooth 5s"),
    SMOOTHQ("smooth q"),
    SMOOTHQ2("smooth q2"),
    SMOOTHQ3("smooth-q3"),
    SMOOTHQ4("smooth-q4"),
    SMOOTHX("smoothx"),
    SMOOTHX2("smoothx2"),
    SMOOTHXS("smoothxs"),
    COV_01("titt"),
    COV_03("titt2.0"),
    COV_03_AI("tvttai"),
    WEEBILL("weebill"),
    WEEBILL2("weebill 2"),
    WEEBILL3("weebill 3"),
    WEEBILL3S("weebill 3s"),
    WEEBILL_LAB("weebill lab"),
    WEEBILL_S("weebill s"),
    ZW_B("zw-b"),

    MOLUS_G60("molus g60"),
    MOLUS_X100("molus x100"),

    /**
     * Unlike the lowercase names above, this catch-all value is capitalized.
     */
    UNKNOWN("Unknown");

    /**
     * Set once per constant by the constructor and never reassigned.
     */
    private final String modelName;

    DeviceModelEnum(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }

}
