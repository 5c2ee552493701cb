/*
 * Backs a font picker. createAdapter loads the font list from a JSON file and marks the font of
 * the text sticker under the playhead, or the first font when there is no such sticker or it has
 * no font name. It then scrolls the view to that font and wires item clicks. A click stores the
 * path in selectedPath and either writes it to that sticker through applyFont or asks the view for
 * a download prompt when no sticker spans the current time.
 */
package com.dorratec.editor.text.font;

import android.text.TextUtils;
import android.view.View;

import com.dorratec.common.util.gson.GsonUtils;

import java.util.List;

import adapter.TextFontAdapter;
import app.decoration.sticker.LabelDecoration;
import app.editor.util.Constants;
import app.videoeditor.VideoEditManager;

public class TextFontPresenterImpl implements TextFontContract.TextFontPresenter {
    public TextFontContract.TextFontView fontView;
    public VideoEditManager videoEditManager;
    public TextFontAdapter adapter;
    public List<TextFontBean> fonts;
    /**
     * Path most recently written to a sticker by applyFont.
     */
    public String appliedPath;
    /**
     * Path last clicked in the list; null until a click.
     */
    public String selectedPath;

    public TextFontPresenterImpl(TextFontContract.TextFontView view, VideoEditManager manager) {
        this.fontView = view;
        this.videoEditManager = manager;
    }

    @Override
    public TextFontAdapter createAdapter() {
        adapter = new TextFontAdapter();

        TextFontFactory factory = GsonUtils.fromJsonFile(Constants.FONT_JSON, TextFontFactory.class, true);
        // When parsing yields null, the adapter is returned with no data or click listener, and
        // fonts stays null.
        if (factory == null) {
            return adapter;
        }

        fonts = factory.getFont();

        String currentFont = null;
        int index = findCurrentIndex();
        if (index != -1) currentFont = videoEditManager.getTextStickers().get(index).getFontName();
        // At most one font is marked: the first when currentFont is null or empty, otherwise the
        // first whose path equals it. A name that matches nothing marks none.
        for (TextFontBean font : fonts) {
            if (TextUtils.isEmpty(currentFont)) {
                font.setFontSelected(true);
                break;
            }
            if (font.getTextFontPath().equals(currentFont)) {
                font.setFontSelected(true);
                break;
            }
        }

        adapter.setData(fonts);
        fontView.moveToPosition(findSelectedPosition());

        adapter.setOnItemClickListener((view, textFontPath) -> onFontSelected(view, textFontPath));

        return adapter;
    }

    private void onFontSelected(View view, String textFontPath) {
        selectedPath = textFontPath;
        int currentIndex = findCurrentIndex();
        if (currentIndex == -1) {
            fontView.showDownloadPrompt();
        } else {
            applyFont();
        }
    }

    @Override
    public void applyFont() {
        int index = findCurrentIndex();
        if (index == -1) {
            return;
        }

        // Both branches write selectedPath to the sticker under the playhead, keeping its own font
        // size, and record it as applied.
        if ((selectedPath == null && appliedPath == null) ||
                (selectedPath != null && selectedPath.equals(appliedPath))) {
            videoEditManager.setStickerAlpha(index, selectedPath,
                    videoEditManager.getTextStickers().get(index).getFontSize());
            appliedPath = selectedPath;
        } else {
            videoEditManager.setStickerAlpha(index, selectedPath,
                    videoEditManager.getTextStickers().get(index).getFontSize());
            appliedPath = selectedPath;
        }
    }

    @Override
    public void clearSelection() {
        List<TextFontBean> data = adapter.getData();
        if (adapter != null && data != null) {
            for (TextFontBean per : data) {
                per.setFontSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final int findSelectedPosition() {
        // Falls back to position 0 when no font is marked, so the view scrolls to the top.
        for (int i = 0; i < fonts.size(); i++) {
            if (fonts.get(i).isFontSelected()) {
                return i;
            }
        }
        return 0;
    }

    // 查找当前时间所在的文字贴纸,找不到时返回 -1
    public final int findCurrentIndex() {
        List<LabelDecoration> stickers = videoEditManager.getTextStickers();
        float currentTime = videoEditManager.getTimelineCurrentTime();
        int targetIndex = -1;

        // Bounds are inclusive, and of overlapping stickers the highest index wins; with spans 0–5
        // and 3–8, time 4 gives 1.
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).getAttachTime() <= currentTime &&
                    currentTime <= stickers.get(i).getAttachTime() + stickers.get(i).getPeriod()) {
                targetIndex = i;
            }
        }

        return targetIndex;
    }
}
