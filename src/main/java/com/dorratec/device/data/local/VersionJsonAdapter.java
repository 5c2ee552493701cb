/*
 * Gson TypeAdapter that writes the version's value field as a JSON number and reads the next
 * number back into a new FirmwareVersion; JSON null passes through unchanged in both directions.
 */
package com.dorratec.device.data.local;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.device.rx.FirmwareVersion;

import java.io.IOException;

/** Stores a FirmwareVersion as its plain number (1.7 as 1.7); null stays null. */
public class VersionJsonAdapter extends TypeAdapter<FirmwareVersion> {
    @Override
    public void write(JsonWriter out, FirmwareVersion value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.value);
        }
    }

    @Override
    public FirmwareVersion read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token has to be consumed before returning, or the reader would still sit on
            // it when the next value is read.
            in.nextNull();
            return null;
        }
        return new FirmwareVersion(in.nextDouble());
    }
}
