/*
 * Image media entity adding width, height and orientation to MediaBean; setters return this so
 * calls chain, e.g. new ImageBean().setWidth(640).setHeight(480).
 */
package com.dorratec.mediaprovider.data;

/**
 * 类描述：图片媒体实体 Bean，添加宽，高，旋转角度
 */
public class ImageBean extends MediaBean {
    private int width;
    private int height;
    private int orientation;

    @Override
    public String toString() {
        return "ImageBean{" +
                "width=" + width +
                ", height=" + height +
                ", orientation=" + orientation +
                '}';
    }

    public int getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getWidth() {
        return width;
    }

    public ImageBean setHeight(int height) {
        this.height = height;
        return this;
    }

    public ImageBean setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public ImageBean setWidth(int width) {
        this.width = width;
        return this;
    }
}
