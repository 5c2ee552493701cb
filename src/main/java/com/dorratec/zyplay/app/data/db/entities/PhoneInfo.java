package com.dorratec.zyplay.app.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "phone_info")
public class PhoneInfo implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Gson fills brand from the JSON key retailBranding rather than brand, and the other fields
     * use their own names.
     */
    @SerializedName("retailBranding")
    @NonNull
    private String brand;

    @NonNull
    private String marketingName;

    @NonNull
    private String model;

    private String deviceId;
    private String camera;
    private int support;


    public PhoneInfo() {
    }

    @Override
    public String toString() {
        return "PhoneInfo{" +
                "id=" + id +
                ", brand='" + brand + '\'' +
                ", marketingName='" + marketingName + '\'' +
                ", model='" + model + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", camera='" + camera + '\'' +
                ", support=" + support +
                '}';
    }

    @NonNull
    public String getBrand() {
        return brand;
    }

    public String getCamera() {
        return camera;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getMarketingName() {
        return marketingName;
    }

    @NonNull
    public String getModel() {
        return model;
    }

    public int getSupport() {
        return support;
    }


    public void setBrand(@NonNull String brand) {
        this.brand = brand;
    }

    public void setCamera(String camera) {
        this.camera = camera;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarketingName(@NonNull String marketingName) {
        this.marketingName = marketingName;
    }

    public void setModel(@NonNull String model) {
        this.model = model;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order in PhoneInfo(Parcel) must mirror this sequence, with id first and support
     * last. The id travels with the record so a parcelled copy keeps its database key.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.brand);
        dest.writeString(this.marketingName);
        dest.writeString(this.model);
        dest.writeString(this.deviceId);
        dest.writeString(this.camera);
        dest.writeInt(this.support);
    }

    public PhoneInfo(Parcel in) {
        this.id = in.readInt();
        this.brand = in.readString();
        this.marketingName = in.readString();
        this.model = in.readString();
        this.deviceId = in.readString();
        this.camera = in.readString();
        this.support = in.readInt();
    }

    public static final Parcelable.Creator<PhoneInfo> CREATOR = new Parcelable.Creator<PhoneInfo>() {
        @Override
        public PhoneInfo createFromParcel(Parcel source) {
            return new PhoneInfo(source);
        }

        @Override
        public PhoneInfo[] newArray(int size) {
            return new PhoneInfo[size];
        }
    };
}
