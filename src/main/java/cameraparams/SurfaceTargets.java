/*
 * Collects the camera's output Surfaces in a list value and keeps the preview Surface in its own
 * field. addSurface admits a surface only if it is not yet listed and is valid, and removeSurface
 * drops it. None of these methods notify listeners. clearListeners also empties the list and
 * forgets the preview surface, resetting all state.
 */
package cameraparams;

import android.view.Surface;

import androidx.annotation.RestrictTo;

import debug.DebugLog;
import parameter.BaseParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 相机 所有surface 都保留在此处 ， 在拍照进行时需要区分 预览和录制surface
 *
 */
public class SurfaceTargets extends BaseParameter<List<Surface>>  {

  /**
   * 单独保存的预览 Surface
   */
  public Surface previewSurface;

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public SurfaceTargets() {
    value = new ArrayList<>();
  }

  /**
   * 不会通知监听者
   */
  public void setPreviewSurface(Surface surface) {
    // equals is called on the argument, so a null surface throws here instead of clearing
    // previewSurface.
    if (surface.equals(previewSurface)) {
      return;
    }
    previewSurface = surface;
  }

  /**
   * 添加surface target
   */
  public void addSurface(Surface surface) {
    Objects.requireNonNull(surface);
    // The duplicate check runs before the validity check, so a surface already listed stays even
    // if it has since become invalid.
    if (value.contains(surface)) {
      DebugLog.log("current list contains target surface return");
      return;
    }
    if (!surface.isValid()) {
      DebugLog.log("add surface is not valid ,return");
      return;
    }
    value.add(surface);
  }

  public Surface getPreviewSurface() {
    DebugLog.log("get preview Surface  =null ? "+(previewSurface==null));
    return previewSurface;
  }

  public void removeSurface(Surface mSurface) {
    Objects.requireNonNull(mSurface);
    value.remove(mSurface);
  }


  @Override public void clearListeners() {
    super.clearListeners();
    // Clearing listeners also resets the targets, so the list and the preview surface must be
    // filled again before reuse.
    value.clear();
    previewSurface = null;
  }
}
