// Stand-in for the custom-layout listener of the (app maker's build of the) bigkoo Android-PickerView library
// 2.x (not on Maven Central): called once with the picker's inflated custom layout and the picker itself, so the
// caller can bind its title and its cancel/submit buttons (picker.dismiss(), picker.returnData()).
package com.bigkoo.pickerview.listener;

import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

public interface CustomLayoutListener {
    void customLayout(View view, OptionsPickerView picker);
}
