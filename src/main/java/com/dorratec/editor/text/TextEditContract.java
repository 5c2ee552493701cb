/*
 * Defines the contract between the text editing screen and its presenter: the view supplies a
 * context and accepts newly built labels, while the presenter handles the input dialog, layer
 * locking and empty-label removal.
 */
package com.dorratec.editor.text;

import decoration.LabelDecoration;

import androidx.fragment.app.FragmentManager;

import ui.ContextProvider;

public class TextEditContract {
    public interface View2 extends ContextProvider {
        void onNewLabel(LabelDecoration label);
    }

    public interface Presenter {

        // 添加新字幕
        void addLabel();

        // 弹出字幕输入对话框
        void showLabelInput(FragmentManager fragmentManager);

        // 关闭字幕输入对话框
        void closeLabelInput();

        // 是否禁用文本操作
        void setTextLocked(boolean isLock);

        // 是否禁用贴纸操作
        void setStickerLocked(boolean isLock);

        // 去除空字幕
        boolean removeEmptyLabel();
    }
}
