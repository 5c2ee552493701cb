/*
 * Converts between a slider index and a font size with size = 8 + 2 × index, for the text sticker
 * under the timeline playhead. loadSize reads that sticker's stored size back into an index, and
 * changeSize writes a new size to it. Both give up on the sticker when findSelectedIndex returns
 * -1.
 */
package com.dorratec.editor.text.size;

import app.videoeditor.VideoEditManager;

import app.muxer.Logger;

import com.dorratec.common.util.DensityUtil;

import decoration.LabelDecoration;

import java.util.List;

public class TextSizePresenter implements TextSizeContract.Presenter {

    public static final String TAG = "TextSizePresenter";

    public static final int BASE_SIZE = 8;

    public static final int SIZE_STEP = 2;

    public VideoEditManager videoEditManager;

    public TextSizeContract.View2 view;

    public TextSizePresenter(TextSizeContract.View2 view, VideoEditManager videoEditManager) {

        this.view = view;
        this.videoEditManager = videoEditManager;
    }

    @Override
    public void loadSize() {
        int currentLabelIndex = findSelectedIndex();
        if (currentLabelIndex == -1) {
            // With no sticker at the playhead the view gets index 3, which the formula maps to 14.
            view.setTextSize(3);
            return;
        }

        LabelDecoration labelInfo = videoEditManager.getTextStickerList().get(currentLabelIndex);
        int labelSize = (int) labelInfo.getFontSize();
        // Integer division: a stored size of 20 gives (20 - 8) / 2 = 6, and 21 gives 6 as well.
        int index = (labelSize - BASE_SIZE) / SIZE_STEP;
        view.setTextSize(index);
        Logger.log(TAG,"getLabeSize: "+labelSize+","+index+","+index);
    }

    @Override
    public void changeSize(int index) {
        int labelIndex = findSelectedIndex();
        if (labelIndex == -1) {
            return;
        }

        int currentSize = BASE_SIZE + index * SIZE_STEP;
        Logger.log(TAG,"changeLabelSize: "+index+","+currentSize);
        LabelDecoration labelInfo = videoEditManager.getTextStickerList().get(labelIndex);
        // The decoration keeps the dp2px-converted value, while setTextStickerStyle below receives
        // the unconverted size.
        labelInfo.setFontSize(DensityUtil.dp2px(1.0f * currentSize));

        String fontPath = labelInfo.getFontPath();
        float fontSize = currentSize;
        videoEditManager.setTextStickerStyle(labelIndex,fontPath,fontSize);
    }

    public final int findSelectedIndex(){
        List<LabelDecoration> labelInfoList = videoEditManager.getTextStickerList();
        float currentTime = videoEditManager.getTimelineCurrentTime();
        int selectedIndex = -1;
        // Both ends of a sticker's span are inclusive, and with no break the last overlapping
        // sticker wins.
        for (int i = 0; i < labelInfoList.size(); i++) {
            if(labelInfoList.get(i).getAttachTime() <= currentTime &&
                    currentTime <= labelInfoList.get(i).getAttachTime() +labelInfoList.get(i).getPeriod()){

                selectedIndex = i;
            }
        }
        return selectedIndex;
    }
}
