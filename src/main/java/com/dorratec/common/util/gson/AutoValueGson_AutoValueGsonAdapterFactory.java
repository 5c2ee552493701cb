/*
 * Gson adapter factory that gives Gson the GsonValueBean adapter for GsonValueBean and any subtype
 * of it. For every other type it returns null, so Gson keeps searching its other registered
 * factories.
 */
package com.dorratec.common.util.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

final class AutoValueGson_AutoValueGsonAdapterFactory extends AutoValueGsonAdapterFactory {

  public AutoValueGson_AutoValueGsonAdapterFactory() {
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    if (GsonValueBean.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) new AutoValue_GsonValueBean.GsonTypeAdapter(gson);
    }
    return null;
  }
}
