package app.calibration;

import java.util.Locale;

/**
 * The action camera's current picture settings, as the gimbal reports them in an image-info frame
 * (ImageInfoMessage: group 0xB, sub type 0x05). Each setting is one byte after the two header
 * bytes, in the order of the fields below; the layout is chosen here (no file gives it) and the
 * gimbal stand-in uses the same. A short frame leaves the missing settings at 0.
 */
public class CalibrationData {
    public static final int HEADER_LENGTH = 2;

    public int whiteBalance;
    public int texture;
    public int shutter;
    public int shutterMode0;
    public int shutterMode2;
    public int shutterMode7;
    public int shutterMode8;
    public int iso;
    public int isoMode0;
    public int isoMode4;
    public int isoMode6;
    public int ratio;
    public int stabilize;
    public int stabilizeMethod0;
    public int stabilizeMethod1;

    public CalibrationData(byte[] bytes, boolean reversed) {
        whiteBalance = at(bytes, 0);
        texture = at(bytes, 1);
        shutter = at(bytes, 2);
        shutterMode0 = at(bytes, 3);
        shutterMode2 = at(bytes, 4);
        shutterMode7 = at(bytes, 5);
        shutterMode8 = at(bytes, 6);
        iso = at(bytes, 7);
        isoMode0 = at(bytes, 8);
        isoMode4 = at(bytes, 9);
        isoMode6 = at(bytes, 10);
        ratio = at(bytes, 11);
        stabilize = at(bytes, 12);
        stabilizeMethod0 = at(bytes, 13);
        stabilizeMethod1 = at(bytes, 14);
    }

    private static int at(byte[] bytes, int index) {
        int i = HEADER_LENGTH + index;
        return bytes != null && i < bytes.length ? bytes[i] & 0xFF : 0;
    }

    public int getWhiteBalance() {
        return whiteBalance;
    }

    public int getTexture() {
        return texture;
    }

    public int getShutter() {
        return shutter;
    }

    public int getShutterMode0() {
        return shutterMode0;
    }

    public int getShutterMode2() {
        return shutterMode2;
    }

    public int getShutterMode7() {
        return shutterMode7;
    }

    public int getShutterMode8() {
        return shutterMode8;
    }

    public int getIso() {
        return iso;
    }

    public int getIsoMode0() {
        return isoMode0;
    }

    public int getIsoMode4() {
        return isoMode4;
    }

    public int getIsoMode6() {
        return isoMode6;
    }

    public int getRatio() {
        return ratio;
    }

    public int getStabilize() {
        return stabilize;
    }

    public int getStabilizeMethod0() {
        return stabilizeMethod0;
    }

    public int getStabilizeMethod1() {
        return stabilizeMethod1;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "CalibrationData{wb=%d, texture=%d, shutter=%d/%d/%d/%d/%d, iso=%d/%d/%d/%d, ratio=%d, stabilize=%d/%d/%d}",
                whiteBalance, texture, shutter, shutterMode0, shutterMode2, shutterMode7, shutterMode8,
                iso, isoMode0, isoMode4, isoMode6, ratio, stabilize, stabilizeMethod0, stabilizeMethod1);
    }
}
