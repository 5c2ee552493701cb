/*
 * Takes photo data from the camera and shows it in a SportDialogFragment. The bytes are decoded to
 * a bitmap on the calling thread. Then, on the UI thread, the bitmap goes to the fragment's
 * adapter for the last list position, the list scrolls there and the placeholder is updated.
 * Nothing happens once the fragment has no activity.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.parameter.ByteData;
import app.parameter.CameraParamObservable;

public class PhotoCallback implements CameraParamObservable.Callback<ByteData> {
    public final SportDialogFragment fragment;

    public PhotoCallback(SportDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoReceived(ByteData value, int msgId) {
        Activity activity = fragment.getActivity();
        if (activity == null) return;
        Bitmap bitmap =
                BitmapFactory.decodeByteArray(value.getData(), 0, value.getData().length);
        activity.runOnUiThread(() -> {
            fragment.adapter.j(fragment.photos.size() - 1, bitmap);
            fragment.recyclerView.scrollToPosition(fragment.photos.size() - 1);
            fragment.updatePlaceholder();
        });
    }
}
