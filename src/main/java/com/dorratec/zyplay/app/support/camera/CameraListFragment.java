/*
 * Shows a single page of camera lenses matching a search term and remembers the lens the user
 * taps. setListeners reads the arguments from newInstance into the starting selection and the
 * search term. getDataLiveData fetches lenses by that term, and updateList prepends a "none" row
 * with id 0 when no term is set. A tap overwrites lenseId, lenseName and lenseBrand, and
 * notifySelected passes those three to a callback, which is how DevCameraFragment reads the
 * choice.
 */
package com.dorratec.zyplay.app.support.camera;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.CameraLense;

import app.camera.lens.CameraLenseAdapter;
import app.stabilizer.connect.ServiceProviders;
import adapter.ItemClickListener;
import adapter.LoadMoreAdapter;
import data.resource.Resource;
import listener.OnLenseSelectedListener;

import java.util.List;

public class CameraListFragment extends BaseListFragment<CameraLense> {

    public static final String LENSE_ID = "lense_id";
    public static final String LENSE_NAME = "lense_name";
    public static final String NAME = "name";

    /**
     * Starting selection: -1 and empty strings until the arguments or a tap replace them.
     * lenseBrand is never set from the arguments, so it stays empty until a row is tapped.
     */
    public int lenseId = -1;
    public String lenseName = "";
    public String lenseBrand = "";

    public String searchName;

    public static CameraListFragment newInstance(int lenseId, String lenseName, String name) {
        CameraListFragment fragment = new CameraListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LENSE_ID, lenseId);
        bundle.putString(LENSE_NAME, lenseName);
        bundle.putString(NAME, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupExtras() {
    }

    @Override
    public LoadMoreAdapter<CameraLense> createAdapter() {
        CameraLenseAdapter adapter = new CameraLenseAdapter();
        adapter.context = getActivity();
        // selectedPosition gets the lens id, not a list index, taken as lenseId stands when the
        // adapter is built. Later taps change lenseId but not this value.
        adapter.selectedPosition = lenseId;
        adapter.showLoadMore = false;
        // The same listener goes into both adapter callback fields, so a tap reported through
        // either one records the lens.
        adapter.itemClickListener = adapter.onClickItemListener = new ItemClickListener<CameraLense>() {
            @Override
            public void onItemClick(View view, CameraLense cameraMode) {
                lenseId = cameraMode.getId();
                lenseName = cameraMode.getName();
                lenseBrand = cameraMode.getBrand();
            }
        };
        return adapter;
    }

    /**
     * The callback runs synchronously with the current fields, so the caller sees the values right
     * after this returns.
     */
    public void notifySelected(OnLenseSelectedListener callBack) {
        callBack.onLenseSelected(lenseId, lenseName, lenseBrand);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void showOverlay() {
        // refreshLayout may be null here, so pull-to-refresh is disabled only when it exists.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void updateList(Resource<List<CameraLense>> data) {
        // Id 0 marks the placeholder row; it takes its name from a string resource and has an
        // empty brand.
        CameraLense noItem = new CameraLense();
        noItem.setId(0);
        // Without a search term, a "none" entry is put at the top of the list
        if (getActivity() != null && TextUtils.isEmpty(searchName)) {
            noItem.setName(ResourceUtil.getString(getResources(), R.string.dev_noting));
            noItem.setBrand("");
            // The incoming list itself is changed before the base class sees it. getActivity() is
            // checked first because getResources needs an attached fragment.
            data.data.add(0, noItem);
        }
        super.updateList(data);
    }

    @Override
    public boolean hasExistingItems() {
        return true;
    }

    @Override
    public void setListeners() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when LENSE_ID is absent, so the field default of -1 survives
            // only when there are no arguments at all.
            lenseId = bundle.getInt(LENSE_ID);
            lenseName = bundle.getString(LENSE_NAME);
            searchName = bundle.getString(NAME);
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void loadData() {
        // loadData only calls stopRefreshing; the rows come from getDataLiveData instead.
        stopRefreshing();
    }

    @Override
    public LiveData<Resource<List<CameraLense>>> getDataLiveData() {
        // searchName may be null or empty when no term was given, and it is passed to the
        // repository unchanged.
        return ServiceProviders.provideFeedbackRepository().fetchLensesForModel(searchName);
    }
}
