/*
 * Gson target for the sticker JSON config; its single field holds the parsed list that
 * createAdapter reads.
 */
package com.dorratec.editor.text.sticker;

import java.util.List;

/**
 * 贴纸列表的 JSON 配置实体
 */

public class StickerFactory {

    private List<Sticker> stickerList;

    public List<Sticker> getStickerList() {
        return stickerList;
    }

    public StickerFactory setStickerList(List<Sticker> stickerList) {
        this.stickerList = stickerList;
        return this;
    }
}
