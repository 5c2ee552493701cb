/*
 * Defines a Room entity with one row per banner, keyed by the int id, and every other column a
 * string. Its single constructor takes all nine fields, and Room builds rows through it. Equality
 * and hashing are written out field by field over all nine fields.
 */
package com.dorratec.community.data.database.model;

import androidx.room.Entity;

/**
 * bannner表
 */
@Entity(primaryKeys = "id")
public class Banner {
    private int id;
    private String code;
    private String title;
    private String text;
    private String image;
    private String url;
    private String refType;
    private String refId;
    private String type;

    /**
     * Parameter names match the field names, which lets Room map each column to its argument.
     * There is no no-argument constructor.
     */
    public Banner(int id, String code, String title, String text, String image, String url, String refType, String refId, String type) {
        this.id = id;
        this.code = code;
        this.title = title;
        this.text = text;
        this.image = image;
        this.url = url;
        this.refType = refType;
        this.refId = refId;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getRefId() {
        return refId;
    }

    public String getRefType() {
        return refType;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Checks id first, then each string null-safely: two nulls count as equal, and null against a
     * non-null value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Banner banner = (Banner) o;

        if (id != banner.id) return false;
        if (code != null ? !code.equals(banner.code) : banner.code != null) return false;
        if (title != null ? !title.equals(banner.title) : banner.title != null) return false;
        if (text != null ? !text.equals(banner.text) : banner.text != null) return false;
        if (image != null ? !image.equals(banner.image) : banner.image != null) return false;
        if (url != null ? !url.equals(banner.url) : banner.url != null) return false;
        if (refType != null ? !refType.equals(banner.refType) : banner.refType != null) return false;
        if (refId != null ? !refId.equals(banner.refId) : banner.refId != null) return false;
        return type != null ? type.equals(banner.type) : banner.type == null;
    }

    /**
     * Starts from id and folds in each string as result = 31 * result + hash, where null adds 0,
     * so field order matters. For example, if id is 1 and code has hash h, with all other strings
     * null, the result is (31 + h) * 31^7, wrapping in int arithmetic.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (refType != null ? refType.hashCode() : 0);
        result = 31 * result + (refId != null ? refId.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
