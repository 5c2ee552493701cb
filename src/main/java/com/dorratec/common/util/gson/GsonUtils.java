/*
 * Static helpers that turn objects into JSON text and back, and load JSON from asset or
 * file-system files. All of them use Gson instances from newGsonBuilder, so the GsonValueBean
 * adapter factory is always registered. A new Gson is built on every call; nothing is cached or
 * shared between calls. The writers let Gson exceptions propagate, while the readers catch them:
 * fromJsonList returns an empty list on failure and the other readers return null.
 */
package com.dorratec.common.util.gson;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorratec.common.util.FileUtils;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.IoUtils;

import appcontext.AppContextHolder;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import annotation.KeepAnnotation;

import app.common.Logger;

public class GsonUtils {


    /**
     * Passing cls makes Gson pick the adapter for the declared class rather than for the runtime
     * class of bean.
     */
    public static <T> String toJson3(Class<T> cls, T bean) {
        return newGsonBuilder().create().toJson(bean, cls);
    }

    /**
     * Writes the object as JSON of the given type (a class, or a TypeToken's type for generic
     * lists and maps).
     */
    public static String toJson(Type type, Object bean) {
        return newGsonBuilder().create().toJson(bean, type);
    }

    /**
     * Unlike the other writers, this one accepts NaN and infinite float or double values instead
     * of throwing on them.
     */
    public static <T> String toJsonSpecialFloats(Class<T> cls, T bean) {
        return newGsonBuilder().serializeSpecialFloatingPointValues().create().toJson(bean, cls);
    }

    public static <T> String toJsonList(Type type, List<T> beanList) {
        Gson gson = newGson();
        return gson.toJson(beanList, type);
    }

    public static <K, V> String toJsonMap(Type type, Map<K, V> beanMap) {
        // Complex key serialization writes maps with non-string keys, such as objects, as arrays
        // of key-value pairs instead of using the keys' toString.
        Gson gson = newGsonBuilder().enableComplexMapKeySerialization().create();
        return gson.toJson(beanMap, type);
    }

    @Nullable
    public static <T> T fromJson3(Class<T> cls, String json) {
        Gson gson = newGsonBuilder().create();
        // Any parse failure is printed and reported as null.
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gson itself returns null, not an empty list, for null or empty input; only a thrown parse
     * error falls through to the new empty list.
     */
    public static <T> List<T> fromJsonList(Type type, String json) {
        Gson gson = newGson();
        try {
            List<T> list = gson.fromJson(json, type);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Nullable
    public static <K, V> Map<K, V> fromJsonMap(Type type, String json) {
        Gson gson = newGsonBuilder().enableComplexMapKeySerialization().create();
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static <T> T fromJsonPath(String path, Type type) {
        return loadJsonFile(path, type, false);
    }

    // Reads from the app's assets when fromAssets is set, otherwise from the file system.
    @Nullable
    public static <T> T loadJsonFile(String path, Type type, boolean fromAssets) {
        // Returns null when type is null or when the path fails both checks. The path must pass
        // FileUtils2.isValidPath or FileUtils.isFileExists even when fromAssets is set.
        if (!(FileUtils2.isValidPath(path) || FileUtils.isFileExists(path)) || type == null)
            return null;
        InputStream inputStream = null;
        InputStreamReader streamReader = null;
        try {
            if (fromAssets) {
                inputStream = AppContextHolder.getInstance().getContext().getAssets().open(path);
            } else {
                inputStream = new FileInputStream(path);
            }
            streamReader = new InputStreamReader(inputStream);
            return newGson().fromJson(streamReader, type);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            // The streams are closed on every path, including after a successful parse, because
            // the parsed value is complete before finally runs.
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(streamReader);
        }
        return null;
    }
    /**
     * Parses {@code json} into {@code type} (a class or a TypeToken's type); null when the JSON
     * does not parse, as fromJson3.
     */
    @Nullable
    public static <T> T fromJson(Type type, String json) {
        try {
            return newGson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Reads a JSON file (from the app's assets when fromAssets is set); null when it can't. */
    @Nullable
    public static <T> T readJson(String path, Type type, boolean fromAssets) {
        return loadJsonFile(path, type, fromAssets);
    }

    @KeepAnnotation
    public static Gson newGson() {
        return newGsonBuilder().create();
    }

    @KeepAnnotation
    public static GsonBuilder newGsonBuilder() {
        // Every Gson built here gets the factory, so GsonValueBean and its subtypes use the
        // generated adapter. Callers can add more settings before calling create().
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoValueGson_AutoValueGsonAdapterFactory());
    }


}
