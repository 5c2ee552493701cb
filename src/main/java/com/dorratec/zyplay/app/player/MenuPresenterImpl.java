/*
 * Drives a menu-style player screen for one Media item. start shows the controls, puts the
 * formatted modification date in the title and hands the URI to the view. Each user action builds
 * a fresh snapshot of the item: an AlbumInfo for the info dialog, or a MediaInfo for the delete
 * confirmation or publishing. That snapshot is passed to the view. share hands the item to
 * MediaExporter.deleteMedia. Unless a system prompt is needed first, it then sets an OK result
 * carrying the URI and closes the screen.
 */
package com.dorratec.zyplay.app.player;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.NonNull;

import album.AlbumInfo;

import app.repository.MediaExporter;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.Media;
import com.dorratec.zyplay.app.data.db.entities.MediaInfo;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MenuPresenterImpl implements PlayerContract.MenuPresenter {
    public PlayerContract.MenuView view;
    public MediaExporter dataResource;
    public Media media;
    /**
     * Set when deleteMedia asks for a system prompt. It stops onComplete from setting the result
     * and closing while that prompt, launched through the view, is pending.
     */
    public boolean sharing = false;

    public MenuPresenterImpl(PlayerContract.MenuView view, Media media, @NonNull MediaExporter dataResource) {
        this.media = Objects.requireNonNull(media);
        this.view = Objects.requireNonNull(view, "view == null");
        this.view.setPresenter(this);
        this.dataResource = Objects.requireNonNull(dataResource);
    }

    /**
     * The name is the file name from displayName in upper case, and stays unset when that name is
     * empty. The size is Size.toString, e.g. "1920x1080" for a 1920 by 1080 item. The device is
     * the model of the phone running the app.
     */
    public final AlbumInfo buildAlbumInfo() {
        AlbumInfo albumInfo = new AlbumInfo(0);
        albumInfo.date = TimeUtil.formatTime(media.modifiedData);
        albumInfo.device = Build.MODEL;
        String fileName = FileUtils2.getFileName(media.displayName);
        if (!TextUtils.isEmpty(fileName)) {
            albumInfo.name = fileName.toUpperCase();
        }
        albumInfo.size = new Size(media.width, media.height).toString();
        return albumInfo;
    }

    /**
     * Stores the URI string as originName and modifiedData unchanged as the create date. No
     * duration is set here.
     */
    public final MediaInfo buildMediaInfo() {
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setOriginName(media.uri.toString());
        mediaInfo.setCreateDate(media.modifiedData);
        mediaInfo.setDevice(Build.MODEL);
        mediaInfo.setResolution(new Size(media.width, media.height).toString());
        return mediaInfo;
    }

    /**
     * Reads modifiedData as epoch milliseconds and formats it with the player_date_format pattern
     * in the default locale. start uses the result as the title.
     */
    public String formatDate() {
        long time = media.modifiedData;
        String pattern = ResourceUtil.getString(view.getNonNullContext(), R.string.player_date_format);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        String format = simpleDateFormat.format(time);
        return format;
    }

    @Override
    public void close() {
        view.close();
    }

    @Override
    public void showAlbumInfo() {
        view.showAlbumInfoDialog(buildAlbumInfo());
    }

    @Override
    public void requestDelete() {
        MediaInfo mediaInfo = buildMediaInfo();
        view.showDeleteConfirm(mediaInfo);
    }

    @Override
    public void publish() {
        MediaInfo mediaInfo = buildMediaInfo();
        view.publishWorks(mediaInfo);
    }

    @Override
    public void share() {
        ArrayList<Media> items = new ArrayList<>();
        items.add(media);
        // Reset on every call so that a prompt from an earlier attempt cannot suppress this
        // attempt's completion.
        sharing = false;
        dataResource.deleteMedia(items, new MediaExporter.IntentSenderCallback() {
            @Override
            public void onIntentSenderRequired(Uri uri, IntentSender intentSender) {
                // The system must confirm first, so the screen stays open and the view launches
                // the returned IntentSender.
                sharing = true;
                view.launchIntentSender(intentSender);
            }

            @Override
            public void onComplete() {
                // The result Intent carries the item's URI string as its action.
                if (!sharing) {
                    Intent intent = new Intent();
                    intent.setAction(media.uri.toString());
                    view.setResult(Activity.RESULT_OK, intent);
                    view.close();
                }
            }
        });
    }

    /**
     * Controls are shown before the title and URI are set. formatDate needs the view's context, so
     * the view must be attached.
     */
    @Override
    public void start() {
        view.showControlsWithMargin();
        view.setTitle(formatDate());
        view.setVideoUri(media.uri);
    }

    @Override
    public void release() {
    }
}
