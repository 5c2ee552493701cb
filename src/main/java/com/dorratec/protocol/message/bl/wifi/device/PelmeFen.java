package com.dorratec.protocol.message.bl.wifi.device;

/**
 * The camera brand a Wi-Fi transmission device recognises (the photo brand frame). QUERY asks the
 * device to recognise it; ERROR is the answer when it could not. The brand travels in the low
 * nibble of its byte.
 */
public enum PelmeFen {
    QUERY(0),
    SONY(1),
    CANON(2),
    PANASONIC(3),
    FUJIFILM(4),
    GO_PRO(5),
    SJCAM(6),
    ERROR(0x0f);

    public final int value;

    PelmeFen(int value) {
        this.value = value;
    }

    /** Only the low nibble is read; an unknown brand is ERROR. */
    public static PelmeFen from(int value) {
        int code = value & 0x0f;
        for (PelmeFen brand : values()) {
            if (brand.value == code) {
                return brand;
            }
        }
        return ERROR;
    }

    public static int to(PelmeFen brand) {
        return brand == null ? ERROR.value : brand.value;
    }
}
