/*
 * Holds byte constants grouped by prefix into type, kind, flag, subtype and option codes. The same
 * numbers recur across groups, for example 0x01 is TYPE_01, KIND_01, FLAG_01, SUBTYPE_01 and
 * OPTION_01, so a value alone does not tell which group it belongs to.
 */
package packet;

/**
 * 类型码常量
 */
public interface TypeCodes {
    public static final byte TYPE_01 = 0x01;
    public static final byte TYPE_02 = 0x02;
    public static final byte TYPE_03 = 0x03;
    public static final byte TYPE_04 = 0x04;
    public static final byte TYPE_05 = 0x05;
    public static final byte TYPE_06 = 0x06;
    public static final byte TYPE_07 = 0x07;
    public static final byte TYPE_08 = 0x08;
    /**
     * The type codes skip 0x09 to 0x0F and 0x1A.
     */
    public static final byte TYPE_10 = 0x10;
    public static final byte TYPE_11 = 0x11;
    public static final byte TYPE_12 = 0x12;
    public static final byte TYPE_13 = 0x13;
    public static final byte TYPE_14 = 0x14;
    public static final byte TYPE_15 = 0x15;
    public static final byte TYPE_16 = 0x16;
    public static final byte TYPE_17 = 0x17;
    public static final byte TYPE_18 = 0x18;
    public static final byte TYPE_19 = 0x19;
    public static final byte TYPE_1B = 0x1B;
    public static final byte TYPE_1C = 0x1C;




    public static final byte KIND_01 = 0x01;
    public static final byte KIND_02 = 0x02;
    public static final byte KIND_03 = 0x03;
    /**
     * Declared int rather than byte and without modifiers; as an interface field it is still
     * public, static and final.
     */
    final static int       KIND_04 = 0x04;

    public static final byte FLAG_00 = 0x00;
    public static final byte FLAG_01 = 0x01;
    /**
     * Same value as SUBTYPE_02, so comparisons cannot tell the two apart.
     */
    public static final byte SUBTYPE_BASE = 0x02;
    public static final byte SUBTYPE_01 = 0x01;
    public static final byte SUBTYPE_02 = 0x02;
    public static final byte SUBTYPE_03 = 0x03;
    public static final byte SUBTYPE_04 = 0x04;
    public static final byte SUBTYPE_05 = 0x05;
    public static final byte SUBTYPE_06 = 0x06;
    public static final byte SUBTYPE_07 = 0x07;
    public static final byte SUBTYPE_08 = 0x08;
    public static final byte SUBTYPE_09 = 0x09;
    public static final byte SUBTYPE_0A = 0x0A;
    public static final byte SUBTYPE_0B = 0x0B;
    public static final byte SUBTYPE_10 = 0x10;
    public static final byte SUBTYPE_11 = 0x11;
    public static final byte SUBTYPE_12 = 0x12;
    public static final byte SUBTYPE_13 = 0x13;
    public static final byte SUBTYPE_14 = 0x14;
    public static final byte SUBTYPE_15 = 0x15;
    public static final byte SUBTYPE_16 = 0x16;
    /**
     * SUBTYPE_16, SUBTYPE_16_ALT and SUBTYPE_16_EXT all equal 0x16, so they cannot be told apart
     * at runtime or used as separate case labels in one switch.
     */
    public static final byte SUBTYPE_16_ALT = 0x16;
    public static final byte SUBTYPE_16_EXT = 0x16;
    public static final byte SUBTYPE_1A = 0x1A;
    public static final byte OPTION_01 = 0x01;
    public static final byte OPTION_02 = 0x02;


}
