/*
 * Data-binding adapter that turns ImageView XML attributes into an Images.ImageOptions and one
 * Images.load call, and relays the load result to optional listeners. Attributes that are not set
 * arrive as null, 0 or false, and most options are applied only when they differ from those
 * defaults.
 */
package imagebinding;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Size;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import app.image.ResourceCallback;

import com.dorratec.image.Images;

/**
 * ImageBindingAdapters
 * 简化图片加载
 *
 */
public class ImageBindingAdapters {

    /**
     * Attribute names map to parameters by position, so this order must match the method
     * signature. requireAll = false lets any subset of the attributes be set.
     */
    @BindingAdapter(value = {"imagePath", "srcBitmap", "placeHolder", "roundCorner", "viewSize", "isBlur", "cacheStrategy", "OnLoadSuccess", "OnLoadFailure"}, requireAll = false)
    public static <T> void bindImage(ImageView view, T imagePath, Bitmap srcBitmap, Drawable placeHolder, int cornerRadius, boolean isViewSize, boolean isBlur, Images.CacheStrategy cacheStrategy, LoadSuccessListener successListener, LoadFailureListener failureListener) {
        Images.ImageOptions imageOptions = new Images.ImageOptions();
        if (placeHolder != null) {
            imageOptions.setPlaceholder(placeHolder);
        }
        if (cornerRadius != 0) {
            imageOptions.cornerRadius = dpToPx(cornerRadius);
        }
        // Width and height are 0 before layout, and then viewSize sets no size.
        if (isViewSize && view.getWidth() != 0 && view.getHeight() != 0) {
            imageOptions.size = new Size(view.getWidth(), view.getHeight());
        }
        if (cacheStrategy != null) {
            imageOptions.cacheStrategy = cacheStrategy;
        }
        imageOptions.applyBlurEffect = isBlur;
        ResourceCallback resourceCallback = new ResourceCallback() {
            @Override
            public void onSuccess() {
                if (successListener != null) {
                    successListener.onSuccess();
                }
            }

            @Override
            public void onFailure() {
                if (failureListener != null) {
                    failureListener.onFailure();
                }
            }
        };
        // imagePath takes priority over srcBitmap. With neither, Images.load is still called, with
        // an empty string path.
        if (imagePath != null) {
            Images.load(view, imagePath, imageOptions, resourceCallback);
        } else if (srcBitmap != null) {
            Images.load(view, srcBitmap, imageOptions, resourceCallback);
        } else {
            Images.load(view, "", imageOptions, resourceCallback);
        }
    }

    public interface LoadFailureListener {
        void onFailure();
    }

    public interface LoadSuccessListener {
        void onSuccess();
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, using the
        // system display density. For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
