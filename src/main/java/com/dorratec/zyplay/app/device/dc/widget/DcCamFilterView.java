/*
 * Shows a horizontal list of filters from FilterAdapter above two option tabs, with the second tab
 * selected at start. The constructor order matters: views are bound first, then tab state is set,
 * then the list and adapter are created, then item clicks are hooked to that adapter. Tapping a
 * filter marks it selected in the adapter and then reports it to the listener, if one is set. The
 * tabs only switch their selected state.
 */
package com.dorratec.zyplay.app.device.dc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.ViewDcCamFilterBinding;

import app.ui.adapter.FilterAdapter;

public class DcCamFilterView extends ConstraintLayout {

    public RotationRecyclerView filterList;
    public TextView optionOne;
    public TextView optionTwo;
    public FilterAdapter adapter;
    public OnFilterChangeListener listener;

    public DcCamFilterView(Context context) {
        this(context, null);
    }

    public DcCamFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DcCamFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewDcCamFilterBinding viewBinding = ViewDcCamFilterBinding.inflate(LayoutInflater.from(context), this, true);
        this.bindViews(viewBinding);
        // Must follow bindViews, because the option fields are null until then.
        this.updateSelectionState();
        this.initList();
        // Must follow initList, because the adapter is created there.
        this.bindAdapterClicks();
    }

    private void initList() {
        filterList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new FilterAdapter(getContext());
        filterList.setAdapter(adapter);
    }

    public final void bindViews(ViewDcCamFilterBinding binding) {
        filterList = binding.filterList;
        optionOne = binding.firstOption;
        optionTwo = binding.secondOption;

        // Tab clicks only flip the selected flags and do not change what the list shows.
        optionTwo.setOnClickListener((view1) -> this.selectSecond());
        optionOne.setOnClickListener((view1) -> this.selectFirst());
    }

    private void bindAdapterClicks() {
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            FilterAdapter.FilterItem item = (FilterAdapter.FilterItem) baseAdapter.getItem(position);
            // The adapter's selection is updated before the listener is called, so the highlight
            // changes even when no listener is set.
            this.adapter.setSelectedFilter(item.getFilter());
            if (this.listener != null) {
                this.listener.onFilterChanged(item.getFilter());
            }
        });
    }

    private void updateSelectionState() {
        optionOne.setSelected(false);
        optionTwo.setSelected(true);
    }

    public void selectFirst() {
        optionTwo.setSelected(false);
        optionOne.setSelected(true);
    }

    public void selectSecond() {
        optionTwo.setSelected(true);
        optionOne.setSelected(false);
    }

    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    public interface OnFilterChangeListener {
        void onFilterChanged(Integer filter);
    }

    /**
     * Takes an int, so it overloads View.setRotation(float) and rotates only the filter list.
     */
    public void setRotation(int orientation) {
        filterList.setRotation(orientation);
    }
}
