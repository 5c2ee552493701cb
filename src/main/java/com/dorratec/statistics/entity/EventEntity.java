package com.dorratec.statistics.entity;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import app.info.DeviceInfo2;

@Entity
@TypeConverters(value = MapConverter.class)
public class EventEntity extends BaseEventEntity {

    /**
     * 主键索引
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * Both maps are final and have no setters, so Room must supply them through the restricted
     * two-argument constructor.
     */
    private final HashMap<String, String> stringParameterMap;

    private final HashMap<String, Integer> integerParameterMap;

    /**
     * 事件名称
     */
    @SerializedName(value = "event_type")
    @ColumnInfo(name = "event_type")
    private String eventType;

    /**
     * 事件触发时间
     */
    @NonNull
    private String timeAt2;

    /**
     * 事件时间
     */
    private String timeAt3;

    /**
     * Builds a new Gson on each call with the flattening serializer registered for EventEntity, so
     * each list element becomes one flat object; an empty list yields "[]".
     */
    @NonNull
    public static String toJson(List<EventEntity> eventEntityList) {
        return new GsonBuilder()
                .registerTypeAdapter(EventEntity.class, new EventEntityJsonSerializer())
                .create()
                .toJson(eventEntityList);
    }

    @Ignore
    public EventEntity() {
        stringParameterMap = new HashMap<>();
        integerParameterMap = new HashMap<>();
        this.timeAt2 = DeviceInfo2.formatIsoTime(System.currentTimeMillis());
    }

    /**
     * The value goes into a HashMap, so adding an existing key replaces the earlier value.
     */
    public void addIntegerParams(String key, Integer value) {
        this.integerParameterMap.put(key, value);
    }

    public void addStringParams(String key, String value) {
        this.stringParameterMap.put(key, value);
    }

    public String getEventType() {
        return this.eventType;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Returns the live map, not a copy, so changes made through it appear in later serialization.
     */
    public HashMap<String, Integer> getIntegerParameterMap() {
        return this.integerParameterMap;
    }

    public HashMap<String, String> getStringParameterMap() {
        return this.stringParameterMap;
    }

    @NonNull
    public String getTimeAt2() {
        return this.timeAt2;
    }

    public String getTimeAt3() {
        return this.timeAt3;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTimeAt2(@NonNull String timeAt2) {
        this.timeAt2 = timeAt2;
    }

    public void setTimeAt3(String timeAt3) {
        this.timeAt3 = timeAt3;
    }

    // Column-style setters that the device statistics (app.statistics2.StatisticsReporter) call:
    // the p_* values go into the parameter maps under their own names, the rest to the fields.
    public void setEvent_type(String eventType) { setEventType(eventType); }
    public void setUser_id(int userId) { setUserId(userId); }
    public void setP_str1(String value) { addStringParams("p_str1", value); }
    public void setP_str2(String value) { addStringParams("p_str2", value); }
    public void setP_str3(String value) { addStringParams("p_str3", value); }
    public void setP_str4(String value) { addStringParams("p_str4", value); }
    public void setP_str5(String value) { addStringParams("p_str5", value); }
    /**
     * The int is boxed into an Integer and stored under the literal key, which becomes a top-level
     * JSON key when the event is serialized.
     */
    public void setP_int1(int value) { addIntegerParams("p_int1", value); }
    public void setP_int2(int value) { addIntegerParams("p_int2", value); }
    public void setDevice_sn(String value) { setDeviceSn(value); }
    public void setDevice_code(String value) { setDeviceCode(value); }
    public void setDevice_model(String value) { setDeviceModel(value); }
    public void setDevice_name(String value) { setDeviceName(value); }
    public void setDevice_ver(String value) { setDeviceVer(value); }

    @RestrictTo(value = RestrictTo.Scope.LIBRARY_GROUP)
    public EventEntity(HashMap<String, String> stringParameterMap,
                       HashMap<String, Integer> integerParameterMap) {
        // The given maps are used as they are; if either is null, the matching add method throws
        // NullPointerException.
        this.stringParameterMap = stringParameterMap;
        this.integerParameterMap = integerParameterMap;
    }
}
