/*
 * Turns one MediaInfo into display strings for the media-info view. Size, creation date and device
 * are each filled into a string resource using the view's context. The MediaInfo is stored under
 * the key "MediaInfo" by saveState and read back by restoreState. start and release do nothing.
 */
package com.dorratec.zyplay.app.player;

import android.os.Bundle;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.MediaInfo;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MediaInfoPresenterImpl implements MediaInfoContract.MediaInfoPresenter {
    public MediaInfo info;
    public MediaInfoContract.MediaInfoView view;

    public MediaInfoPresenterImpl(MediaInfo info, MediaInfoContract.MediaInfoView view) {
        this.info = Objects.requireNonNull(info, "mediaInfo == null");
        this.view = Objects.requireNonNull(view, "view == null");
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putParcelable("MediaInfo", info);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // A null Bundle, as on a first creation, keeps the MediaInfo passed to the constructor.
        if (savedInstanceState != null) {
            info = savedInstanceState.getParcelable("MediaInfo");
        }
    }

    @Override
    public String getSize() {
        // Returns null when no resolution is set. Otherwise the resolution text is filled into the
        // info_size string resource.
        String resolution = info.getResolution();
        if (resolution != null) {
            return ResourceUtil.formatString(view.getNonNullContext(), R.string.info_size, info.getResolution());
        }
        return null;
    }

    @Override
    public String getDateText() {
        // A create date of 0 counts as unset and yields null. Any other value is read as epoch
        // milliseconds, formatted with the player_date_format pattern in the default locale, then
        // wrapped in info_date.
        if (info.getCreateDate() != 0L) {
            long addTime = info.getCreateDate();
            String pattern = ResourceUtil.getString(view.getNonNullContext(), R.string.player_date_format);
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            String text = format.format(addTime);
            return ResourceUtil.formatString(view.getNonNullContext(), R.string.info_date, text);
        }
        return null;
    }

    @Override
    public String getDeviceText() {
        String device = info.getDevice();
        if (device != null) {
            return ResourceUtil.formatString(view.getNonNullContext(), R.string.info_device, info.getDevice());
        }
        return null;
    }

    @Override
    public void start() {
    }

    @Override
    public void release() {
    }
}
