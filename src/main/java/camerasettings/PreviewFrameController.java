/*
 * Publishes camera preview frames as bytes in one reused ByteData object, only while the parameter
 * is active. Frames come either from an ImageReader or from a ready byte array.
 */
package camerasettings;

import android.media.Image;
import android.media.ImageReader;

import androidx.annotation.RestrictTo;

import camerautil.ImageUtil;
import app.parameter.BaseParameter;
import app.parameter.ByteData;
import camera.ErrorLogger;

public class PreviewFrameController extends BaseParameter<ByteData> {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PreviewFrameController() {
        this.mValue =  new ByteData(0);
    }

    @Override
    public void clearListeners() {
        super.clearListeners();
    }


    public void updateFromReader(ImageReader reader) {
        // The image is acquired before the active check so that it is taken off the reader and
        // closed in both branches. An image left open keeps one of the reader's buffers.
        Image image = reader.acquireNextImage();
        if (!isActive()) {
            image.close();
            return;
        }
        try {
            mValue.setData(ImageUtil.toByteArray(image));
            notifyListeners();
        } catch (Exception e) {
            // A failed conversion or listener call is logged, and the image is still closed below.
            ErrorLogger.log(e, new StringBuilder("set preview Data exception e="));
        }
        image.close();
    }

    public void updateFromBytes(byte[] datas){

        if (!isActive()) {
            return;
        }
        // Stores the passed array. Listeners get the same ByteData instance on every frame.
        mValue.setData(datas);
        notifyListeners();
    }

}
