/*
 * Turns DeviceInfo's sub-model list into JSON text and back with Gson. The FirmwareVersion inside
 * each entry is written through VersionJsonAdapter. Reading null or JSON "null" gives an empty
 * list, which keeps DeviceInfo's list non-null.
 */
package com.dorratec.device.data.local.entity;

import androidx.room.TypeConverter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dorratec.device.data.local.VersionJsonAdapter;

import app.device.rx.FirmwareVersion;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Room converter: the sub-models of a DeviceInfo are stored as one JSON text. */
public class SubModelsConverter {
    /**
     * Captures the generic List of DeviceInfo.Model type, which Gson needs because the element
     * type is erased at runtime.
     */
    private static final Type TYPE = new TypeToken<List<DeviceInfo.Model>>() {
    }.getType();

    /**
     * Builds a new Gson with the adapter on each call, in both directions.
     */
    private static com.google.gson.Gson gson() {
        return new GsonBuilder().registerTypeAdapter(FirmwareVersion.class, new VersionJsonAdapter()).create();
    }

    @TypeConverter
    public String toJson(List<DeviceInfo.Model> models) {
        return models == null ? null : gson().toJson(models, TYPE);
    }

    @TypeConverter
    public List<DeviceInfo.Model> fromJson(String json) {
        if (json == null) {
            return new ArrayList<>();
        }
        List<DeviceInfo.Model> models = gson().fromJson(json, TYPE);
        // Gson returns null for the text "null", and that case becomes an empty list here.
        return models == null ? new ArrayList<>() : models;
    }
}
