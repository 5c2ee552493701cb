/*
 * Holds one video segment of a template as a Room table row, linked to its parent TemplateData row
 * through tempId. It stores the segment's time range, audio settings, rotation, filter, colour
 * effect and transition settings as plain columns, plus a videoPath that Room does not persist.
 * Room builds instances through the full constructor and reads each private field through its
 * getter. The no-argument constructor is hidden from Room and leaves fields at their defaults for
 * filling through setters. Because the class is Serializable, an instance can go through Java
 * serialization, and videoPath is kept there along with the columns.
 */
package com.dorratec.editor.data.database.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 视频数据类
 */
@Entity(
        foreignKeys = @ForeignKey(entity = TemplateData.class,
                parentColumns = "id",
                childColumns = "tempId",
                onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE),
        indices = @Index(value = "tempId"))
public class TemplateVideo implements Serializable {

    /**
     * With autoGenerate, inserting a row whose id is 0 makes SQLite assign a new key, so a new
     * segment should leave id at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Foreign key to TemplateData.id, indexed for lookups; because of CASCADE, deleting a template
     * deletes its segments, and changing a template's id rewrites this column.
     */
    private int tempId;

    /**
     * timebase, start_time, end_time and duration are stored as given with no conversion or
     * cross-check here; any relation between them, such as duration matching end minus start, is
     * up to the callers.
     */
    private int timebase;
    private double start_time;
    private double end_time;
    private double duration;

    private boolean mute;           //是否静音
    private float volume;           //音量
    private float rate;             //速率

    private boolean rotate_enable;  //是否有旋转
    private int rotate_rotate;

    /**
     * filter_name, isFilterLocalSource and filter_strength are stored even while filter_enable is
     * false, and nothing in this class clears them when the flag is turned off.
     */
    private boolean filter_enable;  //是否添加滤镜
    private String filter_name;
    private boolean isFilterLocalSource;
    private float filter_strength;

    /**
     * Like the filter group, the five effect values are kept regardless of effect_enable; the flag
     * alone does not reset them.
     */
    private boolean effect_enable;  //是否添加效果
    private float effect_saturation;
    private float effect_contrast;
    private float effect_temperature;
    private float effect_hue;
    private float effect_exposure;

    /**
     * transition_name may be null, in which case toString prints it as 'null' in quotes.
     */
    private String transition_name;
    private int transition_duration;
    private int transition_timebase; //过渡时长基于的时间基

    @Ignore
    private String videoPath;//每段视频文件对应的视频地址

    /**
     * The accessors below are plain field reads and writes; Room needs a getter for each private
     * column field, so removing one makes Room's annotation processing fail.
     */
    public double getDuration() {
        return duration;
    }

    public float getEffect_contrast() {
        return effect_contrast;
    }

    public float getEffect_exposure() {
        return effect_exposure;
    }

    public float getEffect_hue() {
        return effect_hue;
    }

    public float getEffect_saturation() {
        return effect_saturation;
    }

    public float getEffect_temperature() {
        return effect_temperature;
    }

    public double getEnd_time() {
        return end_time;
    }

    public String getFilter_name() {
        return filter_name;
    }

    public float getFilter_strength() {
        return filter_strength;
    }

    public int getId() {
        return id;
    }

    public float getRate() {
        return rate;
    }

    public int getRotate_rotate() {
        return rotate_rotate;
    }

    public double getStart_time() {
        return start_time;
    }

    public int getTempId() {
        return tempId;
    }

    public int getTimebase() {
        return timebase;
    }

    public int getTransition_duration() {
        return transition_duration;
    }

    public String getTransition_name() {
        return transition_name;
    }

