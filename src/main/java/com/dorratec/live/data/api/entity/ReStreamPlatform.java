/*
 * One entry of Restream's platform list, with its image links nested in Images. It inherits error,
 * and toString includes image and error, printing null for either one when it is absent.
 */
package com.dorratec.live.data.api.entity;

import org.jetbrains.annotations.NotNull;

public class ReStreamPlatform extends BaseReStreamInfo {

  public int id;
  public String name;
  public String url;
  public Images image;

  public static class Images{
    public String png;
    public String svg;

    @NotNull
    @Override
    public String toString() {
      return "Images{" +
          "png='" + png + '\'' +
          ", svg='" + svg + '\'' +
          '}';
    }
  }

  @NotNull
  @Override
  public String toString() {
    return "ReStreamPlatform{" +
        "id=" + id +
        ", name='" + name + '\'' +
        ", url='" + url + '\'' +
        ", image=" + image +
        ", error=" + error +
        '}';
  }
}
