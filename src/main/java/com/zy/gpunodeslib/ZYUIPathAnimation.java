/*
 * Path child animation that moves along a Bezier curve built from coordinate arrays. It has its
 * own time-function type and can align the path's start or end to a point. The TimeFuncType and
 * PathAlignment annotations are source-only constant holders for the int parameters. Each setter
 * writes straight to native through getAnimation and keeps no Java copy.
 */
package com.zy.gpunodeslib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 基于贝塞尔曲线的动画位置变化
 *
 */
public class ZYUIPathAnimation extends ZYUIBaseAnimation {
    @Override
    public long createBaseAnimation() {
        // Tagged Path (2) before the native position animation is created.
        this._baseType = ZYBaseAnimationType.ZYBaseAnimationTypePath;
        return ZYNativeLib.createZYPositionAnimation();
    }

    // 设置贝塞尔路径数组
    public void setPath(float[] xCoords, float[] yCoords, int vecCount, boolean bClosed){
        // The path is built from parallel x and y arrays, with vecCount passed separately. The
        // local path handle is released right after it is set, so no Java field keeps it.
        long path = ZYNativeLib.createZYBezierPath(xCoords,yCoords,vecCount,bClosed);
        ZYNativeLib.positionAnimationSetPath(getAnimation(),path);
        ZYNativeLib.ZYRelease(path);
    }

    // 路径的路径归一化长度
    public void setPathNormalizeLength(float length){
        ZYNativeLib.positionAnimationSetPathNormalizeLength(getAnimation(), length);
    }

    // 路径的时间函数过渡模式
    public void setPathTimeFuncType(@TimeFuncType int timeFuncType){
        // This is separate from the inherited setTimeFuncType. It goes to the position animation's
        // path call and takes TimeFuncType values from None (-1) to SpringOut (36).
        ZYNativeLib.positionAnimationSetPathTimeFuncType(getAnimation(), timeFuncType);
    }

    // 设置路径的起始点对准方式
    public void setPathAlignTo(@PathAlignment int alignTo){
        // Takes a PathAlignment value, whereas setPathAlignToStart and setPathAlignToEnd pass an
        // explicit point instead.
        ZYNativeLib.positionAnimationSetAlignTo(getAnimation(),alignTo);
    }

    // 根据x,y点位置作为路径尾点
    public void setPathAlignToEnd(float x, float y){
        ZYNativeLib.positionAnimationSetAlignToEndPoint(getAnimation(),x,y);
    }

    // 根据x,y点位置作为路径起点
    public void setPathAlignToStart(float x, float y){
        ZYNativeLib.positionAnimationSetAlignToStartPoint(getAnimation(),x,y);
    }

    // 使用下面的时间函数过渡的路径动画
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeFuncType{
        int None = -1,
                Linear = 0, Sine_EaseIn = 1, Sine_EaseOut = 2,   Sine_EaseInOut = 3,
                Quad_EaseIn = 4, Quad_EaseOut = 5, Quad_EaseInOut = 6,
                Cubic_EaseIn = 7, Cubic_EaseOut = 8 ,Cubic_EaseInOut = 9,
                Quart_EaseIn = 10, Quart_EaseOut =11, Quart_EaseInOut = 12,
                Quint_EaseIn = 13, Quint_EaseOut = 14, Quint_EaseInOut = 15,
                Expo_EaseIn = 16, Expo_EaseOut = 17, Expo_EaseInOut = 18,
                Circ_EaseIn = 19, Circ_EaseOut = 20, Circ_EaseInOut = 21,
                Elastic_EaseIn = 22, Elastic_EaseOut = 23, Elastic_EaseInOut = 24,
                Back_EaseIn = 25, Back_EaseOut = 26, Back_EaseInOut = 27,
                Bounce_EaseIn = 28, Bounce_EaseOut = 29, Bounce_EaseInOut = 30,
                SpringEase = 31, BounceDrop = 32,SinCurveLoop = 33,SinBounce=34, SpringLeft = 35, SpringOut = 36;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PathAlignment{
        int PathAlignNone = 0 , PathAlignToStart = 1, PathAlignToEnd = 2;
    }
    //---------------------------------------------------------
    @Override
    public void autoRelease() {
        super.autoRelease();
    }

    @Override
    public boolean isAutoRelease() {
        return super.isAutoRelease();
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public long autoFetch() {
        return super.autoFetch();
    }
}
