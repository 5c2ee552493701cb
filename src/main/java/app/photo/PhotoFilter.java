/*
 * Carries the latest photo bytes as a parameter and diverts one photo to a filter callback when
 * requested. setPhotoData first updates the shared PhotoOrientation, then either calls the
 * callback or stores the bytes and notifies listeners.
 */
package app.photo;

import logger.AppLogger;

import androidx.annotation.RestrictTo;

import app.parameter.BaseParameter;
import app.parameter.ByteData;

import app.util.PhotoOrientation;

/**
 * 照片滤镜
 */
public class PhotoFilter extends BaseParameter<ByteData> {

    /**
     * One-shot flag: setPhotoData clears it when it routes a photo to the callback.
     */
    public boolean needFilter = false;
    public FilterCallback filterCallback;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PhotoFilter() {
        this.mValue = new ByteData(0);
    }

    @Override
    public void clearListeners() {
        super.clearListeners();
        // Without a callback, later photos go straight to listeners even while needFilter is true.
        this.filterCallback = null;
    }

    public void setNeedFilter(boolean needFilter) {
        AppLogger.log("set filter needFilter=" + needFilter);
        this.needFilter = needFilter;
    }

    public void setPhotoData(byte[] photo, boolean warning, int cameraId) {
        AppLogger.log("setPhotoData mNeedFilter=" + this.needFilter);
        if (photo == null) {
            AppLogger.log("set photo data ,invalid photo data");
            return;
        }
        //处理旋转角
        PhotoOrientation.getInstance().parse(photo);
        AppLogger.log("photo data photoData Size=" + photo.length + ",orientation=" + cameraId);
        // With -1 the orientation parsed from the bytes is kept; any other value replaces it.
        if (cameraId != -1) {
            PhotoOrientation.INSTANCE.setOrientation(cameraId);
        }

        if (needFilter && filterCallback != null) {
            //第一次需要滤镜处理
            AppLogger.log("first handle filter effect,return");
            int orientation = PhotoOrientation.INSTANCE.getOrientation();
            AppLogger.log("photo data photoData Size=" + photo.length + ",mOrientation=" + orientation);
            needFilter = false;
            // The callback receives the orientation, not cameraId, as its third argument, and this
            // photo is neither stored nor sent to listeners.
            filterCallback.onPhotoData(photo, warning, orientation);
        } else {
            this.mValue.setData(photo);
            notifyListeners();
        }

    }

    public interface FilterCallback {
        /**
         * callback
         */
        void onPhotoData(byte[] photo, boolean warning, int cameraId);
    }


    public void setFilterCallback(FilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

}
