/*
 * Retrofit response converter that reads the whole body as a string, rebuilds the top-level JSON
 * object with every key lower-cased, and then lets the Gson adapter map that object to the target
 * type. Only top-level keys change; nested objects and arrays keep their key case.
 */
package app.net.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // The body is read fully into memory, and a ResponseBody can be read only once.
            String valueStr = value.string();
            JsonElement jsonElement = new JsonParser().parse(valueStr);
            // A body whose top level is not a JSON object, such as an array, throws
            // IllegalStateException here.
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // lower-case all top-level keys before mapping to the entity
            JsonObject jsonObjectNew = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                // For example {"Name":1,"Info":{"Sub":2}} becomes {"name":1,"info":{"Sub":2}}; if
                // two keys differ only in case, the later one replaces the earlier because
                // JsonObject.add overwrites.
                jsonObjectNew.add(entry.getKey().toLowerCase(Locale.ROOT), entry.getValue());
            }
            String json = jsonObjectNew.toString();
            JsonReader jsonReader = new JsonReader(new StringReader(json));
            return adapter.read(jsonReader);
        } finally {
            // Closing in finally releases the response even when parsing or mapping throws.
            value.close();
        }
    }
}
