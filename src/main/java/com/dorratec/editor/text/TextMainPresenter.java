/*
 * Manages text labels through VideoEditManager, always acting on the label that covers the current
 * timeline time as found by findCurrentLabelIndex. A label whose bold flag is true is treated as
 * an unedited placeholder: addLabel creates one with the flag set, showLabelInput opens the dialog
 * blank for it, saveLabelText clears the flag once text is entered, and removeEmptyLabel deletes
 * it. The lock methods activate or deactivate text labels and stickers in the manager.
 */
package com.dorratec.editor.text;

import decoration.LabelDecoration;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import app.videoeditor.VideoEditManager;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;

import java.util.List;

/**
 * 文字编辑界面presenter
 */
public class TextMainPresenter implements TextEditContract.Presenter {

    public static final String TAG = "TextMainPresenter";

    public TextEditContract.View2 view;
    public VideoEditManager videoEditManager;
    /**
     * Last dialog opened by showLabelInput; closeLabelInput acts on it and does nothing before the
     * first one is shown.
     */
    public InputEditFragmentDialog inputDialog;

    public TextMainPresenter(TextEditContract.View2 view, VideoEditManager videoEditManager) {
        this.view = view;
        this.videoEditManager = videoEditManager;
    }

    // 显示当前文字编辑弹框，同时将原显示内容加载到弹框中
    @Override
    public void showLabelInput(FragmentManager fm) {

        // No label at the playhead means there is nothing to edit, so no dialog opens.
        int currentIndex = findCurrentLabelIndex();
        if (currentIndex == -1) {
            return;
        }
        List<LabelDecoration> list = videoEditManager.getTextStickerList();
        LabelDecoration label = list.get(currentIndex);

        // A placeholder opens with an empty field instead of its default text.
        String text = label.isBold() ?"":label.getText();
        inputDialog = InputEditFragmentDialog.newInstance(text);
        inputDialog.showDialog(fm);
        // 设置文本输入监听
        inputDialog.setListener(input -> {
            saveLabelText(input);
        });
    }

    // 关闭输入对话框
    @Override
    public void closeLabelInput() {
        if (null == inputDialog) return;
        inputDialog.closeDialog();
    }

    /**
     * 设置字幕是否可用
     *
     * @param lockText true：禁用，false：解禁用
     */
    @Override
    public void setTextLocked(boolean lockText) {
        if (null == videoEditManager) return;
        if (lockText) {
            videoEditManager.deactivateTextStickers();
        } else {
            videoEditManager.activateTextStickers();
        }
    }

    /**
     * 设置贴纸是否可用
     *
     * @param lockSticker true：禁用，false：解禁用
     */
    @Override
    public void setStickerLocked(boolean lockSticker) {
        if (null == videoEditManager) return;
        if (lockSticker) {
            videoEditManager.deactivateStickers();
        } else {
            videoEditManager.activateStickers();
        }
    }

    // 添加新字幕
    @Override
    public void addLabel() {
        int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");
        float DEFAULT_TEXT_SIZE = 14f;

        int currentIndex = findCurrentLabelIndex();
        // An existing label covering the playhead blocks a new one, so each playhead position gets
        // at most one new label.
        if (currentIndex != -1) return;

        // The duration is capped at 3 and shortened so the label ends before the next one, see
        // calcNearestGap.
        float period = calcNearestGap();
        String text = ResourceUtil.getString(view.getNonNullContext(), R.string.edit_text_origin);
        LabelDecoration label = new LabelDecoration(null, text, "", DEFAULT_TEXT_SIZE, 200, DEFAULT_TEXT_COLOR, null, null, null, period);
        // Marks the label as a placeholder until saveLabelText clears the flag.
        label.bold = true;
        view.onNewLabel(label);

    }

    @Override
    public boolean removeEmptyLabel() {
        int currentIndex = findCurrentLabelIndex();
        if (currentIndex != -1) {
            LabelDecoration labelBen = videoEditManager.getTextStickerList().get(currentIndex);
            if (labelBen.isBold()) {
                videoEditManager.removeTextSticker(currentIndex);
                return true;
            }
        }

        return false;
    }

    /**
     * 计算场景中字幕的最小间隔，用来设定新添加的字幕的时长
     */
    public final float calcNearestGap() {
        // Index 0 is read as the earliest label and the last index as the latest, so the list is
        // expected in attach-time order. Example: a label at 0 lasting 2, the next at 4, current 3
        // gives 4 - 3 = 1, while a current time inside a label keeps 3.
        List<LabelDecoration> labels = videoEditManager.getTextStickerList();
        float DEFAULT_PERIOD = 3;
        float gap = DEFAULT_PERIOD;
        float current = videoEditManager.getTimelineCurrentTime();
        if (0 == labels.size()) {
            return DEFAULT_PERIOD;
        } else if (current < labels.get(0).getAttachTime()) {  // 当前时间位于最左侧
            gap = labels.get(0).getAttachTime() - current;
        }
        if (current > labels.get(labels.size() - 1).getAttachTime() + labels.get(labels.size() - 1).getPeriod()) {  // 当前时间位于最右侧
            gap = DEFAULT_PERIOD;
        }
        for (int i = 0; i < labels.size() - 1; i++) {
            // Strict comparisons mean a time exactly on a label boundary does not count as a gap.
            if (current > labels.get(i).getAttachTime() + labels.get(i).getPeriod() && current < labels.get(i + 1).getAttachTime()) { //当前时间位于两个label之间
                gap = labels.get(i + 1).getAttachTime() - current;
                break;
            }
        }
        return Math.min(gap, DEFAULT_PERIOD);
    }

    /**
     * 保存文字编辑
     */
    public final void saveLabelText(String text) {
        if (!TextUtils.isEmpty(text) ) {
            // The index is looked up again at save time, so the text goes to whichever label
            // covers the playhead then; with none, nothing is saved.
            int currentIndex = findCurrentLabelIndex();
            if (currentIndex != -1) {
                videoEditManager.updateText(currentIndex, text);
                videoEditManager.getTextStickerList().get(currentIndex).setBold(false);
            }
        }
    }

    /**
     * 查找当前时间点对应的字幕索引
     */
    public final int findCurrentLabelIndex() {
        List<LabelDecoration> list = videoEditManager.getTextStickerList();
        float current = videoEditManager.getTimelineCurrentTime();
        int currentIndex = -1;
        // Every label is checked and the last one covering the time wins; both ends are inclusive,
        // e.g. attach 2 with period 3 matches times 2 through 5.
        for (int i = 0; i < list.size(); i++) {
            float dur = ((float) list.get(i).getAttachTime() + list.get(i).getPeriod());
            if (current >= list.get(i).getAttachTime() && current <= dur) {
                currentIndex = i;
            }
        }
        return currentIndex;
    }
}
