/*
 * Groups six getters for mask settings (animation, color, grid, motion, scale and value), so a
 * single object supplies every mask-related setting to its callers.
 */
package com.dorratec.android;

import mask.MaskAnimationSetting;
import mask.MaskColorSetting;
import mask.MaskGridSetting;
import mask.MaskMotionSetting;
import mask.MaskScaleSetting;
import mask.MaskValueSetting;

public interface MaskProvider {
    MaskAnimationSetting getMaskAnimation();
    MaskColorSetting getMaskColor();
    MaskGridSetting getMaskGrid();
    MaskMotionSetting getMaskMotion();
    MaskScaleSetting getMaskScale();
    MaskValueSetting getMaskValue();
}
