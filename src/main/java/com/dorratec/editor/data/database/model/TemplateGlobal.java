/*
 * Room entity for the global settings of one template: duration and timebase, filter, rotation, a
 * render string, colour adjustments and music settings. Rows hang off TemplateData through tempId,
 * so deleting a template or changing its id deletes or rewrites its settings rows too. Room reads
 * rows through the 24-argument constructor that includes id, while the 23-argument one leaves id
 * at 0 so a fresh key is assigned on insert. Values go in and out unchanged; nothing here checks
 * ranges or ties fields together.
 */
package com.dorratec.editor.data.database.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The tempId index is not unique, so the schema allows several settings rows for one template; the
 * index lets the cascade and lookups by template avoid scanning the table.
 */
@Entity(
        foreignKeys = @ForeignKey(
                entity = TemplateData.class, parentColumns = "id", childColumns = "tempId",
                onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE
        ),
        indices = {
                @Index("tempId")
        }
)
public class TemplateGlobal {
    // With autoGenerate, an insert whose id is 0 gets the next key from SQLite; any other value is
    // stored as given.
    @PrimaryKey(autoGenerate = true)
    private int id;
    // Must name an existing TemplateData id when written, or the foreign key check makes the
    // insert or update fail.
    private int tempId;
    private int duration;
    private int timebase;
    // Each enable flag is stored apart from its settings, so switching filter, rotation or effects
    // off keeps the name, strength, rotate value and adjustment values in the row.
    private boolean filter_enable;
    private String filter_name;
    // The column keeps the is prefix as named here; the getter keeps it and the setter drops it,
    // and renaming the field renames the column, which needs a migration.
    private boolean isFilterLocalSource;
    private float filter_strength;
    private boolean rotate_enable;
    private int rotate_rotate;
    private String render;
    private boolean effect_enable;
    private float effect_saturation;
    private float effect_contrast;
    private float effect_temperature;
    private float effect_hue;
    private float effect_exposure;
    // Start and end are independent doubles; nothing keeps the end after the start or within
    // duration.
    private double music_start_time;
    private double music_end_time;
    private int music_timebase;
    private float music_volume;
    private boolean music_mute;
    private String music_name;
    private boolean isMusicLocalSource;

    // Room skips this constructor; it gives an all-default object to be filled through setters.
    @Ignore
    public TemplateGlobal() {
    }
    // Room uses this constructor because its parameter names match every field, including id, so
    // loaded rows keep their stored key.
    public TemplateGlobal(int id,int tempId, int duration, int timebase, boolean filter_enable, String filter_name, boolean isFilterLocalSource, float filter_strength, boolean rotate_enable, int rotate_rotate, String render, boolean effect_enable, float effect_saturation, float effect_contrast, float effect_temperature, float effect_hue, float effect_exposure, double music_start_time, double music_end_time, int music_timebase, float music_volume, boolean music_mute, String music_name, boolean isMusicLocalSource) {
        this.id = id;
        this.tempId = tempId;
        this.duration = duration;
        this.timebase = timebase;
        this.filter_enable = filter_enable;
        this.filter_name = filter_name;
        this.isFilterLocalSource = isFilterLocalSource;
        this.filter_strength = filter_strength;
        this.rotate_enable = rotate_enable;
        this.rotate_rotate = rotate_rotate;
        this.render = render;
        this.effect_enable = effect_enable;
        this.effect_saturation = effect_saturation;
        this.effect_contrast = effect_contrast;
        this.effect_temperature = effect_temperature;
        this.effect_hue = effect_hue;
        this.effect_exposure = effect_exposure;
        this.music_start_time = music_start_time;
        this.music_end_time = music_end_time;
        this.music_timebase = music_timebase;
        this.music_volume = music_volume;
        this.music_mute = music_mute;
        this.music_name = music_name;
        this.isMusicLocalSource = isMusicLocalSource;
    }
    
    @Override
    public String toString() {
        // id is left out, so two rows of the same template with equal settings print identically.
        return "TemplateGlobal{" +
                "tempId=" + tempId +
                ", duration=" + duration +
                ", timebase=" + timebase +
                ", filter_enable=" + filter_enable +
                ", filter_name='" + filter_name + '\'' +
                ", isFilterLocalSource=" + isFilterLocalSource +
                ", filter_strength=" + filter_strength +
                ", rotate_enable=" + rotate_enable +
                ", rotate_rotate=" + rotate_rotate +
                ", render='" + render + '\'' +
                ", effect_enable=" + effect_enable +
                ", effect_saturation=" + effect_saturation +
                ", effect_contrast=" + effect_contrast +
                ", effect_temperature=" + effect_temperature +
                ", effect_hue=" + effect_hue +
                ", effect_exposure=" + effect_exposure +
                ", music_start_time=" + music_start_time +
                ", music_end_time=" + music_end_time +
                ", music_timebase=" + music_timebase +
                ", music_volume=" + music_volume +
                ", music_mute=" + music_mute +
                ", music_name='" + music_name + '\'' +
                ", isMusicLocalSource=" + isMusicLocalSource +
                '}';
    }

