/*
 * Defines how the brand screen and its presenter talk. The presenter loads manufacturers as name
 * and value pairs. The view shows them, highlights one index and shows a toast with the result of
 * a selection.
 */
package com.dorratec.zyplay.app.blackcard.set.pelmefen;

import android.util.Pair;

import com.dorratec.protocol.constants.CameraManufacturer;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public interface PelmeFenContract {

    interface View2 extends MvpView<Presenter> {
        // 显示品牌列表
        void showBrands(List<Pair<String, CameraManufacturer>> brands);
        // 高亮显示选中项
        void highlightBrand(int selectedIndex);
        // 显示Toast提示
        void showToast(int strRes);
    }

    interface Presenter extends Playable {
        // 加载品牌列表
        void loadBrands();
        // 选择品牌
        void selectBrand(int index);
        // 加载当前设备品牌
        void loadCurrentBrand();
    }
}
