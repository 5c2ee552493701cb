/*
 * Converts between a slider progress value and the font size of the text label shown at the
 * timeline's current time. changeSize maps progress to a size and writes it to that label and to
 * the edit manager. loadSize reverses the mapping and pushes the progress to the view. Both find
 * the label through findCurrentIndex.
 */
package com.dorratec.editor.text.size;

import com.dorratec.common.util.DensityUtil;

import java.util.List;

import app.util.Logger;

import app.videoeditor.VideoEditManager;

import app.decoration.sticker.LabelDecoration;

public class TextSizePresenterImpl implements TextSizeContract.TextSizePresenter {

    public static final String TAG = "TextSizePresenter";
    public TextSizeContract.TextSizeView view;

    public VideoEditManager editManager;

    /**
     * 标签大小缩放因子
     */
    public static final int SIZE_SCALE = 2;
    /**
     * 标签大小基准值，即比该值大的进行缩放
     */
    public static final int BASE_SIZE = 8;

    public TextSizePresenterImpl(TextSizeContract.TextSizeView mView,
            VideoEditManager mEditManager) {
        this.view = mView;
        this.editManager = mEditManager;

    }

    /**
     * 改变标签大小
     */
    @Override
    public void changeSize(int newSize) {

        int index = findCurrentIndex();
        if (index == -1) {
            return;
        }

        // The literal 8 equals BASE_SIZE, so loadSize can invert this. Example: progress 5 gives 5
        // * 2 + 8 = 18.
        int size = newSize * SIZE_SCALE + 8;
        Logger.debug(TAG, "changeLabelSize: " + newSize + "," + size);

        LabelDecoration decoration = editManager.getTextStickers().get(index);
        // The label stores the size converted from dp to px, while the edit manager below gets the
        // unconverted value.
        decoration.setFontSize(DensityUtil.dpToPx((float) size));
        String fontPath = decoration.getFontName();
        editManager.setStickerAlpha(index, fontPath, (float) size);
    }

    /**
     * 从编辑管理器中获取标签大小，换算为进度后显示
     */
    @Override
    public void loadSize() {

        int index = findCurrentIndex();
        if (index == -1) {
            // With no label covering the current time, the view still gets progress 3 as a
            // default.
            view.showTextSize(3);
            return;
        }

        int size = (int) editManager.getTextStickers().get(index).getFontSize();

        // Integer division truncates. Size 19 gives (19 - 8) / 2 = 5, and sizes below 8 give zero
        // or negative progress.
        int progress = (int) (size - BASE_SIZE) / SIZE_SCALE;

        view.showTextSize(progress);

        Logger.debug(TAG, "getLabeSize: " + size + "," + progress + "," + progress);

    }

    /**
     * Returns the index of the last label whose span from attach time to attach time plus period
     * contains the current time, both ends inclusive, or -1 if none. The loop does not break, so
     * later entries win on overlap.
     */
    public final int findCurrentIndex() {
        int index = -1;

        final List<LabelDecoration> items = editManager.getTextStickers();
        float currentTime = editManager.getTimelineCurrentTime();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAttachTime() <= currentTime &&
                    (items.get(i).getAttachTime() + items.get(i).getPeriod()) >= currentTime) {
                index = i;
            }
        }
        return index;
    }
}
