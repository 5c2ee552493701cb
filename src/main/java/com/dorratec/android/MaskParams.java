/*
 * Declares accessors for the mask settings: an AnimationParameter plus integer, mode,
 * motion-event, float and mask parameter objects, each returned by its own getter.
 */
package com.dorratec.android;

import mask.AnimationParameter;
import camera.parameter.FloatParameter;
import camera.parameter.IntegerParameter;
import camera.parameter.MaskParameter;
import camera.parameter.ModeParameter;
import camera.parameter.MotionEventParameter;

public interface MaskParams {

    AnimationParameter getMaskAnimation();

    IntegerParameter getMaskColor();

    ModeParameter getMaskGrid();

    MotionEventParameter getMaskMotion();

    FloatParameter getMaskScale();

    MaskParameter getMaskValue();
}
