package com.dorratec.editor.data.api.entity.template;

/**
 * A sticker of a template: its type ("text", "image" or "gif") with the matching part, where it
 * sits (center as "x,y", angle, scale) and when it shows (seconds in the template's timebase).
 */
public class Stickers {
    private String type;
    private double startTime;
    private double endTime;
    private float angle;
    private String center;
    private float scale;
    private Text text;
    private FileDataBaseEntity image;
    private FileDataBaseEntity gif;

    public String getType() {
        return type;
    }

    public double getStartTime() {
        return startTime;
    }

    public double getEndTime() {
        return endTime;
    }

    public float getAngle() {
        return angle;
    }

    public String getCenter() {
        return center;
    }

    public float getScale() {
        return scale;
    }

    public Text getText() {
        return text;
    }

    public FileDataBaseEntity getImage() {
        return image;
    }

    public FileDataBaseEntity getGif() {
        return gif;
    }
}
