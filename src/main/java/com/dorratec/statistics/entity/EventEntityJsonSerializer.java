/*
 * Gson serializer that writes an EventEntity as one flat JSON object. It serializes the entity
 * without its two parameter maps, parses that text back into a map, adds the map entries as
 * top-level keys and passes the result to the outer context.
 */
package com.dorratec.statistics.entity;

import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 自定义 JSON 事件序列化
 */
public class EventEntityJsonSerializer implements JsonSerializer<EventEntity> {

    @Override
    public JsonElement serialize(EventEntity src, Type typeOfSrc, JsonSerializationContext context) {
        // A separate Gson without this serializer registered, so serializing src here does not
        // recurse back into serialize.
        String jsonText = new GsonBuilder()
                .addSerializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return TextUtils.equals(f.getName(), "stringParameterMap")
                                || TextUtils.equals(f.getName(), "integerParameterMap");
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create()
                .toJson(src);

        // LONG_OR_DOUBLE keeps whole numbers such as an id of 42 as Long, so they are written as
        // 42 rather than 42.0.
        HashMap<String, Object> map = new GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .create().fromJson(
                        jsonText,
                        new TypeToken<HashMap<String, Object>>() {
                        }.getType());
        // Parameters overwrite any field key with the same name. Integer parameters are applied
        // last, so they win over string parameters that share a key.
        map.putAll(src.getStringParameterMap());
        map.putAll(src.getIntegerParameterMap());
        return context.serialize(map);
    }
}
