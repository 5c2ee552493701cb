/*
 * Declares eight getters for beauty effects: an on/off switch plus skin, light, rosiness,
 * whitening, filter, cheek and eye. Each effect is returned as its own setting type, so a single
 * provider object gives callers the full set of beauty settings.
 */
package com.dorratec.android;

import app.settings.ScaleSetting;
import app.settings.OpacitySetting;
import beauty.FilterSetting;
import app.settings.ThresholdSetting;
import app.settings.SaturationSetting;
import app.settings.SkinSetting;
import app.settings.BooleanSetting;
import app.settings.ContrastSetting;

public interface BeautyProvider {

    /**
     * 美颜开关
     */
    public BooleanSetting getBeautySwitch();

    /**
     * 美肤
     */
    public SkinSetting getBeautySkin();

    /**
     * 亮度
     */
    public ThresholdSetting getBeautyLight();

    /**
     * 红润
     */
    public SaturationSetting getBeautyRosy();

    /**
     * 美白
     */
    public ContrastSetting getBeautyWhite();

    /**
     * 滤镜
     */
    public FilterSetting getBeautyFilter();

    /**
     * 瘦脸
     */
    public ScaleSetting getBeautyCheek();

    /**
     * 美眼
     */
    public OpacitySetting getBeautyEye();

}
