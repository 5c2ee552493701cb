// Stand-in for the WheelAdapter of the bigkoo Android-PickerView library 2.x (not on Maven Central),
// written from the app's callers: the items one WheelView shows.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
