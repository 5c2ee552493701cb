/*
 * Carries one review record in two forms. As a Room row it is built through the empty constructor
 * and the setters. As a Parcel it is written field by field in writeToParcel and read back in the
 * same order by the protected constructor that CREATOR calls. The @Ignore marks keep Room off the
 * other two constructors.
 */
package com.dorratec.community.data.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;


/**
 * The review (approval) of a work or article that a moderator handled: the degree of the measure, its
 * reason and class. Stored on its own and embedded in Article and Works (prefix approval_). It
 * travels to the appeal screen inside an intent, as a Parcelable.
 */
@Entity
public class Approval implements Parcelable {
    /**
     * The id comes from whoever builds the record; Room does not generate it.
     */
    @PrimaryKey
    private int id;
    private String degree;
    private String createAt;
    private String refuse_reason;
    private String classify;
    private String circle_name;
    private String modify;
    private String comment;
    /**
     * has_punish is text, not a boolean; this class stores and parcels whatever string it is
     * given.
     */
    private String has_punish;

    public Approval() {
    }

    @Ignore
    public Approval(int id, String degree, String createAt, String refuse_reason, String classify, String circle_name, String modify, String comment, String has_punish) {
        this.id = id;
        this.degree = degree;
        this.createAt = createAt;
        this.refuse_reason = refuse_reason;
        this.classify = classify;
        this.circle_name = circle_name;
        this.modify = modify;
        this.comment = comment;
        this.has_punish = has_punish;
    }

    /**
     * Reads in the exact order writeToParcel writes: the int id first, then the eight strings from
     * degree to has_punish. If a field is added, dropped or moved in one method only, every later
     * field is read from the wrong slot.
     */
    @Ignore
    protected Approval(Parcel in) {
        id = in.readInt();
        degree = in.readString();
        createAt = in.readString();
        refuse_reason = in.readString();
        classify = in.readString();
        circle_name = in.readString();
        modify = in.readString();
        comment = in.readString();
        has_punish = in.readString();
    }

    /**
     * Android finds this field by its name CREATOR when it rebuilds an Approval from an intent, so
     * it must stay public and static; newArray serves arrays of approvals.
     */
    public static final Creator<Approval> CREATOR = new Creator<Approval>() {
        @Override
        public Approval createFromParcel(Parcel in) {
            return new Approval(in);
        }

        @Override
        public Approval[] newArray(int size) {
            return new Approval[size];
        }
    };

    /**
     * flags are not used. writeString accepts a null string and the reading side gets null back,
     * so fields that were never set survive the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(degree);
        dest.writeString(createAt);
        dest.writeString(refuse_reason);
        dest.writeString(classify);
        dest.writeString(circle_name);
        dest.writeString(modify);
        dest.writeString(comment);
        dest.writeString(has_punish);
    }

    /**
     * 0 says the parcel holds no file descriptors, which is true of an int and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getModify() {
        return modify;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getHas_punish() {
        return has_punish;
    }

    public void setHas_punish(String has_punish) {
        this.has_punish = has_punish;
    }

}
