/*
 * Retrofit converter factory that asks one shared Gson for a type adapter matching each API
 * method's declared type and wraps it: request bodies go through GsonRequestBodyConverter,
 * response bodies through GsonBodyConverter.
 */
package app.cam.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Convert API格式到模型数据格式
 */
public final class JsonConverterFactory extends Converter.Factory{

    public final Gson gson;

    /**
     * Uses a Gson with default settings.
     */
    public static JsonConverterFactory createDefault() {
        return create(new Gson());
    }

    public static JsonConverterFactory create(Gson gson) {
        // Rejecting null up front keeps the later getAdapter calls from failing.
        if(gson==null)throw new NullPointerException("gson == null");
        return new JsonConverterFactory(gson);
    }

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * 在这个方法中，咱么他将json字符串中的键值都变为小写！
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // With default Gson naming, a model's field names must be lower case to match the
        // rewritten keys.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonBodyConverter<>(gson, adapter);
    }
}
