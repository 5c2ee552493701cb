package com.dorratec.live.data.api.entity;

import pt.d_2;

/**
 * Extends BaseReStreamInfo, so a platform entry may also carry an error object.
 */
public class ReStreamPlatform extends BaseReStreamInfo {

  public int id;
  public String name;
  public String url;
  public Images image;

  public static class Images{
    public String png;
    public String svg;

    @d_2
    @Override
    public String toString() {
      return "Images{" +
          "png='" + png + '\'' +
          ", svg='" + svg + '\'' +
          '}';
    }
  }

  @d_2
  @Override
  public String toString() {
    // image and error are printed through their own toString, or as "null" when absent.
    return "ReStreamPlatform{" +
        "id=" + id +
        ", name='" + name + '\'' +
        ", url='" + url + '\'' +
        ", image=" + image +
        ", error=" + error +
        '}';
  }
}
