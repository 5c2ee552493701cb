/*
 * Exposes a texture's encoder, orientation, ratio, size and status, plus a Bitmap for a width and
 * height the caller chooses.
 */
package com.dorratec.android;

import android.graphics.Bitmap;

import texture.TextureEncoder;
import texture.TextureOrientation;
import texture.TextureRatio;
import texture.TextureSize;
import texture.TextureStatus;

public interface TextureProvider {
    /**
     * The caller passes the width and height directly rather than having them taken from
     * getTextureSize.
     */
    Bitmap getBitmap(int width, int height);
    TextureEncoder getTextureEncoder();
    TextureOrientation getTextureOrientation();
    TextureRatio getTextureRatio();
    TextureSize getTextureSize();
    TextureStatus getTextureStatus();
}
