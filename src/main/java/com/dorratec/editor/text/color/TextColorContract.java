/*
 * Defines the text color panel's view and presenter interfaces. The presenter loads the palette,
 * reads the color of the current text segment, and pushes the selected item, the transparency
 * percentage and the slider position back through the view.
 */
package com.dorratec.editor.text.color;

import java.util.List;

/**
 * 文字颜色契约类
 */
public class TextColorContract {


    /**
     * 文字颜色展示View
     */
    public interface ColorView {
        /**
         * 初始化颜色列表
         */
        public void showColors(List<Integer> colors);

        /**
         * 选择当前index的颜色item
         */
        public void selectColorItem(int index);

        /**
         * 取消当前index的颜色item的选择状态
         */
        public void unselectColorItem(int index);

        /**
         * 更改透明度文字
         */
        public void showTransparencyText(String text);

        /**
         * 更改透明度
         */
        public void showTransparency(int transparency);

    }

    /**
     * onColorClicked returns whether a text segment was found, so the view knows whether to mark
     * the clicked item as selected.
     */
    public interface ColorPresenter{
        /**
         * 同步当前图层的颜色
         */
        public void syncColorFromSegment();

        /**
         * 加载颜色
         */
        public void loadColors();

        /**
         * 颜色点击事件
         */
        public boolean onColorClicked(int index);

        /**
         * 更改透明度
         */
        public void changeTransparency(int transparency);

    }


}
