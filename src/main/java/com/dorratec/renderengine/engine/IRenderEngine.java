/*
 * Declares a render engine contract covering texture creation, a preview size and a list of
 * RenderEngine effects that can be added, removed, cleared, and looked up by id or index.
 * setRenderMode chooses whether only the effect picked with setSelectedEffectId is drawn or every
 * effect in the list.
 */
package com.dorratec.renderengine.engine;

import android.content.Context;

import com.dorratec.renderengine.bean.TextureFormat;

import java.util.List;

import renderengine.RenderEngine;

import renderconfig.RenderContextConfig;

public interface IRenderEngine {
    int createTexture(int width, int height, int texObjType);

    int createTextureFromBytes(byte[] imageData, TextureFormat texFormat, int align, boolean isCompressed, int width, int height);

    int updateTextureFromBytes(byte[] imageData, TextureFormat texFormat, int width, int height);

    boolean init(Context context);

    int[] getCapabilities();

    TextureFormat[] getSupportedTextureFormats();

    void setPreviewSize(int width, int height);

    RenderEngine findEffectById(int id);

    RenderEngineType getEngineType();

    int getDeviceOrientation();

    List<RenderEngine> getEffects();

    RenderEngine getEffectAt(int index);

    boolean addEffect(RenderEngine eff);

    boolean removeEffect(RenderEngine eff);

    boolean clearEffects();

    void setSelectedEffectId(int id);

    void setListener(RenderContextConfig config);

    /**
     * RENDER_SELECT_EFFECT depends on the id passed to setSelectedEffectId.
     */
    void setRenderMode(RenderMode mode);

    boolean release();

    /**
     * 渲染模式
     */
    enum RenderMode {
        // 渲染当前选中的效果
        RENDER_SELECT_EFFECT,
        // 渲染所有效果
        RENDER_ALL_EFFECTS;
    }
}
