/*
 * Declares the sticker picker's view, which scrolls the list, marks the GIF or static tab and
 * supplies assets, and the presenter that builds and filters that list.
 */
package com.dorratec.editor.text.sticker;

import android.content.res.AssetManager;

import app.sticker.StickerAdapter;

public interface StickerContract {
    interface View2 {

        void moveToPosition(int selectedStickerIndex);

        void updateTabSelection(boolean isGif);

        AssetManager getAssetManager();
    }

    interface Presenter {
        StickerAdapter createAdapter();
        void showGifStickers();

        void showStickers();

        void deselectSticker(Sticker sticker);
    }
}
