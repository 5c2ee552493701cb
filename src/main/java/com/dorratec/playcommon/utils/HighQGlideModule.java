/*
 * Sets Glide's app-wide behaviour: decoded images default to 32-bit ARGB_8888, HTTP image fetches
 * go through an OkHttp client with 15-second connect and read timeouts and retry on connection
 * failure, and VideoThumbnailModel sources can be turned into Bitmaps. The @GlideModule annotation
 * lets Glide find this module, and Glide calls applyOptions on its builder before
 * registerComponents on the built instance.
 */
package com.dorratec.playcommon.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.thumbnail.VideoThumbnailLoaderFactory;
import app.thumbnail.VideoThumbnailModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public class HighQGlideModule extends AppGlideModule {

    public HighQGlideModule() {
        super();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // ARGB_8888 uses 4 bytes per pixel, so a 100x100 image decodes to about 40 KB, twice the
        // RGB_565 size, in exchange for full colour and alpha.
        RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        // replace, not append, so every GlideUrl-to-stream fetch uses this OkHttp client instead
        // of Glide's default network loader.
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(httpClient));
        // append adds this factory after any loaders already registered for VideoThumbnailModel.
        registry.append(VideoThumbnailModel.class, Bitmap.class, new VideoThumbnailLoaderFactory());
    }


}
