/*
 * Drives the text color panel for the text sticker that covers the timeline's current time. It
 * keeps a palette list and a selected index. Clicks and slider changes rewrite that palette
 * entry's alpha and send the color to reorderStickers for the active segment. syncColorFromSegment
 * matches the segment's RGB to a palette entry and shows its transparency. loadColors must run
 * before the other calls, since they read colors.
 */
package com.dorratec.editor.text.color;

import decoration.LabelDecoration;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import app.videoeditor.VideoEditManager;

/**
 * 文字颜色Presenter
 */
public class TextColorPresenter implements TextColorContract.ColorPresenter {

    public final static String TAG = "TextColorPresenter";

    public TextColorContract.ColorView view;

    public VideoEditManager videoEditManager;

    /**
     * Palette as ARGB ints. changeTransparency overwrites an entry's alpha in place, so entries
     * can drift from their initial values.
     */
    public List<Integer> colors;

    /**
     * Index into colors. It starts at 0 and is changed only by onColorClicked and highlightColor.
     */
    public int selectedIndex;

    public TextColorPresenter(TextColorContract.ColorView mView, VideoEditManager videoEditManager) {
        this.view = mView;
        this.videoEditManager = videoEditManager;

    }

    @Override
    public void syncColorFromSegment() {
        int index = findCurrentSegmentIndex();
        if (index == -1) {
            return;
        }
        List<LabelDecoration> labelSegmentList = videoEditManager.getTextStickerList();
        LabelDecoration labelSegment = labelSegmentList.get(index);
        highlightColor(labelSegment.getTextColor(),colors);
    }

    /**
     * 加载颜色列表
     */
    @Override
    public void loadColors() {
        initColors();
        view.showColors(colors);
    }

    /**
     * color onclick;
     */
    @Override
    public boolean onColorClicked(int positon) {
        int index = findCurrentSegmentIndex();
        if (index == -1) {
            return false;
        }
        // Every item is unselected before the view marks the clicked one, so only one item shows
        // as selected.
        resetAllColorItems();
        selectedIndex = positon;
        List<LabelDecoration> labelSegmentList = videoEditManager.getTextStickerList();
        if (labelSegmentList != null && labelSegmentList.size() > index) {
            // Sends the clicked palette color, with whatever alpha it currently holds, to the
            // segment. The text resets to 0%, and the fragment then calls changeTransparency with
            // the slider value.
            videoEditManager.reorderStickers(index,colors.get(positon));
            view.showTransparencyText("0%");
        }
        return true;
    }

    /**
     * 根据转化的颜色拼接color的字符串，更改其透明度，并且更改颜色
     */
    @Override
    public void changeTransparency(int transparency) {
        int index = findCurrentSegmentIndex();
        if (index == -1) {
            return;
        }
        // Turns a transparency percentage into an alpha byte. 0 gives 255, 100 gives 0, and 30
        // gives 70*255/100 = 178 with integer division.
        int chransparency = (100 - transparency) * 255 / 100;
        int currentColor = colors.get(selectedIndex);
        // The color is rebuilt as an #AARRGGBB string and parsed back, so the new alpha replaces
        // the old one.
        String colorStr = formatArgb(currentColor,chransparency);
        view.showTransparencyText(transparency + "%");
        colors.set(selectedIndex, Color.parseColor(colorStr));
        List<LabelDecoration> labelSegmentList = videoEditManager.getTextStickerList();
        if (labelSegmentList != null && labelSegmentList.size() > index) {
            videoEditManager.reorderStickers(index,colors.get(selectedIndex));
        }
    }

    /**
     * 根据color以及透明度转化为String
     */
    public final String formatArgb(int color, int chransparency) {
        // The input's alpha is dropped and only the RGB bytes are kept. For example, 0xffff9200
        // with alpha 178 gives #B2FF9200.
        int red    = (color & 0xFF0000) >> 16;
        int green  = (color & 0x00FF00) >> 8;
        int blue   = color & 0x0000FF;
        return String.format("#%02X%02X%02X%02X", chransparency, red, green, blue);
    }


    /**
     * 找到当前时间段里找到对应的label
     */
    public final int findCurrentSegmentIndex() {
        List<LabelDecoration> labelSegmentList = videoEditManager.getTextStickerList();
        float currentTime = videoEditManager.getTimelineCurrentTime();
        int index = -1;
        // Both ends of [attachTime, attachTime + period] are inclusive. When several segments
        // cover the time, the last one in the list wins, because later matches overwrite index.
        for (int i = 0 ; i < labelSegmentList.size() ; i++) {
            if (labelSegmentList.get(i).getAttachTime() <= currentTime &&
                    currentTime <= labelSegmentList.get(i).getAttachTime() + labelSegmentList.get(i).getPeriod()) {
                index = i;
            }
        }
        return index;
    }

    /**
     * 初始化颜色列表
     */
    public final void initColors(){
        // Building a fresh list discards any alpha edits made earlier.
        colors = new ArrayList<>();
        colors.add(0xffffffff);
        colors.add(0xff747474);
        colors.add(0xff000000);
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

    /**
     * 取消所有颜色的选择
     */
    public final void resetAllColorItems() {
        for (int i = 0 ; i < colors.size() ; i++) {
            view.unselectColorItem(i);
        }
    }

    /**
     * 根据传入的颜色选中对应的颜色item并显示其透明度
     */
    public void highlightColor(int color,List<Integer> mColors) {
        // The unsigned shift keeps alpha in 0..255 even for opaque colors, whose sign bit is set.
        int chransparency = (color & 0xff000000) >>> 24;
        int red    = (color & 0x00FF0000) >> 16;
        int green  = (color & 0x0000FF00) >> 8;
        int blue   = color & 0x000000FF;
        String VColor = String.format("#%02X%02X%02X", red, green, blue);
        // Compares only RGB, so a palette entry matches regardless of its alpha. With duplicates
        // the last match wins. With no match, selectedIndex keeps its previous value.
        for (int i = 0 ; i < mColors.size() ; i++) {
            red    = (mColors.get(i) & 0x00FF0000) >> 16;
            green  = (mColors.get(i) & 0x0000FF00) >> 8;
            blue   = mColors.get(i) & 0x000000FF;
            String pColor = String.format("#%02X%02X%02X", red, green, blue);
            if (VColor.equals(pColor)) {
                selectedIndex = i;
            }
        }
        view.selectColorItem(selectedIndex);
        // Inverse of changeTransparency. Alpha 255 gives 0%, and alpha 178 gives 77*100/255 = 30%.
        chransparency = (255 - chransparency) * 100 / 255;
        view.showTransparencyText(chransparency + "%");
        view.showTransparency(chransparency);
    }
}
