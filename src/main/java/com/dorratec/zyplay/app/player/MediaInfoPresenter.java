/*
 * Turns a MediaInfo record into display strings for its view, inserting each field into a string
 * resource template and returning null when the field is absent. The record comes from the
 * constructor; saveState writes it to a Bundle and restoreState reads it back, so a recreated
 * screen shows the same record. The start and release hooks do nothing.
 */
package com.dorratec.zyplay.app.player;

import android.os.Bundle;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.MediaInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public class MediaInfoPresenter implements InfoContract.InfoPresenter {

    public InfoContract.InfoView view;
    public MediaInfo mediaInfo;

    public MediaInfoPresenter(MediaInfo mediaInfo, InfoContract.InfoView view) {
        this.mediaInfo = Objects.requireNonNull(mediaInfo, "mediaInfo == null");
        this.view = Objects.requireNonNull(view, "view == null");
    }

    @Override
    public void saveState(Bundle outState) {
        // The key must match the one read in restoreState.
        outState.putParcelable("MediaInfo", mediaInfo);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the record passed to the constructor is kept.
        if (savedInstanceState != null) {
            mediaInfo = savedInstanceState.getParcelable("MediaInfo");
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

    @Override
    public String getDateText() {
        String formattedDate = null;
        // A create date of 0 is treated as unknown, so the method returns null.
        if (mediaInfo.getCreateDate() != 0) {
            String pattern = ResourceUtils.getString(view.getNonNullContext(),
                    R.string.player_date_format);
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // The timestamp is first formatted with the resource pattern in the default locale,
            // then inserted into the info_date template.
            String dateStr = format.format(mediaInfo.getCreateDate());
            formattedDate = ResourceUtils.getFormattedString(view.getNonNullContext(),
                    R.string.info_date, dateStr);
        }
        return formattedDate;
    }

    @Override
    public String getDeviceText() {
        if (mediaInfo.getDevice() != null) {
            return ResourceUtils.getFormattedString(view.getNonNullContext(),
                    R.string.info_device, mediaInfo.getDevice());
        }
        return null;
    }

    @Override
    public String getSize() {
        if (mediaInfo.getResolution() != null) {
            return ResourceUtils.getFormattedString(view.getNonNullContext(),
                    R.string.info_size, mediaInfo.getResolution());
        }
        return null;
    }
}
