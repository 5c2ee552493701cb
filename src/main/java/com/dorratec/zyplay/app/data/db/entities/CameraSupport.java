/*
 * Holds one camera-support record as a plain Room row: each private field becomes a same-named
 * column, written through its setter and read through its getter, with no checks in between.
 */
package com.dorratec.zyplay.app.data.db.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Whether a product (productModel, with its title) supports a camera model with a lens, in a
 * language: the server's answer to the camera-support query, cached by Room.
 */
@Entity
public class CameraSupport {
    @PrimaryKey
    private int id;
    private String cameraModel;
    private String productModel;
    private String lang;
    /**
     * createAt and updateAt are kept as the strings given; nothing here parses or orders them.
     */
    private String createAt;
    private String updateAt;
    private String supportDetail;
    private int status;
    private int type;
    /**
     * Fields such as pelmeFen and lense name their columns as spelled, so renaming one changes the
     * table schema.
     */
    private String pelmeFen;
    private String productTitle;
    private String lense;

    /**
     * Room can build a row through this empty constructor and then fill it field by field through
     * the setters.
     */
    public CameraSupport() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(String cameraModel) {
        this.cameraModel = cameraModel;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public String getSupportDetail() {
        return supportDetail;
    }

    public void setSupportDetail(String supportDetail) {
        this.supportDetail = supportDetail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPelmeFen() {
        return pelmeFen;
    }

    public void setPelmeFen(String pelmeFen) {
        this.pelmeFen = pelmeFen;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getLense() {
        return lense;
    }

    public void setLense(String lense) {
        this.lense = lense;
    }
}
