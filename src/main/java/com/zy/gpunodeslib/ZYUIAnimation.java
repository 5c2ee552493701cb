/*
 * Wraps a native animation group. The constructor creates the native handle, addBaseAnimation
 * keeps each child in baseAnimations and links the child's handle into the group, and the
 * setDiscreteTime methods configure the group through getAnimation. While this object owns the
 * handle it sits in _node_animation, and after autoFetch hands it over it sits in _once_animation.
 * finalize releases only a handle that is still owned.
 */
package com.zy.gpunodeslib;

import java.util.ArrayList;
import java.util.List;

/**
 * zy动画组合，可以由多个ZYUIBaseAnimation组成
 *
 */
public class ZYUIAnimation {
    private long _once_animation = 0;
    private long _node_animation = 0;
    private boolean _autoRelease = true;
    public List<ZYUIBaseAnimation> baseAnimations = new ArrayList<>();
    public ZYUIAnimation(){
        _node_animation = ZYNativeLib.createZYAnimation();
        _autoRelease = true;
    }

    public void addBaseAnimation(ZYUIBaseAnimation animation){
        // Null children are skipped. Adding the same child twice stores it twice and links its
        // handle again, because its second autoFetch returns the same once handle.
        if(animation == null){
            return;
        }
        baseAnimations.add(animation);
        ZYNativeLib.animationAddBaseAnimation(_node_animation,animation.autoFetch());
    }

    public long autoFetch(){
        // On the first call with auto-release on, the handle goes through ZYOnce and moves to
        // _once_animation, and _node_animation becomes 0. Later calls just return the once handle.
        if(_autoRelease){
            if(_node_animation != 0){
                ZYNativeLib.ZYOnce(_node_animation);
                _once_animation = _node_animation;
                _node_animation = 0;
            }
        }
        return _once_animation == 0 ? _node_animation : _once_animation;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        // A handed-over group has _node_animation at 0 and is skipped. An owned one is released
        // through a queued GL event rather than on the finalizer thread.
        if(_node_animation != 0){
            ZYUIUtils.queueGLEvent(new Runnable() {
                @Override
                public void run() {
                    release();
                }
            });
        }
    }

    // 获取动画对象在native层的c++强指针对象
    public long getAnimation() {
        if(_once_animation != 0) return _once_animation;
        return _node_animation;
    }

    // 根据动画类型获取对应的子动画
    public ZYUIBaseAnimation getBaseAnimationWithType(int type){
        ZYUIBaseAnimation ab = null;
        // Returns the first child in insertion order whose _baseType matches, or null if none
        // does.
        for(ZYUIBaseAnimation v:baseAnimations){
            if(v._baseType == type){
                ab = v;
                break;
            }
        }
        return ab;
    }

    // 手动释放动画在native层的c++强指针对象
    public void release() {
        ZYNativeLib.ZYRelease(_node_animation);
        _node_animation = 0;
    }

    // 设置动画对象在native层对应c++强指针对象自动释放
    public void autoRelease() {
        this._autoRelease = true;
    }

    // 判断动画对象在native层对应c++强指针对象是否自动释放
    public boolean isAutoRelease() {
        return this._autoRelease;
    }

    // 设置动画离散时间的默认设置
    public void setDiscreteTimeWithDefault(){
        // Like the other setters, this targets getAnimation, so it still reaches the group after
        // its handle has been handed over.
        ZYNativeLib.animationSetDiscreteTimeWithDefault(getAnimation());
    }

    // 设置动画离散时间的线性设置
    public void setDiscreteTimeWithLinear(){
        ZYNativeLib.animationSetDiscreteTimeWithLinear(getAnimation());
    }

    // 设置动画离散时间的定制设置, sinFunc, xRatio, yRatio
    public void setDiscreteTimeWithSinFunc(int sinFunc,float xRatio, float yRatio){
        ZYNativeLib.animationSetDiscreteTimeWithSinFunc(getAnimation(), sinFunc,xRatio,yRatio);
    }

    // 设置动画离散时间的定制设置, smoothFunc, 系数, start value, end value
    public void setDiscreteTimeWithSmoothCoeffDuration(float coeff ,float startX ,float endX){
        ZYNativeLib.animationSetDiscreteTimeWithSmoothCoeffDuration(getAnimation(),coeff,startX,endX);
    }

    // 设置动画离散时间的定制设置, smoothFunc, 系数, start value, end value
    public void setDiscreteTimeWithSmoothConstDuration(float coeff ,float startX ,float endX){
        ZYNativeLib.animationSetDiscreteTimeWithSmoothConstDuration(getAnimation(),coeff,startX,endX);
    }

    // 设置动画离散时间的定制设置, smoothFunc, duration, startPosition
    public void setDiscreteTimeWithSmoothFunc(float duration ,float startPosition){
        ZYNativeLib.animationSetDiscreteTimeWithSmoothFunc(getAnimation(),duration,startPosition);
    }
}
