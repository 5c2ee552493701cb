package com.dorratec.device.data.local.entity;

import androidx.room.TypeConverter;

import com.dorratec.protocol.constants.Model;

/** Room converter: a Model is stored as its code. */
public class ModelConverter {
    @TypeConverter
    public int modelToInt(Model model) {
        return model == null ? Model.UNKNOWN.getCode() : model.getCode();
    }

    @TypeConverter
    public Model intToModel(int code) {
        return Model.from(code);
    }
}
