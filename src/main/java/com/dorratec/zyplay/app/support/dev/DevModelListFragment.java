/*
 * Lists a fixed pair of lab device models and keeps the id and name of the last one tapped.
 * afterCreate reads the arguments, createContentView binds the RecyclerView, and afterStart fills
 * the adapter with the two entries and sets the click listener. The RecyclerView must be bound
 * before afterStart uses it. dispatchSelection reports the stored id and name, with an empty
 * brand, to the caller's callback.
 */
package com.dorratec.zyplay.app.support.dev;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;

import app.databinding.FragmentDevModelListBinding;

import app.camera.ui2.CameraModel;
import app.camera.ui2.CameraModelAdapter;

import adapter.ItemClickListener;

import listener.OnLenseSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class DevModelListFragment extends BaseFragment {

    public static final String DEV_ID_KEY = "dev_id";
    public static final String DEV_NAME_KEY = "dev_name";

    public RecyclerView recyclerView;
    public List<CameraModel> devInfos = new ArrayList<>();
    // 支持设备Id
    public int devId = -1;
    // 支持设备名称
    public String devName = "";

    public static DevModelListFragment newInstance(int id, String name) {
        DevModelListFragment devModelListFragment = new DevModelListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DEV_ID_KEY, id);
        bundle.putString(DEV_NAME_KEY, name);
        devModelListFragment.setArguments(bundle);
        return devModelListFragment;
    }

    public void dispatchSelection(OnLenseSelectedListener callBack) {
        callBack.onSelected(devId, devName, "");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dev_model_list;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            devId = bundle.getInt(DEV_ID_KEY);
            devName = bundle.getString(DEV_NAME_KEY);
        }
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        FragmentDevModelListBinding binding = FragmentDevModelListBinding.bind(view);
        recyclerView = binding.recyclerView;
        return view;
    }

    @Override
    public void afterStart() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The list is rebuilt on every afterStart, so the two entries are not duplicated when the
        // fragment restarts.
        devInfos = new ArrayList<>();
        // Only the lab models are offered; the model code serves as the item id
        CameraModel crane3Item = new CameraModel(0);
        Model crane3Lab = Model.CRANE3_LAB;
        // The upper-cased name is what the list shows and what a tap later stores as devName.
        crane3Item.devName = crane3Lab.getName().toUpperCase();
        // The numeric code is stored as text and parsed back on click, so a code of 5 becomes "5"
        // and then 5 again.
        crane3Item.devId = String.valueOf(crane3Lab.getCode());
        devInfos.add(crane3Item);
        CameraModel weebillItem = new CameraModel(0);
        Model weebillLab = Model.WEEBILL_LAB;
        weebillItem.devName = weebillLab.getName().toUpperCase();
        weebillItem.devId = String.valueOf(weebillLab.getCode());
        devInfos.add(weebillItem);
        CameraModelAdapter adapter = new CameraModelAdapter();
        adapter.context = getActivity();
        // The incoming devId, a model code, is given to the adapter as its selected position.
        adapter.selectedPosition = devId;
        adapter.addAllItems(devInfos);
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new ItemClickListener<CameraModel>() {
            @Override
            public void onItemClick(View view, CameraModel devInfo) {
                // parseInt cannot fail here, because every item in devInfos carries a code written
                // above.
                DevModelListFragment.this.devId = Integer.parseInt(devInfo.getDevId());
                DevModelListFragment.this.devName = devInfo.getDevName();
            }
        };
    }

}
