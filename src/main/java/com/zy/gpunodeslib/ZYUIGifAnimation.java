/*
 * Gif child animation whose native object is built from a resource name. validateGif checks a name
 * without needing an instance, and the getters read duration, width and height back from native.
 */
package com.zy.gpunodeslib;

/**
 * gif 动画
 * 初始化动画 调用setGifName 设置动画资源，validateGif 校验资源是否有效
 */
public class ZYUIGifAnimation extends ZYUIBaseAnimation {
    public String gifName; // gif 动画资源名称

    public ZYUIGifAnimation(String filePath){
        super();
        this.gifName = filePath;
        // Replaces the handle made by the super constructor's createZYGifAnimation with one built
        // from the name. setAnimation releases the first handle unless both are the same.
        this.setAnimation(ZYNativeLib.createZYGifAnimationWithName(this.gifName));
    }

    @Override
    public long createBaseAnimation() {
        this._baseType = ZYBaseAnimationType.ZYBaseAnimationTypeGif;
        return ZYNativeLib.createZYGifAnimation();
    }

    public void setGifName(String gifName){
        this.gifName = gifName;
        // Updates the Java copy and the current native animation, and keeps the same handle.
        ZYNativeLib.gifAnimationSetGifName(getAnimation(), this.gifName);
    }

    public static boolean validateGif(String gifName){
        return ZYNativeLib.validateGif(gifName);
    }

    public float getGifDuration() {
        return ZYNativeLib.gifAnimationGetGifDuration(getAnimation());
    }

    public int getGifWidth() {
        return ZYNativeLib.gifAnimationGetGifWidth(getAnimation());
    }

    public int getGifHeight() {
        return ZYNativeLib.gifAnimationGetGifHeight(getAnimation());
    }

    //-----------------------------------------------------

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
}