    public int getTransition_timebase() {
        return transition_timebase;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isEffect_enable() {
        return effect_enable;
    }

    public boolean isFilterLocalSource() {
        return isFilterLocalSource;
    }

    public boolean isFilter_enable() {
        return filter_enable;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isRotate_enable() {
        return rotate_enable;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setEffect_contrast(float effect_contrast) {
        this.effect_contrast = effect_contrast;
    }

    public void setEffect_enable(boolean effect_enable) {
        this.effect_enable = effect_enable;
    }

    public void setEffect_exposure(float effect_exposure) {
        this.effect_exposure = effect_exposure;
    }

    public void setEffect_hue(float effect_hue) {
        this.effect_hue = effect_hue;
    }

    public void setEffect_saturation(float effect_saturation) {
        this.effect_saturation = effect_saturation;
    }

    public void setEffect_temperature(float effect_temperature) {
        this.effect_temperature = effect_temperature;
    }

    public void setEnd_time(double end_time) {
        this.end_time = end_time;
    }

    public void setFilterLocalSource(boolean filterLocalSource) {
        isFilterLocalSource = filterLocalSource;
    }

    public void setFilter_enable(boolean filter_enable) {
        this.filter_enable = filter_enable;
    }

    public void setFilter_name(String filter_name) {
        this.filter_name = filter_name;
    }

    public void setFilter_strength(float filter_strength) {
        this.filter_strength = filter_strength;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setRotate_enable(boolean rotate_enable) {
        this.rotate_enable = rotate_enable;
    }

    public void setRotate_rotate(int rotate_rotate) {
        this.rotate_rotate = rotate_rotate;
    }

    public void setStart_time(double start_time) {
        this.start_time = start_time;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    public void setTimebase(int timebase) {
        this.timebase = timebase;
    }

    public void setTransition_duration(int transition_duration) {
        this.transition_duration = transition_duration;
    }

    public void setTransition_name(String transition_name) {
        this.transition_name = transition_name;
    }

    public void setTransition_timebase(int transition_timebase) {
        this.transition_timebase = transition_timebase;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public String toString() {
        // Lists every field, including the non-persisted videoPath; string fields are wrapped in
        // single quotes, and a null string appears as 'null'.
        return "TemplateVideo{" +
                "id=" + id +
                ", tempId=" + tempId +
                ", timebase=" + timebase +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", duration=" + duration +
                ", mute=" + mute +
                ", volume=" + volume +
                ", rate=" + rate +
                ", rotate_enable=" + rotate_enable +
                ", rotate_rotate=" + rotate_rotate +
                ", filter_enable=" + filter_enable +
                ", filter_name='" + filter_name + '\'' +
                ", isFilterLocalSource=" + isFilterLocalSource +
                ", filter_strength=" + filter_strength +
                ", effect_enable=" + effect_enable +
                ", effect_saturation=" + effect_saturation +
                ", effect_contrast=" + effect_contrast +
                ", effect_temperature=" + effect_temperature +
                ", effect_hue=" + effect_hue +
                ", effect_exposure=" + effect_exposure +
                ", transition_name='" + transition_name + '\'' +
                ", transition_duration=" + transition_duration +
                ", transition_timebase=" + transition_timebase +
                ", videoPath='" + videoPath + '\'' +
                '}';
    }

    /**
     * Room's constructor for reading rows: each parameter is matched to a column by name, so
     * renaming a field needs the same rename here; videoPath is absent because it is not a column.
     */
    public TemplateVideo(int id, int tempId, int timebase,
                         double start_time, double end_time, double duration,
                         boolean mute, float volume, float rate,
                         boolean rotate_enable, int rotate_rotate,
                         boolean filter_enable, String filter_name, boolean isFilterLocalSource, float filter_strength,
                         boolean effect_enable, float effect_saturation, float effect_contrast, float effect_temperature, float effect_hue, float effect_exposure,
                         String transition_name, int transition_duration, int transition_timebase) {
        this.id = id;
        this.tempId = tempId;
        this.timebase = timebase;
        this.start_time = start_time;
        this.end_time = end_time;
        this.duration = duration;
        this.mute = mute;
        this.volume = volume;
        this.rate = rate;
        this.rotate_enable = rotate_enable;
        this.rotate_rotate = rotate_rotate;
        this.filter_enable = filter_enable;
        this.filter_name = filter_name;
        this.isFilterLocalSource = isFilterLocalSource;
        this.filter_strength = filter_strength;
        this.effect_enable = effect_enable;
        this.effect_saturation = effect_saturation;
        this.effect_contrast = effect_contrast;
        this.effect_temperature = effect_temperature;
        this.effect_hue = effect_hue;
        this.effect_exposure = effect_exposure;
        this.transition_name = transition_name;
        this.transition_duration = transition_duration;
        this.transition_timebase = transition_timebase;
    }

    @Ignore
    public TemplateVideo() {
    }
}
