/*
 * Gson deserializer that turns a Model stored in JSON as a plain integer back into its Model
 * value, by reading the number and passing it to Model.from.
 */
package com.dorratec.zyplay.app.me.mydevice.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dorratec.protocol.constants.Model;

import java.lang.reflect.Type;

public class ModelJsonDeserializer implements JsonDeserializer<Model> {

    @Override
    public Model deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        int value = json.getAsInt();
        return Model.from(value);
    }
}
