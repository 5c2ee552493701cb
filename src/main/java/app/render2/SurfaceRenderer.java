package app.render2;

import android.opengl.EGLContext;

import app.imaging.ImageParams;

/**
 * outWidth and outHeight are the view size, while width and height are the source size, so the two
 * pairs may differ.
 */
public interface SurfaceRenderer {

    /**
     * 配置输出尺寸、纹理矩阵与显示参数
     *
     * @param outWidth  视图宽度
     * @param outHeight 视图高度
     * @param stMatrix  纹理变换矩阵
     * @param width     原始宽度
     * @param height    原始高度
     * @param verticalFlip 垂直翻转
     * @param horizontalFlip 水平翻转
     * @param showGrid 是否显示网格
     * @param imageParams 图像参数
     */
    void configure(int outWidth, int outHeight, float[] stMatrix, int width, int height,
                   boolean verticalFlip, boolean horizontalFlip, boolean showGrid, ImageParams imageParams);

    /**
     * 设置OpenGL上下文
     *
     * @param context OpenGL上下文
     */
    void setEglContext(EGLContext context);

    void release();

}
