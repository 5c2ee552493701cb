/*
 * Shows camera models for one search text as a single-choice list and holds the last tapped item
 * until a parent asks for it. setListeners reads back the arguments written by newInstance into
 * model, cameraId and searchName. getDataLiveData then fetches models for searchName from the
 * feedback repository, and the click listener built in createAdapter overwrites cameraId, model
 * and brand. dispatchSelection hands those three fields to a caller's listener, so what it reports
 * depends on whether a row was tapped since creation.
 */
package com.dorratec.zyplay.app.support.cameramodel;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.base.ListContracts;
import com.dorratec.zyplay.app.data.db.entities.PelmeFen;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;

import java.util.List;

import adapter.ItemClickListener;
import adapter.LoadMoreAdapter;

import listener.OnLenseSelectedListener;

import app.stabilizer.connect.ServiceProviders;

import cameralist.ListParams;

import data.resource.Resource;

public class CameraModelListFragment extends BaseListFragment<CameraMode> {


    public static final String KEY_CAMERA_ID = "camera_id";

    public static final String KEY_CAMERA_NAME = "came_name";

    public static final String KEY_SEARCH_NAME = "search_id";

    /**
     * Starts as the name passed in the arguments and is replaced by the tapped item's model.
     */
    public String model;

    /**
     * Stays null until a row is tapped, so confirming the preset camera without a tap reports a
     * null brand.
     */
    public String brand;

    /**
     * Remains -1 if there are no arguments; it is also the list's selectedId, so the preset camera
     * is marked.
     */
    public int cameraId = -1;

    // Search text the camera list is filtered by
    public String searchName;

    public ListContracts.ListPresenter<PelmeFen> brandCallback;


    /**
     * The camerMode value is stored under KEY_CAMERA_NAME and becomes model in setListeners.
     */
    public static CameraModelListFragment newInstance(int cameraId, String camerMode, String searchName) {
        CameraModelListFragment cameraModelListFragment = new CameraModelListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CameraModelListFragment.KEY_CAMERA_ID, cameraId);
        bundle.putString(CameraModelListFragment.KEY_CAMERA_NAME, camerMode);
        bundle.putString(CameraModelListFragment.KEY_SEARCH_NAME, searchName);
        cameraModelListFragment.setArguments(bundle);
        return cameraModelListFragment;
    }


    @Override
    public void setListeners() {
        // With no arguments the fields keep -1 and null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            model = bundle.getString(KEY_CAMERA_NAME);
            cameraId = bundle.getInt(KEY_CAMERA_ID);
            searchName = bundle.getString(KEY_SEARCH_NAME);
        }
    }

    @Override
    public void setupExtras() {

    }

    @Override
    public void stopRefreshing() {
        super.stopRefreshing();
    }

    @Override
    public LoadMoreAdapter<CameraMode> createAdapter() {

        ListParams params = new ListParams();
        params.activity = getActivity();
        params.selectedId = cameraId;
        params.multiSelect = false;
        // Both callbacks share one listener that remembers the picked camera
        params.itemClickListener = params.itemLongClickListener = new ItemClickListener<CameraMode>() {
            @Override
            public void onItemClick(View view, CameraMode item) {
                cameraId = item.getId();
                model = item.getModel();
                brand = item.getBrand();
            }
        };
        return params;
    }

    /**
     * Reports the fields as they stand, whether they came from the arguments or from the last tap;
     * the callback runs synchronously before this returns.
     */
    public void dispatchSelection(OnLenseSelectedListener callBack) {
        callBack.onSelected(cameraId, model, brand);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void showOverlay() {
        // Pull-to-refresh is turned off while the overlay shows; refreshLayout may not exist yet,
        // hence the check.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }


    @Override
    public void updateList(Resource<List<CameraMode>> data) {
        super.updateList(data);
    }

    @Override
    public LiveData<Resource<List<CameraMode>>> getDataLiveData() {
        // The fetch is keyed only by searchName, so the dialog's empty initial search is passed
        // through unchanged.
        return ServiceProviders.provideFeedbackRepository()
                .fetchModesForBrand(searchName);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void loadData() {
        // No request is made here; rows come from the LiveData above, so loading only ends the
        // refresh indicator.
        stopRefreshing();
    }


    @Override
    public boolean hasExistingItems() {
        return true;
    }


}
