/*
 * Maps one sticker to a Room table row. tempId is a foreign key to TemplateData.id with cascade,
 * so deleting a template deletes its stickers, and changing its id rewrites tempId here. The
 * sticker's text, image and gif parts are flattened into prefixed columns, so every row has room
 * for all of them and type names which one the sticker is. Serializable lets a row be passed whole
 * through Java serialization.
 */
package com.dorratec.editor.data.database.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 贴纸数据类: one text, image or gif sticker of a template (type), shown from startTime to endTime
 * (in the template's timebase units), at center ("x,y"), turned by angle and scaled by scale.
 */
@Entity(
        foreignKeys = @ForeignKey(entity = TemplateData.class,
                parentColumns = "id",
                childColumns = "tempId",
                onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE),
        indices = @Index(value = "tempId"))
public class TemplateSticker implements Serializable {

    /**
     * With autoGenerate, an insert where id is 0 gets a new id from Room; a nonzero id is written
     * as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Must match an existing TemplateData id when the row is inserted, or the foreign key makes
     * the insert fail. The index on this column speeds up lookups of a template's stickers and the
     * cascade checks.
     */
    private int tempId;
    private double startTime;
    private double endTime;
    private float angle;
    private String center;
    private String type;
    private float scale;
    /**
     * These columns hold the text part, used by text stickers; the prefix keeps them apart from
     * the top-level fields.
     */
    private float text_font_size;
    private String text_font_name;
    private String text_text_color;
    private String text_text;
    /**
     * File names of the image or gif part; only the name is stored, not the file itself.
     */
    private String image_name;
    private String gif_name;
    private boolean isLocalSource;

    /**
     * Room builds rows through this constructor, since the no-argument one is ignored. Each
     * parameter name must match its field name for Room to map the columns.
     */
    public TemplateSticker(int id, int tempId, double startTime, double endTime, float angle, String center, String type,
                           float scale, float text_font_size, String text_font_name, String text_text_color, String text_text,
                           String image_name, String gif_name, boolean isLocalSource) {
        this.id = id;
        this.tempId = tempId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.angle = angle;
        this.center = center;
        this.type = type;
        this.scale = scale;
        this.text_font_size = text_font_size;
        this.text_font_name = text_font_name;
        this.text_text_color = text_text_color;
        this.text_text = text_text;
        this.image_name = image_name;
        this.gif_name = gif_name;
        this.isLocalSource = isLocalSource;
    }

    /**
     * Hidden from Room by Ignore, for code that fills a sticker through setters. id stays 0 until
     * the row is inserted, so Room generates one.
     */
    @Ignore
    public TemplateSticker() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTempId() {
        return tempId;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    public double getStartTime() {
        return startTime;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public void setEndTime(double endTime) {
        this.endTime = endTime;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getText_font_size() {
        return text_font_size;
    }

    public void setText_font_size(float text_font_size) {
        this.text_font_size = text_font_size;
    }

    public String getText_font_name() {
        return text_font_name;
    }

    public void setText_font_name(String text_font_name) {
        this.text_font_name = text_font_name;
    }

    public String getText_text_color() {
        return text_text_color;
    }

    public void setText_text_color(String text_text_color) {
        this.text_text_color = text_text_color;
    }

    public String getText_text() {
        return text_text;
    }

    public void setText_text(String text_text) {
        this.text_text = text_text;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getGif_name() {
        return gif_name;
    }

    public void setGif_name(String gif_name) {
        this.gif_name = gif_name;
    }

    public boolean isLocalSource() {
        return isLocalSource;
    }

    public void setLocalSource(boolean isLocalSource) {
        this.isLocalSource = isLocalSource;
    }
}
