/*
 * Wraps one entry of a sectioned album list for the list adapter: either a header with text, or an
 * item with album data, told apart by isHeader.
 */
package com.dorratec.zyplay.app.cam.album.data;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class CamAlbumSection extends JSectionEntity {
    public boolean header;
    public String headerText;
    public CamAlbumData data;

    /**
     * The item constructor leaves header false and headerText null, so the adapter treats the
     * entry as an item.
     */
    public CamAlbumSection(CamAlbumData data) {
        this.data = data;
    }

    public CamAlbumSection(boolean isHeader, String name) {
        this.header = isHeader;
        this.headerText = name;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    public CamAlbumData getData() {
        return data;
    }

    public String getHeaderText() {
        return headerText;
    }
}
