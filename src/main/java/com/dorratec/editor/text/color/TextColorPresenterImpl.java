/*
 * Drives a text-color panel. It builds a palette of ARGB colors and applies the chosen color, or
 * an alpha-adjusted copy of it, to the text sticker under the timeline playhead. It also reflects
 * that sticker's color and transparency back to the view. Each sticker action first finds the
 * sticker with findCurrentIndex and stops when none spans the current time. selectedIndex is the
 * state that selectColor, changeTransparency and showColor share, and loadColors must run first
 * because colors stays null until it does.
 */
package com.dorratec.editor.text.color;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import app.decoration.sticker.LabelDecoration;
import app.videoeditor.VideoEditManager;

public class TextColorPresenterImpl implements TextColorContract.TextColorPresenter {
    public static final String TAG = "TextColorPresenter";
    public TextColorContract.TextColorView colorView;
    public VideoEditManager videoEditManager;
    /**
     * Null until loadColors runs; entries take on any alpha that changeTransparency writes until
     * the next loadColors.
     */
    public List<Integer> colors;
    /**
     * Index into colors of the chosen entry, set by selectColor and showColor and read by
     * changeTransparency; it is 0 before either sets it.
     */
    public int selectedIndex;

    public TextColorPresenterImpl(TextColorContract.TextColorView view, VideoEditManager manager) {
        this.colorView = view;
        this.videoEditManager = manager;
    }

    @Override
    public void loadColors() {
        // Rebuilds the palette, so any alpha that changeTransparency stored in it is dropped.
        fillDefaultColors();
        colorView.showColors(colors);
    }

    @Override
    public boolean selectColor(int index) {
        int currentIndex = findCurrentIndex();
        // With no sticker under the playhead the call reports failure and leaves the selection and
        // the view untouched.
        if (currentIndex == -1) {
            return false;
        }

        // Clears every highlighted item before recording the new index; nothing here tells the
        // view to highlight the new one.
        resetColorItems();
        selectedIndex = index;

        if (videoEditManager.getTextStickers() != null && videoEditManager.getTextStickers().size() > currentIndex) {
            videoEditManager.setStickerPosition(currentIndex, colors.get(index));
            colorView.showTransparencyText("0%");
        }

        return true;
    }

    @Override
    public void changeTransparency(int transparency) {
        int currentIndex = findCurrentIndex();
        if (currentIndex == -1) {
            return;
        }

        // 计算透明度对应的颜色值
        int alpha = 255 * (100 - transparency) / 100;
        int baseColor = colors.get(selectedIndex);
        // alpha is 255*(100-transparency)/100 with integer division, so 40% gives 153 (0x99) and
        // buildHexColor gives #99RRGGBB, which Color.parseColor reads as ARGB. The palette entry
        // is then overwritten, so this index keeps that alpha until loadColors runs.
        String color = buildHexColor(baseColor, alpha);

        // 更新UI显示
        colorView.showTransparencyText(transparency + "%");

        // 保存颜色
        colors.set(selectedIndex, Color.parseColor(color));

        // 应用颜色
        if (videoEditManager.getTextStickers() != null && videoEditManager.getTextStickers().size() > currentIndex) {
            videoEditManager.setStickerPosition(currentIndex, colors.get(selectedIndex));
        }
    }

    /**
     * Discards baseColor's own alpha and puts the given one first; baseColor 0xffff9200 with alpha
     * 153 gives #99FF9200. Two hex digits per channel hold for alpha 0–255, which transparency
     * 0–100 produces.
     */
    public final String buildHexColor(int baseColor, int alpha) {
        int r = (baseColor & 0x00ff0000) >> 16;
        int g = (baseColor & 0x0000ff00) >> 8;
        int b = (baseColor & 0x000000ff);
        return String.format("#%02X%02X%02X%02X", alpha, r, g, b);
    }

    // 查找当前时间所在的文字贴纸,找不到时返回 -1
    public final int findCurrentIndex() {
        List<LabelDecoration> stickers = videoEditManager.getTextStickers();
        float currentTime = videoEditManager.getTimelineCurrentTime();
        int targetIndex = -1;

        // Bounds are inclusive at both ends, and the loop keeps going after a hit, so the last
        // covering sticker wins: with stickers spanning 0–5 and 3–8, time 4 gives 1 and time 2
        // gives 0.
        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).getAttachTime() <= currentTime &&
                    currentTime <= stickers.get(i).getAttachTime() + stickers.get(i).getPeriod()) {
                targetIndex = i;
            }
        }

        return targetIndex;
    }

    public final void fillDefaultColors() {
        // Creates a new list of 20 fully opaque entries on each call.
        colors = new ArrayList<>();
        colors.add(Color.WHITE);
        colors.add(0xff747474);
        colors.add(Color.BLACK);
        colors.add(0xffffaada);
        colors.add(0xffff6578);
        colors.add(0xffff008f);
        colors.add(0xffff001f);
        colors.add(0xffffbf6a);
        colors.add(0xffff9200);
        colors.add(0xfffff5a5);
        colors.add(0xfffffe00);
        colors.add(0xffbbffa5);
        colors.add(0xff03ff00);
        colors.add(0xff199278);
        colors.add(0xff035623);
        colors.add(0xff0073ff);
        colors.add(0xff0900ff);
        colors.add(0xffd400ff);
        colors.add(0xff622893);
        colors.add(0xff932864);
    }

    public final void resetColorItems() {
        // Makes one deselect call per palette position, by index.
        for (int i = 0; i < colors.size(); i++) {
            colorView.deselectColorItem(i);
        }
    }

    @Override
    public void syncColor() {
        int index = findCurrentIndex();
        if (index == -1) {
            return;
        }
        LabelDecoration m = videoEditManager.getTextStickers().get(index);
        // The sticker's getAlignment() value is read as its ARGB color and matched against the
        // palette.
        showColor(m.getAlignment(), colors);
    }


    public void showColor(int color, List<Integer> colors) {
        // The unsigned shift keeps alpha in 0–255, so an opaque color gives 255 rather than a
        // negative value.
        int a = (0xff000000 & color) >>> 24;
        int r = (0x00ff0000 & color) >> 16;
        int g = (0x0000ff00 & color) >> 8;
        int b = (0x000000ff & color);
        // 按不含透明度的颜色匹配列表项
        String colorText = String.format("#%02X%02X%02X", r, g, b);
        // Alpha is left out of the match, so entries changed by changeTransparency still match.
        // With no match selectedIndex keeps its old value, and with several matches the last one
        // wins.
        for (int i = 0; i < colors.size(); i++) {
            r = (colors.get(i) & 0x00ff0000) >> 16;
            g = (colors.get(i) & 0x0000ff00) >> 8;
            b = (colors.get(i) & 0x000000ff);
            if (colorText.equals(String.format("#%02X%02X%02X", r, g, b))) {
                selectedIndex = i;
            }
        }
        colorView.selectColorItem(selectedIndex);
        // Turns alpha back into a percentage: 153 gives 102*100/255 = 40, and 255 gives 0,
        // matching the values changeTransparency sets.
        int temp = (255 - a) * 100 / 255;
        colorView.showTransparencyText(temp + "%");
        colorView.setTransparencyProgress(temp);
    }
}
