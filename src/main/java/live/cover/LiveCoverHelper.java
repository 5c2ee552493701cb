/*
 * Lets a fragment get a live cover image by camera capture or gallery pick, runs it through uCrop,
 * and reports the final URI to one static CoverCallback. The caller starts captureImage or
 * pickImage and forwards its activity results to onActivityResult. That method chains each capture
 * or pick into a crop request, then size-checks the crop result and re-encodes it in place when it
 * exceeds 2 MiB. All state is static: the fixed capture and crop file URIs, the crop spec and the
 * listener, so setListener must be called before results arrive.
 */
package live.cover;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.IoUtils;
import com.dorratec.live.R;

import appcontext.AppContextHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Live cover image selecting.
 */
public class LiveCoverHelper {

    public static final int REQUEST_CAPTURE = 1;
    public static final int REQUEST_PICK = 2;
    public static final int REQUEST_CROP = 3;
    /**
     * Limit of 2 MiB (2,097,152 bytes), used both to let small JPEGs skip cropping and to trigger
     * recompression of the cropped output.
     */
    private static final int MAX_FILE_SIZE = 2 * 1024 * 1024;/*byte*/

    private static final Uri photoUri;
    private static final Uri croppedUri;
    private static CoverCallback listener;
    /**
     * Crops to a 9:16 portrait ratio, with output capped at 720 by 1280 pixels.
     */
    private static CropSpec coverSpec = new CropSpec(9, 16, 720, 1280);

    static {
        // Runs once, on first use of the class, so the app context holder must already hold a
        // context; the directory under the app's private files dir is created before both URIs
        // point into it.
        Context context = AppContextHolder.getInstance().getContext();

        // Make sure the cover directory exists
        String cachePath = String.valueOf(context.getFilesDir());
        cachePath += File.separator + "LiveCover";
        FileUtils2.createDirs(cachePath);

        // User captured image location
        photoUri = FileUtils2.pathToUri(context, cachePath
                + File.separator + "photo.jpg");
        // uCrop writes back to here
        croppedUri = FileUtils2.pathToUri(context, cachePath
                + File.separator + "croppedCover.jpg");
    }

    /**
     * Despite the parameter name, this compares request codes, letting callers pick out the
     * activity results that belong to this helper.
     */
    public static boolean isValidRequest(int resId) {
        return REQUEST_CAPTURE == resId
                || REQUEST_PICK == resId
                || REQUEST_CROP == resId;
    }

    public static void setListener(CoverCallback listener) {
        LiveCoverHelper.listener = listener;
    }

    public static void onActivityResult(@NonNull Fragment fragment,
                                        int requestCode,
                                        Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE:
                // Capture wrote to photoUri through EXTRA_OUTPUT, so the result intent is not read
                // here.
                cropCover(fragment, photoUri);
                break;
            case REQUEST_PICK:
                Uri pickedUri = data.getData();
                cropCover(fragment, pickedUri);
                break;
            case REQUEST_CROP:
                if (data != null) {
                    // Only the presence of uCrop's output extra is checked; the file measured and
                    // reported in this branch is croppedUri, the destination given to uCrop.
                    Uri coverOutUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                    if (coverOutUri != null) {
                        long fileSize = FileUtils2.getFileSize(croppedUri);
                        if (fileSize > MAX_FILE_SIZE) {
                            // Calculate quality for max size
                            float factor = MAX_FILE_SIZE * 100f / fileSize;
                            compressCover((int) factor);
                        }

                        // Reported after any recompression, so the listener sees the final file.
                        if (listener != null) listener.onImageReady(croppedUri);
                    }
                }
                break;
            default:
                break;
        }
    }

    public static void captureImage(Fragment fragment) {
        Intent intent = new Intent();
        // URI permissions
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        fragment.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    public static void pickImage(Fragment fragment) {
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        fragment.startActivityForResult(i, REQUEST_PICK);
    }

    /**
     * JPEGs under the limit are delivered as they are and never cropped; a JPEG at or above the
     * limit shows the tip and then falls through to cropping, as does any non-JPEG.
     */
    private static void cropCover(Fragment fragment, Uri uri) {
        if (isJpeg(uri)) {
            long fileSize = FileUtils2.getFileSize(uri);
            if (fileSize < MAX_FILE_SIZE) {
                listener.onImageReady(uri);
                return;
            } else {
                listener.showTip(R.string.live_cover_tip);
            }
        }

        // uCrop writes to croppedUri and returns through onActivityResult with REQUEST_CROP.
        UCrop ucrop = new UCrop(uri, croppedUri);
        ucrop.withAspectRatio(coverSpec.aspectX, coverSpec.aspectY);
        ucrop.withMaxResultSize(coverSpec.width, coverSpec.height);
        UCrop.Options ucropOptions = new UCrop.Options();
        ucropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        ucropOptions.p(true);
        ucrop.b.putAll(ucropOptions.getOptionBundle());

        ucrop.start(fragment.requireContext(), fragment, REQUEST_CROP);
    }

    /**
     * Re-encodes the cropped cover as JPEG with the given quality (exclusive range 0..100).
     */
    public static void compressCover(int percentage) {
        // Values outside 1..99 leave the file untouched.
        if (percentage <= 0 || percentage >= 100) return;

        Context context = AppContextHolder.getInstance().getContext();
        ContentResolver resolver = context.getContentResolver();

        InputStream is = null;
        BufferedOutputStream bis = null;
        try {
            is = resolver.openInputStream(croppedUri);
            // The whole image is decoded into memory before the output is opened with mode rwt,
            // which truncates the same file, so the read must finish first.
            Bitmap originImage = BitmapFactory.decodeStream(is);
            OutputStream os = resolver.openOutputStream(croppedUri, "rwt");
            bis = new BufferedOutputStream(os);
            // Encodes at one below the given value, so 66 yields quality 65.
            originImage.compress(Bitmap.CompressFormat.JPEG, percentage - 1, bis);
            bis.flush();
        } catch (IOException e) {
            // On failure the error is only printed, and onActivityResult still reports croppedUri
            // afterwards.
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(bis);
        }
    }

    public static boolean isJpeg(@NonNull Uri uri) {
        Context context = AppContextHolder.getInstance().getContext();
        String type = context.getContentResolver().getType(uri);
        // TextUtils.equals treats a null type as unequal, so a URI with no resolvable type counts
        // as non-JPEG and goes through cropping.
        return TextUtils.equals(type, "image/jpeg");
    }

    /**
     * Aspect ratio pair plus maximum output width and height, passed to uCrop in cropCover.
     */
    public static class CropSpec {
        int aspectX;
        int aspectY;
        int width;
        int height;

        public CropSpec(int aspectX, int aspectY, int width, int height) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Supplied through setListener; both methods are called from within onActivityResult.
     */
    public interface CoverCallback {

        void showTip(@StringRes int resId);

        /**
         * Receives either the original captured or picked JPEG URI, or croppedUri.
         */
        void onImageReady(@NonNull Uri uri);
    }
}
