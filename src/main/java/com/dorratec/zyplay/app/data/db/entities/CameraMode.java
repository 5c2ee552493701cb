/*
 * Describes one camera model row: brand, model, lenses, image, two timestamps, launch data,
 * several measured optical values and an int status. Room builds the table from these fields, with
 * id as a primary key it never generates itself. Value equality covers all sixteen fields, so two
 * instances loaded by different queries compare equal only when every column matches. The hash is
 * built from the same fields to keep the equals and hashCode contract.
 */
package com.dorratec.zyplay.app.data.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A camera model (same columns as PelmeFen, table CameraMode). Room entity. Column names follow field names, so renaming a field renames its column and needs a
 * migration. Price, date and score values are all stored as text.
 */
@Entity
public class CameraMode {
    /**
     * autoGenerate is not set, so Room assigns no ids. A new object has id 0 until set, and two
     * rows written with the same id collide on this key.
     */
    @PrimaryKey
    private int id;
    private String img;
    private String brand;
    private String model;
    private String lenses;
    private String createAt;
    private String updateAt;
    //启售价格
    private String launchPrice;
    //启售日期
    private String launchDate;
    private String DxOMarkScore;
    //锐度
    private String sharpness;
    //畸变
    private String distortion;
    //暗角
    private String vignetting;
    //透光率
    private String transmission;
    //色差
    private String chrAberration;
    private  int status;

    /**
     * Room reads and writes the private fields through these getter and setter pairs, so each
     * pair's name must keep following its field.
     */
    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getLenses() {
        return lenses;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getLaunchPrice() {
        return launchPrice;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public String getDxOMarkScore() {
        return DxOMarkScore;
    }

    public String getSharpness() {
        return sharpness;
    }

    public String getDistortion() {
        return distortion;
    }

    public String getVignetting() {
        return vignetting;
    }

    public String getTransmission() {
        return transmission;
    }

    public String getChrAberration() {
        return chrAberration;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Every setter changes a field used by equals and hashCode. Mutate an instance only while it
     * is not held as a key or element in a hash-based collection, or it can no longer be found
     * there.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setLenses(String lenses) {
        this.lenses = lenses;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setLaunchPrice(String launchPrice) {
        this.launchPrice = launchPrice;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }

    public void setDxOMarkScore(String DxOMarkScore) {
        this.DxOMarkScore = DxOMarkScore;
    }

    public void setSharpness(String sharpness) {
        this.sharpness = sharpness;
    }

    public void setDistortion(String distortion) {
        this.distortion = distortion;
    }

    public void setVignetting(String vignetting) {
        this.vignetting = vignetting;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public void setChrAberration(String chrAberration) {
        this.chrAberration = chrAberration;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * CameraMode. The two int fields are compared first. Each text field then matches only when
     * both are null or both hold equal text, so null and an empty string differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CameraMode that = (CameraMode) o;

        if (id != that.id) return false;
        if (status != that.status) return false;
        if (img != null ? !img.equals(that.img) : that.img != null) return false;
        if (brand != null ? !brand.equals(that.brand) : that.brand != null) return false;
        if (model != null ? !model.equals(that.model) : that.model != null) return false;
        if (lenses != null ? !lenses.equals(that.lenses) : that.lenses != null) return false;
        if (createAt != null ? !createAt.equals(that.createAt) : that.createAt != null)
            return false;
        if (updateAt != null ? !updateAt.equals(that.updateAt) : that.updateAt != null)
            return false;
        if (launchPrice != null ? !launchPrice.equals(that.launchPrice) : that.launchPrice != null)
            return false;
        if (launchDate != null ? !launchDate.equals(that.launchDate) : that.launchDate != null)
            return false;
        if (DxOMarkScore != null ? !DxOMarkScore.equals(that.DxOMarkScore) : that.DxOMarkScore != null)
            return false;
        if (sharpness != null ? !sharpness.equals(that.sharpness) : that.sharpness != null)
            return false;
        if (distortion != null ? !distortion.equals(that.distortion) : that.distortion != null)
            return false;
        if (vignetting != null ? !vignetting.equals(that.vignetting) : that.vignetting != null)
            return false;
        if (transmission != null ? !transmission.equals(that.transmission) : that.transmission != null)
            return false;
        return chrAberration != null ? chrAberration.equals(that.chrAberration) : that.chrAberration == null;
    }

    /**
     * Combines the same sixteen fields as equals, multiplying by 31 at each step and adding the
     * field's hash, or 0 for null. Int overflow wraps silently. For example, id 1, status 0 and
     * every text field null gives 31 to the fifteenth power, wrapped to int.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (img != null ? img.hashCode() : 0);
        result = 31 * result + (brand != null ? brand.hashCode() : 0);
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (lenses != null ? lenses.hashCode() : 0);
        result = 31 * result + (createAt != null ? createAt.hashCode() : 0);
        result = 31 * result + (updateAt != null ? updateAt.hashCode() : 0);
        result = 31 * result + (launchPrice != null ? launchPrice.hashCode() : 0);
        result = 31 * result + (launchDate != null ? launchDate.hashCode() : 0);
        result = 31 * result + (DxOMarkScore != null ? DxOMarkScore.hashCode() : 0);
        result = 31 * result + (sharpness != null ? sharpness.hashCode() : 0);
        result = 31 * result + (distortion != null ? distortion.hashCode() : 0);
        result = 31 * result + (vignetting != null ? vignetting.hashCode() : 0);
        result = 31 * result + (transmission != null ? transmission.hashCode() : 0);
        result = 31 * result + (chrAberration != null ? chrAberration.hashCode() : 0);
        result = 31 * result + status;
        return result;
    }

    /**
     * Wraps each text field in single quotes. A null field and the text null therefore print
     * alike, while an empty value prints as two quotes.
     */
    @Override
    public String toString() {
        return "CameraMode{" +
                "id=" + id +
                ", img='" + img + '\'' +
                ", brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", lenses='" + lenses + '\'' +
                ", createAt='" + createAt + '\'' +
                ", updateAt='" + updateAt + '\'' +
                ", launchPrice='" + launchPrice + '\'' +
                ", launchDate='" + launchDate + '\'' +
                ", DxOMarkScore='" + DxOMarkScore + '\'' +
                ", sharpness='" + sharpness + '\'' +
                ", distortion='" + distortion + '\'' +
                ", vignetting='" + vignetting + '\'' +
                ", transmission='" + transmission + '\'' +
                ", chrAberration='" + chrAberration + '\'' +
                ", status=" + status +
                '}';
    }
}
