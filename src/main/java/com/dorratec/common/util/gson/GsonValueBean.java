/*
 * Abstract bean type whose createTypeAdapter returns the adapter that writes any instance as an
 * empty JSON object and reads one back.
 */
package com.dorratec.common.util.gson;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GsonValueBean {

    public GsonValueBean() {
    }

    public static TypeAdapter<GsonValueBean> createTypeAdapter(Gson gson) {
        return new AutoValue_GsonValueBean.GsonTypeAdapter(gson);
    }

    public GsonValueBean(int i) {
    }

}