    // Leaves id at 0 so that inserting the result lets SQLite assign the key.
    @Ignore
    public TemplateGlobal(int tempId, int duration, int timebase, boolean filter_enable, String filter_name, boolean isFilterLocalSource, float filter_strength, boolean rotate_enable, int rotate_rotate, String render, boolean effect_enable, float effect_saturation, float effect_contrast, float effect_temperature, float effect_hue, float effect_exposure, double music_start_time, double music_end_time, int music_timebase, float music_volume, boolean music_mute, String music_name, boolean isMusicLocalSource) {
        this.tempId = tempId;
        this.duration = duration;
        this.timebase = timebase;
        this.filter_enable = filter_enable;
        this.filter_name = filter_name;
        this.isFilterLocalSource = isFilterLocalSource;
        this.filter_strength = filter_strength;
        this.rotate_enable = rotate_enable;
        this.rotate_rotate = rotate_rotate;
        this.render = render;
        this.effect_enable = effect_enable;
        this.effect_saturation = effect_saturation;
        this.effect_contrast = effect_contrast;
        this.effect_temperature = effect_temperature;
        this.effect_hue = effect_hue;
        this.effect_exposure = effect_exposure;
        this.music_start_time = music_start_time;
        this.music_end_time = music_end_time;
        this.music_timebase = music_timebase;
        this.music_volume = music_volume;
        this.music_mute = music_mute;
        this.music_name = music_name;
        this.isMusicLocalSource = isMusicLocalSource;
    }

    // Returned as stored, with no unit conversion.
    public int getDuration() {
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

    public String getFilter_name() {
        return filter_name;
    }

    public float getFilter_strength() {
        return filter_strength;
    }

    // Stays 0 after inserting an object built by the 23-argument or empty constructor, because
    // Room's insert returns the new key rather than writing it into the object.
    public int getId() {
        return id;
    }

    public double getMusic_end_time() {
        return music_end_time;
    }

    public String getMusic_name() {
        return music_name;
    }

    public double getMusic_start_time() {
        return music_start_time;
    }

    public int getMusic_timebase() {
        return music_timebase;
    }

    public float getMusic_volume() {
        return music_volume;
    }

    public String getRender() {
        return render;
    }

    public int getRotate_rotate() {
        return rotate_rotate;
    }

    public int getTempId() {
        return tempId;
    }

    public int getTimebase() {
        return timebase;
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

    public boolean isMusicLocalSource() {
        return isMusicLocalSource;
    }

    public boolean isMusic_mute() {
        return music_mute;
    }

    public boolean isRotate_enable() {
        return rotate_enable;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    // Like the other effect setters, this stores any float without clamping.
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

    // A non-zero id set before insert is stored instead of a generated one, and a later update or
    // delete targets the row with this id.
    public void setId(int id) {
        this.id = id;
    }

    public void setMusicLocalSource(boolean musicLocalSource) {
        isMusicLocalSource = musicLocalSource;
    }

    public void setMusic_end_time(double music_end_time) {
        this.music_end_time = music_end_time;
    }

    // Muting is its own flag, so music_volume keeps its value while muted.
    public void setMusic_mute(boolean music_mute) {
        this.music_mute = music_mute;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public void setMusic_start_time(double music_start_time) {
        this.music_start_time = music_start_time;
    }

    public void setMusic_timebase(int music_timebase) {
        this.music_timebase = music_timebase;
    }

    // Any float is accepted; no clamp is applied.
    public void setMusic_volume(float music_volume) {
        this.music_volume = music_volume;
    }

    public void setRender(String render) {
        this.render = render;
    }

    public void setRotate_enable(boolean rotate_enable) {
        this.rotate_enable = rotate_enable;
    }

    // Stored as given; no check limits the value to any set of allowed numbers.
    public void setRotate_rotate(int rotate_rotate) {
        this.rotate_rotate = rotate_rotate;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    public void setTimebase(int timebase) {
        this.timebase = timebase;
    }
}
