/*
 * Turns a Retrofit response body into a model object by rewriting the top-level JSON keys to lower
 * case and then reading the rewritten text with the Gson type adapter it was built with. Only the
 * outer object's keys change; nested objects and arrays keep their keys as sent.
 */
package app.cam.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 解析
 */

public class GsonBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String json = value.string();

            JsonObject jo = new JsonObject();
            // A body that is not a JSON object makes getAsJsonObject throw, so the conversion
            // fails.
            Set<Map.Entry<String, JsonElement>> entrySet = new JsonParser().parse(json).getAsJsonObject().entrySet();
            Iterator<Map.Entry<String, JsonElement>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, JsonElement> next = iterator.next();
                // Locale.ROOT keeps the result independent of the device language; keys differing
                // only in case collapse, with the later one winning. Example:
                // {"ISO":100,"Mode":{"Val":1}} becomes {"iso":100,"mode":{"Val":1}}.
                jo.add(next.getKey().toLowerCase(Locale.ROOT), next.getValue());
            }
            //json在这里被解析
            String lowerCaseJson = jo.toString();
            JsonReader jsonReader = new JsonReader(new StringReader(lowerCaseJson));
            return adapter.read(jsonReader);

        } finally {
            // Runs on success and on any exception, so the body is always closed.
            value.close();
        }
    }
}
