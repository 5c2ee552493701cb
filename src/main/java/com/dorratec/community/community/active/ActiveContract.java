/*
 * Pairs the view and presenter interfaces for the activity list. The view exposes tab loading, the
 * empty overlay, the filter button's selected state and the pager position; the presenter reacts
 * to tab checks, filter toggles and loaded data.
 */
package com.dorratec.community.community.active;

import android.widget.RadioGroup;

import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.data.database.model.Active;

import data.resource.Resource;

import java.util.List;

public class ActiveContract {

    public interface ActiveContractView extends StatusContracts.StatusView {

        /**
         * The index is the checked button's position within the radio group; ActiveFragment maps
         * 0, 1 and 2 to all, ongoing and finished.
         */
        void loadByTab(int checkedIndex);

        void hideEmptyView();

        void showEmptyView();

        boolean isEmptyShown();

        void setFilterSelected(boolean selected);

        void setCurrentPage(int currentItem);
    }

    public interface ActiveContractPresenter extends StatusContracts.StatusPresenter {

        void toggleEmptyState();

        void onTabChecked(RadioGroup group, int checkedId);

        void onDataLoaded(Resource<List<Active>> activeResource);
    }
}
