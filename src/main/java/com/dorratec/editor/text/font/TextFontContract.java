/*
 * Defines the font panel's interfaces. The presenter builds the list adapter and applies or clears
 * the font selection. The view supplies assets, scrolls the list, and signals that no segment is
 * active.
 */
package com.dorratec.editor.text.font;

import android.content.res.AssetManager;

import fontpicker.FontListAdapter;

public class TextFontContract {
    /**
     * 文字字体展示View层
     */
    public interface FontView {
        public AssetManager getAssetManager();

        /**
         * 将字体列表移动到指定位置
         */
        public void moveToPosition(int m);

        /**
         * 设置当前是没有选中出字体的状态
         */
        public void setPageState();
    }

    public interface FontPresenter{
        /**
         * create font adapter
         */
        public FontListAdapter createAdapter();

        /**
         * 对当前时间段的segment应用选中的font
         */
        public void applyFont();


        /**
         * 清除字体列表中所有的选中状态
         */
        public void clearSelection();
    }
}
