/*
 * Holds the latest photo bytes as a BinaryData parameter. setPhotoData caches the bytes in
 * CameraHelper and updates its orientation, then takes one of two paths. When a filter is
 * requested and a callback is set, the bytes go once to the callback and the flag resets.
 * Otherwise the bytes are stored and listeners are notified.
 */
package app.photo;

import androidx.annotation.RestrictTo;

import utils.CameraHelper;
import debug.DebugLog;
import parameter.BaseParameter;
import parameter.BinaryData;

/**
 * 照片数据
 */
public class PhotoDataHandler extends BaseParameter<BinaryData> {
  public boolean needFilter = false;
  public PhotoDataCallback callback;

  @RestrictTo(RestrictTo.Scope.LIBRARY) public PhotoDataHandler() {
    value = new BinaryData();
  }

  /**
   * The callback is dropped together with the listeners, so a cleared handler sends nothing
   * anywhere.
   */
  @Override public void clearListeners() {
    super.clearListeners();
    callback = null;
  }

  public void setNeedFilter(boolean needFilter) {
    DebugLog.log("set filter needFilter=" + needFilter);
    this.needFilter = needFilter;
  }

  public void setPhotoData(byte[] photoData, boolean saveInStorage, int orientation) {
    DebugLog.log("setPhotoData mNeedFilter=" + needFilter);
    // Null input returns here, before anything is cached or any listener runs.
    if (photoData == null) {
      DebugLog.log("set photo data ,invalid photo data");
      return;
    }
    CameraHelper.getInstance().cachePhotoData(photoData);
    DebugLog.log("photo data photoData Size=" + photoData.length + ",orientation=" + orientation);

    // Passing -1 leaves CameraHelper's stored orientation unchanged.
    if (orientation != -1) {
      CameraHelper.instance.setOrientation(orientation);
    }

    if (needFilter && callback != null) {
      DebugLog.log("first handle filter effect,return");
      // Reads back from CameraHelper, so this is the orientation just set or, for -1, the earlier
      // one.
      int mOrientation = CameraHelper.instance.getOrientation();

      DebugLog.log("photo data photoData Size=" + photoData.length + ",mOrientation=" + mOrientation);
      // Cleared before the callback so the filter applies to one photo only; the next photo takes
      // the plain path unless the flag is set again.
      needFilter = false;
      callback.onPhotoFiltered(photoData, saveInStorage, mOrientation);
      return;
    }
    // Reached only without a pending filter or callback; the filtered path neither stores the
    // bytes nor notifies listeners.
    value.setData(photoData);
    notifyListeners();
  }

  public void setCallback(PhotoDataCallback callback) {
    this.callback = callback;
  }

  public interface PhotoDataCallback {
    void onPhotoFiltered(byte[] photoData, boolean saveInStorage, int orientation);
  }
}
