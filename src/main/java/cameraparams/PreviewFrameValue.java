/*
 * Carries the latest preview frame as bytes inside one reused BinaryData. Frames arrive either
 * from an ImageReader or as raw bytes. Both paths skip all work when isChanged() is false, and
 * otherwise store the bytes and call notifyListeners.
 */
package cameraparams;

import android.media.Image;
import android.media.ImageReader;

import androidx.annotation.RestrictTo;

import debug.ImageUtil;
import parameter.BaseParameter;
import parameter.BinaryData;
import camera.ErrorLogger;

/**
 * 预览的每一帧数据
 *
 */
public class PreviewFrameValue extends BaseParameter<BinaryData> {

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public PreviewFrameValue() {
    value =new BinaryData();
  }

  /**
   * 用 imageReader 更新预览图像
   */
  public void setPreviewImage(ImageReader mImageReader) {
    // The image is acquired before the isChanged check, so a frame is taken off the reader and
    // closed even when it is not wanted.
    Image image=mImageReader.acquireNextImage();
    if (!isChanged()) {
      //不需要时直接扔掉原始图片
      image.close();
      return;
    }
    try {
      // If conversion or a listener throws, the error is logged and execution still reaches the
      // close below.
      byte[] previewData= ImageUtil.toBytes(image);
      value.setData(previewData);
      notifyListeners();

    } catch (Exception e) {
      ErrorLogger.log(e,new StringBuilder("set preview Data exception e="));
    }
    // Closing hands the buffer back to the ImageReader and runs on both the success path and the
    // exception path.
    image.close();

  }

  /**
   * 直接使用预览原始数据
   */
  public void setPreviewData(byte[] data) {
    if (!isChanged()) {
      return;
    }
    value.setData(data);
    notifyListeners();
  }

  @Override public void clearListeners() {
    super.clearListeners();
  }
}
