/*
 * Runs the live cover flow: it launches the camera or the gallery, crops the chosen image to a
 * 9:16 JPEG with uCrop, shrinks it when it is over the size limit, and reports the resulting Uri
 * or an error through a shared static callback. Results arrive through onActivityResult, which
 * routes camera and gallery results into cropImage and handles the crop result itself. The static
 * initializer creates the storage folder before building the two file Uris, and setCallback must
 * run before results arrive. compressImage reports failure through the static compressFailed flag,
 * which the caller reads right after the call.
 */
package app.live.cover;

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

/**
 * description: 直播封面选择与裁剪工具类
 */
public class LiveCover {
    public static final int REQUEST_CAPTURE = 1;// 相机拍照-request code
    public static final int REQUEST_PICK = 2;// 相册-request code
    public static final int REQUEST_CROP = 3;// 裁剪-request code

    //拍照及裁剪后封面临时保存地址
    public static final Uri PHOTO_URI;
    public static final Uri CROPPED_URI;
    /**
     * Size limit in bytes: 2 * 1024 * 1024 = 2097152.
     */
    public static final int MAX_SIZE;// 最大2M
    // 封面裁剪尺寸
    public static CoverSize coverSize;
    public interface Callback2 {
        void onPhotoSelected(@NonNull Uri TEMP_CROPPED);

        void onError(@StringRes int resId);
    }

    // 封面裁剪尺寸
    public static class CoverSize {
        /**
         * Aspect ratio for the crop frame and the maximum output size in pixels.
         */
        public int ratioX, ratioY;
        public int width, height;

        public CoverSize(int ratioX, int ratioY, int width, int height) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
            this.width = width;
            this.height = height;
        }
    }

    static {
        final Context context = AppContextHolder.getInstance().getContext();
        final String coverLocalPath = context.getFilesDir() + File.separator + "LiveCover";
        // 先确保目录存在
        FileUtils2.ensureDir(coverLocalPath);
        // The directory is created first so both file Uris point inside an existing folder.
        PHOTO_URI = FileUtils2.getFileUri(context, coverLocalPath + File.separator + "photo.jpg");
        CROPPED_URI = FileUtils2.getFileUri(context, coverLocalPath + File.separator + "croppedCover.jpg");
        // 最大 2M
        MAX_SIZE = 2 * 1024 * 1024;
        coverSize = new CoverSize(9, 16, 720, 1280);
    }
    public static Callback2 callback;
    private static boolean compressFailed;
    public static void setCallback(Callback2 callback) {
        LiveCover.callback = callback;
    }

    public static boolean isValidRequest(int requestCode) {
        return REQUEST_CAPTURE == requestCode
                || REQUEST_PICK == requestCode
                || REQUEST_CROP == requestCode;
    }

    /**
     * 接收界面请求并进行下一步处理
     */
    public static void onActivityResult(@NonNull Fragment fragment, int requestCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE:
                // The camera wrote to PHOTO_URI through EXTRA_OUTPUT, so the intent data is not
                // needed here.
                cropImage(fragment, PHOTO_URI);
                break;
            case REQUEST_PICK:
                Uri dataUri = data.getData();
                cropImage(fragment, dataUri);
                break;
            case REQUEST_CROP:
                // A missing result or output, as when cropping is cancelled, ends the flow without
                // any callback.
                if (data == null || UCrop.getOutput(data) == null) {
                    return;
                }
                // 检查最大尺寸
                final Uri cropped = CROPPED_URI;
                // uCrop was given CROPPED_URI as its destination, so the size is read from there.
                final long croppedFileSize = FileUtils2.getFileSize(cropped);

                if (croppedFileSize > MAX_SIZE) {
                    // Quality is the limit as a percentage of the file size: a 4194304-byte file
                    // gives 2097152 * 100 / 4194304 = 50.
                    final int quality = (int) (MAX_SIZE * 100F / croppedFileSize);
                    compressImage(quality);
                    // Set by the compressImage call just above; an early return there leaves it
                    // false, so the flow goes on to report success.
                    if (compressFailed) {
                        if (callback != null) {
                            callback.onError(R.string.live_cover_tip);
                        }
                        return;
                    }
                }
                if (callback != null) {
                    // Called with CROPPED_URI whether or not compression ran.
                    callback.onPhotoSelected(cropped);
                }
                break;
        }
    }

    /**
     * 拍照获取封面
     */
    public static void capturePhoto(final Fragment fragment) {
        Intent intent = new Intent();
        // These grants let the camera app write the photo to the app's own Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //文件的路径可以通过传参的方式指定。这里用的是当前应用下的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, PHOTO_URI);
        fragment.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * 从相册获取封面
     */
    public static void pickFromAlbum(final Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * 图片裁剪
     */
    public static void cropImage(final Fragment fragment, final Uri uri) {
        // A JPEG under the limit is used as is, with no cropping.
        if (isJpeg(uri)) {
            if (FileUtils2.getFileSize(uri) < MAX_SIZE) {
                callback.onPhotoSelected(uri);
                return;
            } else {
                callback.onError(R.string.live_cover_tip);
            }
        }
        // Crops into CROPPED_URI with the cover ratio and caps the result at the cover width and
        // height.
        UCrop uCrop = UCrop.of(uri, CROPPED_URI)
                .withAspectRatio(coverSize.ratioX, coverSize.ratioY)
                .withMaxResultSize(coverSize.width, coverSize.height);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        uCrop.withOptions(options);
        fragment.startActivityForResult(uCrop.getIntent(fragment.requireContext()), REQUEST_CROP);
    }

    public static boolean isJpeg(@NonNull Uri uri) {
        final ContentResolver resolver = AppContextHolder.getInstance().getContext().getContentResolver();
        return TextUtils.equals(resolver.getType(uri), "image/jpeg");
    }

    /**
     * 对裁剪后的图片进行压缩
     *
     * @param quality 0-100,值越大越清晰
     */
    public static void compressImage(int quality) {
        // Reset first so a failure from an earlier call is not read as this call's result.
        compressFailed = false;
        if (quality <= 0 || quality >= 100) {
            return;
        }
        Context context = AppContextHolder.getInstance().getContext();
        ContentResolver resolver = context.getContentResolver();
        InputStream is = null;
        BufferedOutputStream bos = null;
        try {
            is = resolver.openInputStream(CROPPED_URI);
            // The whole image is decoded before the output is opened, because both use CROPPED_URI
            // and mode "rwt" truncates it.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            bos = new BufferedOutputStream(resolver.openOutputStream(CROPPED_URI, "rwt"));
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality - 1, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            compressFailed = true;
        } finally {
            // Both streams are closed in finally whether compression succeeded or not.
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(bos);
        }
    }
}
