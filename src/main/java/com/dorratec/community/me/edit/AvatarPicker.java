/*
 * Runs the avatar capture flow. It opens the gallery picker or the camera, sends the chosen or
 * captured image to the UCrop screen for a square crop, and passes the cropped image URI to a
 * registered listener. One shared instance builds two file URIs on first use under the app's
 * private "Avatar" directory and keeps them, so the camera output and the crop target stay the
 * same across steps. The host activity must forward its results here for every code that
 * isPickerRequest accepts.
 */
package com.dorratec.community.me.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.yalantis.ucrop.UCrop;
import com.dorratec.common.util.FileUtils2;

import appcontext.AppContextHolder;

import java.io.File;

public class AvatarPicker {

    public interface OnCroppedListener {
        void onCropped(Uri uri);
    }

    /**
     * Camera output location. It is built once by getPhotoUri and reused, so the result handler
     * crops the same file the camera was told to write.
     */
    public Uri photoUri;
    public Uri croppedUri;
    public OnCroppedListener listener;

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_PICK = 2;

    /**
     * Volatile so that the instance published by the double-checked locking in getInstance is seen
     * fully built by other threads.
     */
    public static volatile AvatarPicker instance;

    public AvatarPicker() {
    }

    public AvatarPicker(int unused) {
    }

    public static AvatarPicker getInstance() {
        if (instance == null) {
            synchronized (AvatarPicker.class) {
                if (instance == null) {
                    // The int argument is ignored; it only selects the second constructor.
                    instance = new AvatarPicker(0);
                }
            }
        }
        return instance;
    }

    // 69 is the request code of the crop screen
    public static boolean isPickerRequest(int requestCode) {
        // Lets the host route only these three codes here; any other code is left for the host to
        // handle.
        return REQUEST_CAMERA == requestCode || REQUEST_PICK == requestCode || 69 == requestCode;
    }

    /**
     * Sets up UCrop for a 1:1 aspect ratio, a result of at most 300x300 pixels, JPEG output and no
     * bottom controls. UCrop then starts its own activity for a result, which comes back through
     * the host's onActivityResult with the crop request code.
     */
    public final void startCrop(Activity activity, Uri source, Uri targetFile) {
        UCrop uCrop = UCrop.of(source, targetFile);
        uCrop.withAspectRatio(1.0F, 1.0F);
        uCrop.withMaxResultSize(300, 300);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true);
        uCrop.withOptions(options);
        uCrop.start(activity);
    }

    public final String getAvatarDir(Context context) {
        // Resolves to <filesDir>/Avatar. FileUtils2.ensureDir is called on it before the path is
        // handed out for file names.
        String path = context.getFilesDir() + File.separator + "Avatar";
        FileUtils2.ensureDir(path);
        return path;
    }

    public final Uri getPhotoUri() {
        if (photoUri == null) {
            // Uses the app-wide context from AppContextHolder, not an activity, so the URI can be
            // built before any activity is involved and is then cached.
            Context context = AppContextHolder.getInstance().getContext();
            String path = getAvatarDir(context) + File.separator + "photo.jpg";
            photoUri = FileUtils2.toUri(context, path);
        }

        return photoUri;
    }

    public final Uri getCroppedUri() {
        if (croppedUri == null) {
            Context context = AppContextHolder.getInstance().getContext();
            String path = getAvatarDir(context) + File.separator + "croppedPhoto.jpg";
            croppedUri = FileUtils2.toUri(context, path);
        }

        return croppedUri;
    }

    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return early, so the listener is not called and no crop
        // starts.
        if (act == null || resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PICK:
                // The picked content URI is cropped straight into the shared cropped-photo file.
                startCrop(act, data.getData(), getCroppedUri());
                break;

            case REQUEST_CAMERA:
                // The camera was given getPhotoUri() as EXTRA_OUTPUT, so that same file is the
                // crop source.
                startCrop(act, getPhotoUri(), getCroppedUri());
                break;

            case 69:
                if (data == null) {
                    return;
                }

                // UCrop returns the cropped file's URI under this extra key, and it is handed to
                // whoever registered through setListener.
                Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                listener.onCropped(resultUri);
                break;
        }
    }

    public void setListener(OnCroppedListener listener) {
        this.listener = listener;
    }

    public void pickFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // If no activity can handle the pick intent, nothing is launched and no result or callback
        // follows.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_PICK);
        }
    }

    public void captureFromCamera(Activity activity) {
        Intent intent = new Intent();
        // These grants let the camera app read and write the app's photo URI passed in
        // EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoUri());
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }
}
