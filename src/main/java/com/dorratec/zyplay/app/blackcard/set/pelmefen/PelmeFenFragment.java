/*
 * Lists camera manufacturers and lets the user pick one. afterViewCreated sets up the list,
 * installs an empty adapter and asks the presenter to load brands; the presenter replies through
 * showBrands and highlightBrand. A tap highlights its row at once, then passes the position to the
 * presenter, which saves the choice, sends it to the device and reports back with a toast.
 */
package com.dorratec.zyplay.app.blackcard.set.pelmefen;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastHelper;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.zyplay.R;

import databinding.CameraBrandBinding;

import app.camera.ui.ManufacturerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PelmeFenFragment extends BaseFragment implements PelmeFenContract.View2 {

    public PelmeFenContract.Presenter presenter;
    public TextView titleView;
    public RecyclerView brandList;
    public ManufacturerAdapter adapter;
    /**
     * After showBrands this is the same list object the presenter filled, so row positions match
     * the presenter's indexes.
     */
    public List<Pair<String, CameraManufacturer>> brands;
    public CameraBrandBinding binding;

    public static PelmeFenFragment newInstance() {
        return new PelmeFenFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_black_card_camera_brand;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View contentView = super.createContentView(inflater, container, savedInstanceState);
        binding = CameraBrandBinding.bind(contentView);
        bindViews();
        return contentView;
    }

    @Override
    public void afterDestroy() {
        // The presenter is released when the fragment is destroyed, not when its view is
        // destroyed.
        presenter.release();
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    private void bindViews() {
        titleView = binding.titleBar.titleText;
        brandList = binding.brandList;

        binding.titleBar.titleLeftButton.setOnClickListener(v -> close());
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        showTitle();
        setupRecyclerView();
        setupAdapter();
        // Must follow setupAdapter. loadBrands calls showBrands before returning, and showBrands
        // replaces the adapter, so a listener set earlier would sit on the discarded adapter.
        setupItemClick();
    }

    private void showTitle() {
        titleView.setText(ResourceUtil.getString(getResources(), R.string.camera_brand));
    }

    private void setupRecyclerView() {
        brandList.setHasFixedSize(true);
        brandList.setItemAnimator(new DefaultItemAnimator());
        brandList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupAdapter() {
        // 初始化为空列表，等待数据加载后再填充
        brands = new ArrayList<>();
        adapter = new ManufacturerAdapter(brands);
        brandList.setAdapter(adapter);
        // 请求加载品牌列表
        presenter.loadBrands();
    }

    private void setupItemClick() {
        // position is the adapter row, which is also the index into the presenter's list because
        // both hold the same pairs in the same order.
        adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            highlightBrand(position);
            presenter.selectBrand(position);
        });
    }

    @Override
    public void showBrands(@NonNull List<Pair<String, CameraManufacturer>> brands) {
        // Creates a new adapter instead of updating the old one. highlightBrand and clicks use
        // whichever adapter the field holds at the time.
        this.brands = brands;
        this.adapter = new ManufacturerAdapter(brands);
        brandList.setAdapter(adapter);
    }

    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showMessage(int strRes) {

    }

    @Override
    public void setPresenter(@NonNull PelmeFenContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void highlightBrand(int index) {
        adapter.setSelectedPosition(index);
    }

    @Override
    public void showToast(int strRes) {
        // getResources needs the fragment to be attached. The toast is skipped when there is no
        // activity or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ToastHelper.show(ResourceUtil.getString(getResources(), strRes));
    }
}
