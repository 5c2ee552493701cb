/*
 * Declares a bitmap renderer that takes a width and height, together with getters for five
 * render-config properties: display render, rotation, aspect ratio, zero size and camera mode.
 */
package com.dorratec.android;

import android.graphics.Bitmap;

import render.config.AspectRatioProperty;
import render.config.CameraModeProperty;
import render.config.DisplayRenderProperty;
import render.config.RotationProperty;
import render.config.ZeroSizeProperty;

public interface TextColorBinding {

    Bitmap renderBitmap(int width, int height);

    DisplayRenderProperty getTextureEncoder();

    RotationProperty getTextureOrientation();

    AspectRatioProperty getTextureRatio();

    ZeroSizeProperty getTextureSize();

    CameraModeProperty getTextureStatus();
}
