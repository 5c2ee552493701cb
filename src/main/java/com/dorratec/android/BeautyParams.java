/*
 * Declares accessors through which an implementer hands out one BeautyFilter and seven skin
 * parameter objects (level, alpha, saturation, contrast, blur, scale and toggle), one object per
 * getter.
 */
package com.dorratec.android;

import beauty.BeautyFilter;
import app.skin.SkinAlpha;
import app.skin.SkinBlur;
import app.skin.SkinContrast;
import app.skin.SkinLevel;
import app.skin.SkinSaturation;
import app.skin.SkinScale;
import app.skin.SkinToggle;

public interface BeautyParams {

    BeautyFilter getBeautyFilter();

    SkinLevel getBeautySkin();

    SkinAlpha getBeautyCheek();

    SkinSaturation getBeautyRosy();

    SkinContrast getBeautyLight();

    SkinBlur getBeautyEye();

    SkinScale getBeautyWhite();

    SkinToggle getBeautySwitch();
}
