/*
 * Manages the font choice for the text sticker that covers the timeline's current time.
 * createAdapter loads the font list from a JSON file and marks the font the active segment uses.
 * It scrolls the view there and wires item clicks. A click stores a font path in selectedFontPath.
 * If a segment is active, the path is applied through setTextStickerStyle and the segment keeps
 * its font size. Otherwise the view is told that no segment is active. appliedFontPath remembers
 * the last path applied.
 */
package com.dorratec.editor.text.font;

import decoration.LabelDecoration;

import android.text.TextUtils;

import com.dorratec.common.util.gson.GsonUtils;

import java.util.List;

import editor.template.EditorConstants;

import app.videoeditor.VideoEditManager;

import fontpicker.FontListAdapter;

public class TextFontPresenter implements TextFontContract.FontPresenter {

    public TextFontContract.FontView view;

    public VideoEditManager videoEditManager;

    public FontListAdapter fontAdapter;

    public List<TextFontBean> fonts;

    /**
     * Set by item clicks and null until the first click.
     */
    public String selectedFontPath;
    public String appliedFontPath;
    public TextFontPresenter(TextFontContract.FontView mView, VideoEditManager editData) {
        this.view = mView;
        this.videoEditManager = editData;

    }

    @Override
    public FontListAdapter createAdapter() {
        //初始化
        fontAdapter = new FontListAdapter();
        // If loading fails, an empty adapter is returned and fonts stays null.
        TextFontFactory textFontFactory = (TextFontFactory) GsonUtils.loadJsonFile(EditorConstants.FONT_JSON, TextFontFactory.class,true);
        if(textFontFactory == null){
            return fontAdapter;
        }
        fonts = textFontFactory.getFont();

        int index = findCurrentSegmentIndex();

        String currentFontPath = null;
        if (index != -1) {
            List<LabelDecoration> labelSegmentList = videoEditManager.getTextStickerList();
            LabelDecoration labelSegment = labelSegmentList.get(index);
            currentFontPath = labelSegment.getFontPath();
        }
        // At most one font is marked. With no segment or an empty font path, the first font is
        // marked. Otherwise the first font whose path equals the segment's is marked. If none
        // matches, nothing is marked and findSelectedFontIndex falls back to 0.
        for (TextFontBean textFontBean : fonts) {
            if (TextUtils.isEmpty(currentFontPath)) {
                textFontBean.setFontSelected(true);
                break;
            }
            if(textFontBean.getTextFontPath().equals(currentFontPath)){
                textFontBean.setFontSelected(true);
                break;
            }
        }
        fontAdapter.setFontBeans(fonts);
        // Runs while the adapter is being created, so the view's layout manager must already be
        // set.
        view.moveToPosition(findSelectedFontIndex());
        fontAdapter.setItemClickListener((view, pos) -> {
            // The listener's second value is stored directly as the selected font path.
            selectedFontPath = pos;
            if (findCurrentSegmentIndex() == -1) {
                this.view.setPageState();
            } else {
                applyFont();
            }
        });
        return fontAdapter;
    }

    /**
     * Returns 0 both when no font is marked and when the first font is marked.
     */
    public final int findSelectedFontIndex() {
        for (int i = 0 ; i < fonts.size() ; i++) {
            if (fonts.get(i).isFontSelected()){
                return i;
            }
        }
        return 0;
    }

    @Override
    public void applyFont() {
        int index = findCurrentSegmentIndex();
        if (index == -1) {
            //说明找不到
            return;
        }
        // Both branches make the same call, so the font is reapplied even when it equals the last
        // applied path. A null selectedFontPath is passed through as is.
        if ((selectedFontPath == null && appliedFontPath == null) ||
                (selectedFontPath != null && selectedFontPath.equals(appliedFontPath))) {
            videoEditManager.setTextStickerStyle(index,selectedFontPath,videoEditManager.getTextStickerList().get(index).getFontSize());
            appliedFontPath = selectedFontPath;
            return;
        }
        videoEditManager.setTextStickerStyle(index,selectedFontPath,videoEditManager.getTextStickerList().get(index).getFontSize());
        appliedFontPath = selectedFontPath;
    }

    /**
     * 找到当前时间段里找到对应的label
     */
    public final int findCurrentSegmentIndex() {
        List<LabelDecoration> labelSegmentList = videoEditManager.getTextStickerList();
        float currentTime =  videoEditManager.getTimelineCurrentTime();
        int index = -1;
        // Same time test as the color presenter: the range is inclusive at both ends, and the last
        // covering segment wins.
        for (int i = 0 ; i < labelSegmentList.size() ; i++) {
            if (labelSegmentList.get(i).getAttachTime() <= currentTime &&
                    currentTime <= labelSegmentList.get(i).getAttachTime() + labelSegmentList.get(i).getPeriod()) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public void clearSelection() {
        // fontAdapter is dereferenced here, so createAdapter must have run first.
        List<TextFontBean> fontBeans = fontAdapter.getFontBeans();
        if (fontAdapter != null && fontBeans != null) {
            for (TextFontBean textFontBean : fontBeans) {
                textFontBean.setFontSelected(false);
            }
            // Redraws every item so the cleared flags show.
            fontAdapter.notifyDataSetChanged();
        }
    }
}
