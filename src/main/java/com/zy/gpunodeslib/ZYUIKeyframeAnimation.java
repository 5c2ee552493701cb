package com.zy.gpunodeslib;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Keyframe Animation
 * 相对于的动画是：GifAnimation
 */
public class ZYUIKeyframeAnimation extends ZYUIBaseAnimation {
    // 创建帧动画基类动画
    @Override
    public long createBaseAnimation() {
        this._baseType = ZYBaseAnimationType.ZYBaseAnimationTypeKeyframe;
        return ZYNativeLib.createZYKeyframeAnimation();
    }

    // 添加动画帧，直接加载位图对象，注意一次只能添加一个图片
    public void addKeyframeWithBitmap(Bitmap bmp){
        // getAnimation() is evaluated when the queued runnable runs, not at call time, unlike
        // clear().
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.keyframeAnimationAddKeyFrameWithBitmap(getAnimation(),bmp);
            }
        });
    }

    // 添加动画帧，注意一次只能添加1个图片
    public void addKeyframeWithName(String imageName){
        if(imageName == null){
            return;
        }
        ZYNativeLib.keyframeAnimationAddKeyFrameWithImageName(getAnimation(), imageName);
    }

    // 添加动画帧
    public void addKeyframeWithImageNameArray(List<String> imageNameArray){
        // Only a null list is skipped; null entries are passed on, unlike addKeyframeWithName.
        if(imageNameArray == null){
            return;
        }
        for(String iname : imageNameArray){
            ZYNativeLib.keyframeAnimationAddKeyFrameWithImageName(getAnimation(),iname);
        }
    }

    // 清除动画帧addKeyframe方法添加的所有帧内容
    public void clear(){
        // The handle is captured now, so the queued clear targets this object even if setAnimation
        // replaces it first.
        final long handle = getAnimation();
        ZYUIUtils.queueGLEvent(new Runnable() {
            @Override
            public void run() {
                ZYNativeLib.keyframeAnimationClear(handle);
            }
        });
    }

    // Set once autoFetch hands the handle over; setAnimation gives it a handle of its own again.
    private boolean handedOver;

    @Override
    public long autoFetch() {
        long handle = super.autoFetch();
        handedOver = isAutoRelease() && handle != 0;
        return handle;
    }

    @Override
    public void setAnimation(long aAnimation) {
        super.setAnimation(aAnimation);
        handedOver = false;
    }

    @Override
    public void release() {
        // Clears synchronously on the calling thread, whereas clear() queues the same call.
        // A handed-over animation keeps its frames for its new owner.
        if(!handedOver) {
            ZYNativeLib.keyframeAnimationClear(getAnimation());
        }
        super.release();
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
