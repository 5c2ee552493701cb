// Stand-in for the index-scrolled listener of the (app maker's build of the) bigkoo Android-PickerView library
// 2.x (not on Maven Central): a WheelView reports every index it passes while it moves.
package com.bigkoo.pickerview.listener;

public interface OnIndexScrolledListener {
    void onIndexScrolled(int index);
}
