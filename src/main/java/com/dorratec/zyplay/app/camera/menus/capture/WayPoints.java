/*
 * Holds one way point of a capture path: pitch, roll and yaw angles, an af value, a weight, pitch
 * and yaw lock flags, a type, a time and an optional bitmap. Every setter except setTime returns
 * the same object, so calls can chain. Instances cross Android component or process boundaries as
 * Parcelables. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and both leave the bitmap out.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

//拍摄路径点
public class WayPoints implements Parcelable {

    /**
     * Values for type; a new instance's type is 0, which matches neither constant until setType
     * runs.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_CONTROL = 2;

    /**
     * With the no-arg constructor, the three angles start at 65535.0F and keep it until a setter
     * runs; the Parcel constructor replaces it with whatever was written.
     */
    private float pitchAngle = 65535.0F;
    private float rollAngle = 65535.0F;
    private float yawAngel = 65535.0F;

    private float af;
    /**
     * The bitmap is not parceled, so it is null in a copy read from a Parcel; nor is it stored
     * (transient: the JSON that the presets keep their way points in leaves it out).
     */
    private transient Bitmap bitmap;
    //路径点权重
    private float wt = 1;

    private boolean pitchLock;
    private boolean yawLock;
    //当前点类型 视角点/控制点
    private int type;
    private int time;

    public WayPoints() {
    }

    @Override
    public String toString() {
        // Prints only the angles and time; af, weight, locks and type are left out.
        return "WayPoints{" +
                "pitchAngle=" + pitchAngle +
                ", rollAngle=" + rollAngle +
                ", yawAngel=" + yawAngel +
                ", time=" + time +
                "}\n";
    }

    public float getAf() {
        return af;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getPitchAngle() {
        return pitchAngle;
    }

    public float getRollAngle() {
        return rollAngle;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public float getWt() {
        return wt;
    }

    public float getYawAngel() {
        return yawAngel;
    }

    public boolean isPitchLock() {
        return pitchLock;
    }

    public boolean isYawLock() {
        return yawLock;
    }

    public WayPoints setAf(float af) {
        this.af = af;
        return this;
    }

    public WayPoints setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public WayPoints setPitchAngle(float pitchAngle) {
        this.pitchAngle = pitchAngle;
        return this;
    }

    public WayPoints setPitchLock(boolean pitchLock) {
        this.pitchLock = pitchLock;
        return this;
    }

    public WayPoints setRollAngle(float rollAngle) {
        this.rollAngle = rollAngle;
        return this;
    }

    /**
     * Returns nothing, unlike the other setters, so it cannot sit inside a chain.
     */
    public void setTime(int time) {
        this.time = time;
    }

    public WayPoints setType(int type) {
        this.type = type;
        return this;
    }

    public WayPoints setWt(float wt) {
        this.wt = wt;
        return this;
    }

    public WayPoints setYawAngel(float yawAngel) {
        this.yawAngel = yawAngel;
        return this;
    }

    public WayPoints setYawLock(boolean yawLock) {
        this.yawLock = yawLock;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.pitchAngle);
        dest.writeFloat(this.rollAngle);
        dest.writeFloat(this.yawAngel);
        dest.writeFloat(this.af);
        dest.writeFloat(this.wt);
        // Each boolean goes out as one byte, 1 or 0, and the reader takes any nonzero byte as
        // true.
        dest.writeByte(this.pitchLock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.yawLock ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeInt(this.time);
    }

    /**
     * Reads in the exact write order: five floats, two bytes, two ints. Moving a write without its
     * matching read would shift every later field.
     */
    public WayPoints(Parcel in) {
        this.pitchAngle = in.readFloat();
        this.rollAngle = in.readFloat();
        this.yawAngel = in.readFloat();
        this.af = in.readFloat();
        this.wt = in.readFloat();
        this.pitchLock = in.readByte() != 0;
        this.yawLock = in.readByte() != 0;
        this.type = in.readInt();
        this.time = in.readInt();
    }

    public static final Parcelable.Creator<WayPoints> CREATOR = new Parcelable.Creator<WayPoints>() {
        @Override
        public WayPoints createFromParcel(Parcel source) {
            return new WayPoints(source);
        }

        @Override
        public WayPoints[] newArray(int size) {
            return new WayPoints[size];
        }
    };
}
