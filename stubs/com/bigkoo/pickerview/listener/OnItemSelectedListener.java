// Stand-in for the item-selected listener of the bigkoo Android-PickerView library 2.x (not on Maven Central):
// a WheelView reports the index it settled on.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
