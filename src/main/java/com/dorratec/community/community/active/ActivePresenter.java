/*
 * Drives the activity list view. It keeps the size of the last loaded list for isListEmpty and
 * turns radio tab checks into an index for the view. It shows or hides the empty overlay together
 * with the filter button's selected state, and registers itself with its view when constructed.
 */
package com.dorratec.community.community.active;

import android.view.View;
import android.widget.RadioGroup;

import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusPresenter;
import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.data.database.model.Active;

import data.resource.Resource;

import java.util.List;

public class ActivePresenter extends BaseStatusPresenter implements ActiveContract.ActiveContractPresenter {

    public ActiveContract.ActiveContractView view4;

    /**
     * Stays 0 until the first onDataLoaded; a null resource or null data also resets it to 0.
     */
    public int activeCount;

    public ActivePresenter(StatusContracts.StatusView statusView) {
        super(statusView);
        view4 = (ActiveContract.ActiveContractView) statusView;
        // ActiveActivity relies on this registration, because it does not keep the presenter it
        // creates.
        view4.setPresenter(this);
    }

    @Override
    public void start() {
        view4.setMessageRes(R.string.comm_empty_active);
    }

    @Override
    public void release() {

    }

    @Override
    public void toggleEmptyState() {
        // Flips the overlay: when it is visible it is hidden and the filter is unselected, and
        // otherwise the reverse.
        if (view4.isEmptyShown()) {
            hideEmptyAndUnselect();
        } else {
            showEmptyAndSelect();
        }
    }

    @Override
    public void onTabChecked(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        // indexOfChild returns -1 if the view is not a direct child of the group, which loadByTab
        // ignores.
        int checkedIndex = group.indexOfChild(radioButton);
        view4.loadByTab(checkedIndex);
        // Every tab change closes the overlay and returns the pager to its first card.
        hideEmptyAndUnselect();
        view4.setCurrentPage(0);
    }

    @Override
    public boolean isListEmpty() {
        return activeCount <= 0;
    }

    @Override
    public void onDataLoaded(Resource<List<Active>> activeResource) {
        if (activeResource != null && activeResource.data != null) {
            activeCount = activeResource.data.size();
        } else {
            activeCount = 0;
        }
    }

    public final void hideEmptyAndUnselect() {
        view4.hideEmptyView();
        view4.setFilterSelected(false);
    }

    public final void showEmptyAndSelect() {
        view4.showEmptyView();
        view4.setFilterSelected(true);
    }
}
