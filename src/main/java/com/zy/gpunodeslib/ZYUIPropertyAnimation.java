/*
 * Property child animation for one property chosen by AnimationProperty. Its init, from, to and
 * end values are passed as ZYValue handles.
 */
package com.zy.gpunodeslib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 属性动画，动画属性有alpha angle scale center rect
 */
public class ZYUIPropertyAnimation extends ZYUIBaseAnimation {
    /**
     * 动画执行的属性类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimationProperty {
        int AnimationPropertyTypeAlpha = 2; // 透明度属性值
        int AnimationPropertyTypeAngle = 3; // 角度属性值
        int AnimationPropertyTypeScale = 4; // 缩放属性值
        int AnimationPropertyTypeCenter = 5; // 中心点属性值
        int AnimationPropertyTypeRect = 6; // rect属性值
    };

    public int propertyType;

    public ZYUIPropertyAnimation(@AnimationProperty int type){
        this.propertyType = type;
        // When the super constructor called createBaseAnimation, propertyType was still 0, so the
        // native object was made for type 0. This second call uses the real type, for example 4
        // for scale, and setAnimation releases the first handle.
        this.setAnimation(createBaseAnimation());
    }

    @Override
    public long createBaseAnimation() {
        this._baseType = ZYBaseAnimationType.ZYBaseAnimationTypeProperty;
        return ZYNativeLib.createZYPropertyAnimation(this.propertyType);
    }

    public void setInitValue(ZYValue initValue){
        // Passes the handle from the value's autoFetch. A null value throws NullPointerException
        // here.
        ZYNativeLib.propertyAnimationSetInitValue(getAnimation(),initValue.autoFetch());
    }

    public void setFromValue(ZYValue fromValue){
        ZYNativeLib.propertyAnimationSetFromValue(getAnimation(),fromValue.autoFetch());
    }

    public void setToValue(ZYValue toValue){
        ZYNativeLib.propertyAnimationSetToValue(getAnimation(),toValue.autoFetch());
    }

    public void setEndValue(ZYValue endValue){
        ZYNativeLib.propertyAnimationSetEndValue(getAnimation(),endValue.autoFetch());
    }

    @Override
    public void autoRelease() {
        super.autoRelease();
    }

    @Override
    public boolean isAutoRelease() {
        return super.isAutoRelease();
    }
}
