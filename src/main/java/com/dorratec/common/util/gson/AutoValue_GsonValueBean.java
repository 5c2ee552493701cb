/*
 * Concrete bean with no properties, plus its Gson adapter. The adapter writes any non-null bean as
 * an empty JSON object and reads any JSON object back as a new empty bean. Fields found while
 * reading are consumed and dropped, which keeps the reader in step with the stream.
 */
package com.dorratec.common.util.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_GsonValueBean extends AbstractGsonValueBean {

  public AutoValue_GsonValueBean() {
    super(0);
  }

  /**
   * The int argument is ignored; both constructors pass 0 to the superclass.
   */
  public AutoValue_GsonValueBean(int i) {
    super(0);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GsonValueBean> {
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, GsonValueBean value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.endObject();
    }

    @Override
    public GsonValueBean read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      while (in.hasNext()) {
        String _name = in.nextName();
        // Null values are consumed here, so only non-null ones reach the switch. The switch has
        // only a default case, so it skips each of them whatever its name.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
        } else {
          switch (_name) {
            default: {
              in.skipValue();
              break;
            }
          }
        }
      }
      in.endObject();
      return new AutoValue_GsonValueBean();
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder(28);
      sb.append("TypeAdapter(").append("GsonValueBean").append(")");
      return sb.toString();
    }

  }

}
