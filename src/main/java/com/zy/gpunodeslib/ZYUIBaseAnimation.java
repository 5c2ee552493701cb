/*
 * Wraps one native child animation. The constructor asks the overridable createBaseAnimation for a
 * handle, and subclasses fill in that handle and tag it with _baseType. Each setter stores a
 * public field and then pushes the same value to native through getAnimation. Ownership uses two
 * fields: autoFetch moves an auto-released handle into _once_animation, setAnimation swaps in a
 * fresh owned handle, and finalize queues release only for a handle that is still owned.
 */
package com.zy.gpunodeslib;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 属性/路径/帧/gif动画基类，使用的时候使用子类对象：ZYUIPropertyAnimation ZYUIPathAnimation ZYUIKeyframeAnimation ZYUIGifAnimation
 */
public class ZYUIBaseAnimation {
    private long _once_animation = 0;
    private long _node_base_animation = 0;
    private boolean _autoRelease = true;
    /**
     * Source-only annotation used as a constant holder. The numbers are not in declaration order:
     * Gif is 1 and Path is 2, and _baseType starts at Unknown (-1).
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ZYBaseAnimationType {
        int ZYBaseAnimationTypeUnknown = -1;
        int ZYBaseAnimationTypeProperty = 0;
        int ZYBaseAnimationTypePath = 2;
        int ZYBaseAnimationTypeKeyframe = 3;
        int ZYBaseAnimationTypeGif = 1;
    }
    public int _baseType = -1;

    public float startTime = 0; // GPU时间
    public float duration = 0; // 动画时长
    public int timeFuncType = 0; // 时间函数动画过渡类型
    public int repeatCount = 0; // 重复次数
    public float repeatDuration = 0; // 重复动画时长
    public boolean removedOnCompletion = false; // 是否在结束之后将动画从渲染树的渲染动画中清除
    public boolean autoreverses = false; // 动画重复时是否自动反向

    public ZYUIBaseAnimation(){
        // createBaseAnimation is called here, before any subclass field initializer or constructor
        // body runs, so an override sees subclass fields at their defaults.
        _node_base_animation = createBaseAnimation();
        _autoRelease = true;
    }

    // 待继承类实现初始化，创建对应的native动画对象
    public long createBaseAnimation(){
        // A plain base object gets 0, so it holds no native handle.
        return 0;
    }

    public long autoFetch() {
        if(_autoRelease){
            if(_node_base_animation != 0){
                ZYNativeLib.ZYOnce(_node_base_animation);
                _once_animation = _node_base_animation;
                _node_base_animation = 0;
            }
        }
        return _once_animation == 0 ? _node_base_animation : _once_animation;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        if(_node_base_animation != 0){
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    release();
                }
            });
        }
    }

    public long getAnimation() {
        if(_once_animation != 0) return _once_animation;
        return _node_base_animation;
    }

    public void release() {
        ZYNativeLib.ZYRelease(_node_base_animation);
        _node_base_animation = 0;
    }

    public void setAnimation(long aAnimation) {
        // An owned handle is released before it is replaced, unless it is the same handle. The
        // once field is then cleared, so the new handle is owned and autoFetch will hand it over
        // again.
        if(_node_base_animation != 0 && _node_base_animation != aAnimation){
            ZYNativeLib.ZYRelease(_node_base_animation);
            _node_base_animation = 0;
        }
        _once_animation = 0;
        _node_base_animation = aAnimation;
    }

    public void autoRelease() {
        this._autoRelease = true;
    }

    public boolean isAutoRelease() {
        return this._autoRelease;
    }

    public void setStartTime(float startTime){
        // Assigning the public field directly skips native. Only these setters keep the field and
        // the native value in step.
        this.startTime = startTime;
        ZYNativeLib.baseAnimationSetStartTime(getAnimation(),this.startTime);
    }

    public void setDuration(float duration){
        this.duration = duration;
        ZYNativeLib.baseAnimationSetDuration(getAnimation(),this.duration);
    }

    public void setTimeFuncType(int timeFuncType){
        this.timeFuncType = timeFuncType;
        ZYNativeLib.baseAnimationSetTimeFuncType(getAnimation(),this.timeFuncType);
    }

    public void setRepeatCount(int repeatCount){
        this.repeatCount = repeatCount;
        ZYNativeLib.baseAnimationSetRepeatCount(getAnimation(),this.repeatCount);
    }

    public void setRepeatDuration(float repeatDuration){
        this.repeatDuration = repeatDuration;
        ZYNativeLib.baseAnimationSetRepeatDuration(getAnimation(),this.repeatDuration);
    }

    public void setAutoreverses(boolean autoreverses){
        this.autoreverses = autoreverses;
        ZYNativeLib.baseAnimationSetAutoreverses(getAnimation(),this.autoreverses);
    }
}
