/*
 * Carries one punishment record as a Parcelable so it can be passed between Android components. It
 * is built either empty, from the full constructor, or from a Parcel. Writing and reading a Parcel
 * use one fixed field order.
 */
package com.dorratec.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A punishment of the user's account that the server sends with the codes 10184 and 10185, or that
 * a punish message carries: what was punished, whether it lasts forever ("1"), when it ends, and the
 * appeal made against it. {@code path} is the request path that met it, set by the app.
 */
public class Punish implements Parcelable {
    private int id;
    private String punish;
    private String forever;
    private String punish_endtime;
    private String userId;
    private String build_time;
    private String appeal_id;
    private String path;

    public Punish() {
    }

    public Punish(int id, String punish, String forever, String punish_endtime, String userId,
                  String build_time, String appeal_id, String path) {
        this.id = id;
        this.punish = punish;
        this.forever = forever;
        this.punish_endtime = punish_endtime;
        this.userId = userId;
        this.build_time = build_time;
        this.appeal_id = appeal_id;
        this.path = path;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id as an int, then the
     * seven strings. Adding a field means adding it at the same place in both methods, or every
     * later value lands in the wrong field.
     */
    protected Punish(Parcel in) {
        id = in.readInt();
        punish = in.readString();
        forever = in.readString();
        punish_endtime = in.readString();
        userId = in.readString();
        build_time = in.readString();
        appeal_id = in.readString();
        path = in.readString();
    }

    /**
     * Lets Android rebuild a Punish from a Parcel, for example one put into an Intent extra or a
     * Bundle. newArray gives an array of nulls of the asked size.
     */
    public static final Creator<Punish> CREATOR = new Creator<Punish>() {
        @Override
        public Punish createFromParcel(Parcel in) {
            return new Punish(in);
        }

        @Override
        public Punish[] newArray(int size) {
            return new Punish[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(punish);
        dest.writeString(forever);
        dest.writeString(punish_endtime);
        dest.writeString(userId);
        dest.writeString(build_time);
        dest.writeString(appeal_id);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getPunish() {
        return punish;
    }

    public String getForever() {
        return forever;
    }

    public String getPunish_endtime() {
        return punish_endtime;
    }

    public String getUserId() {
        return userId;
    }

    public String getBuild_time() {
        return build_time;
    }

    public String getAppeal_id() {
        return appeal_id;
    }

    public String getPath() {
        return path;
    }

    /**
     * The only mutator: the other fields stay as the constructor or Parcel set them.
     */
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "Punish{id=" + id + ", punish='" + punish + "', forever='" + forever
                + "', punish_endtime='" + punish_endtime + "', userId='" + userId
                + "', build_time='" + build_time + "', appeal_id='" + appeal_id
                + "', path='" + path + "'}";
    }
}
