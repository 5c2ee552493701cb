/*
 * Drives a single-photo screen: start shows the controls, a date title and the image, while share,
 * delete and album-info requests build summaries from the held Media and hand them to the view.
 * Deletion takes two steps: delete asks the view to confirm, then onDeleteConfirmed passes the
 * item to DataResource. That call's callback either launches an intent sender or, on completion,
 * returns an OK result and closes the screen. The isDeleting flag, shared by those two callbacks,
 * keeps the screen open while an intent sender is pending.
 */
package com.dorratec.zyplay.app.player;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.NonNull;

import album.AlbumInfo;

import com.dorratec.common.util.Devices;
import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.Media;
import com.dorratec.zyplay.app.data.db.entities.MediaInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import repository.DataResource;

public class PhotoPresenterImpl implements PlayerContract.PhotoPresenter {

    public boolean isDeleting = false;

    public PlayerContract.PhotoView view;
    public Media media;
    public DataResource dataResource;

    public PhotoPresenterImpl(PlayerContract.PhotoView photoView, Media media,
                              @NonNull DataResource dataResource) {
        this.media = Objects.requireNonNull(media);
        this.view = Objects.requireNonNull(photoView, "view == null");
        // The view receives this presenter during construction, so no separate setup call is
        // needed.
        this.view.setPresenter(this);
        this.dataResource = Objects.requireNonNull(dataResource);
    }

    @Override
    public void close() {
        view.close();
    }

    @Override
    public void share() {
        view.openPublish(buildMediaInfo());
    }

    /**
     * The name field holds the upper-cased file extension and stays unset when there is none; size
     * is the Size string, so width 4000 and height 3000 give "4000x3000".
     */
    public final AlbumInfo buildAlbumInfo() {
        AlbumInfo albumInfo = new AlbumInfo();
        albumInfo.date = TimeFormatter.format(media.modifiedData);
        albumInfo.device = Devices.getDeviceName();
        String extension = FileUtils2.getExtension(media.displayName);
        if (!TextUtils.isEmpty(extension)) {
            albumInfo.name = extension.toUpperCase();
        }
        albumInfo.size = new Size(media.width, media.height).toString();
        return albumInfo;
    }

    public final MediaInfo buildMediaInfo() {
        MediaInfo mediaInfo = new MediaInfo();
        // The uri string serves as the origin name.
        mediaInfo.setOriginName(media.uri.toString());
        mediaInfo.setCreateDate(media.modifiedData);
        mediaInfo.setDevice(Devices.getDeviceName());
        mediaInfo.setResolution(new Size(media.width, media.height).toString());
        return mediaInfo;
    }

    public String formatDate() {
        long millis = media.modifiedData;
        String pattern = ResourceUtils.getString(view.getNonNullContext(),
                R.string.player_date_format);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(millis);
    }

    @Override
    public void delete() {
        view.confirmDelete(buildMediaInfo());
    }

    @Override
    public void onDeleteConfirmed() {
        ArrayList<Media> deleted = new ArrayList<>();
        deleted.add(media);

        // Cleared before each delete so that an earlier request cannot suppress this request's
        // completion.
        isDeleting = false;
        dataResource.delete(deleted, new DataResource.Callback() {
            @Override
            public void onIntentRequired(Uri uri, IntentSender intentSender) {
                // Set when deletion needs an intent sender launched, so that a later onComplete
                // leaves the screen open.
                isDeleting = true;
                view.launchIntentSender(intentSender);
            }

            @Override
            public void onComplete() {
                if (!isDeleting) {
                    Intent data = new Intent();
                    // The result's action carries the deleted item's uri string.
                    data.setAction(media.uri.toString());
                    view.setResult(Activity.RESULT_OK, data);
                    view.close();
                }
            }
        });
    }

    @Override
    public void start() {
        view.showBottomControls();
        view.setTitle(formatDate());
        view.showPhoto(media.uri);
    }

    @Override
    public void release() {

    }

    @Override
    public void requestAlbumInfo() {
        view.showAlbumInfo(buildAlbumInfo());
    }
}
