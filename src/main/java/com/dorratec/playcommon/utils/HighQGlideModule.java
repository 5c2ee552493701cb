package com.dorratec.playcommon.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import thumbnail.VideoThumbnailLoaderFactory;
import thumbnail.VideoThumbnailModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.g_2;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import s0.ImageLoaderModule;

import z.ImageModule;

@ImageModule
public class HighQGlideModule extends ImageLoaderModule {

    public HighQGlideModule() {
        super(0);
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        g_2 requestOptions = new g_2(0).C(DecodeFormat.PREFER_ARGB_8888);
        builder.h(requestOptions);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.MINUTES)
                .readTimeout(15, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true)
                .build();

        registry.y(j0.ImageUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(httpClient));
        registry.r(VideoThumbnailModel.class, Bitmap.class, new VideoThumbnailLoaderFactory(0));
    }


}
