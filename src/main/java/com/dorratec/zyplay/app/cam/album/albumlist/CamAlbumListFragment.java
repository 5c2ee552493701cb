/*
 * Shows a date-grouped grid of album entries from one of two sources, chosen by a launch argument,
 * and acts as the view side of the album contract. When the view is created, it creates and starts
 * the presenter and sets up a 3- or 6-column grid based on orientation. It then builds the adapter
 * and either starts loading (type 1) or first requests storage permission (type 2). Last, it wires
 * the refresh, click and load-more listeners. showAlbums, showLoading, showError and
 * updateEmptyState each leave exactly one of the list, loading, empty and reconnect views visible.
 * A player launch waits on a permission request, and the pending item, list or position is held in
 * fields until then.
 */
package com.dorratec.zyplay.app.cam.album.albumlist;

import viewmodel.ViewModelLocator;

import album.AlbumClickListener;
import album.AlbumDeleteAction;
import album.ui.CamAlbumAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.AlbumListBinding;
import app.muxer.Logger;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumSection;
import com.dorratec.zyplay.app.cam.player.CamPlayerActivity;
import com.dorratec.zyplay.app.cam.viewmodel.ConnectionStatusViewModel;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

import util.BoolUtil;

import permission.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

import ui.loadmore.LoadMoreView2;

/**
 * 相册列表
 */
public class CamAlbumListFragment extends BaseFragment implements CamAlbumListContract.CamAlbumListView {

    /**
     * 相册类型，本地相册和相机相册
     */
    public static final String ALBUM_TYPE_KEY = "album_type";
    /**
     * Type 1 goes through the presenter's paged camera file API. Type 2 lists media gathered on
     * the phone and is not loaded directly at startup.
     */
    public static final int ALBUM_TYPE_LOCAL = 1;
    public static final int ALBUM_TYPE_DEVICE = 2;

    /**
     * Checked in onActivityResult; a RESULT_OK result under this code triggers a full reload.
     */
    public static final int REQUEST_CODE_PLAYER = 161;

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public LoadRoundView loadingView;
    public TextView emptyView;
    public TextView reconnectView;

    public CamAlbumAdapter adapter;
    public CamAlbumListContract.CamAlbumListPresenter presenter;

    /**
     * Both grids are created once and swapped on rotation, so only the column count changes: 3 in
     * portrait, 6 in landscape.
     */
    public GridLayoutManager columns6Layout;
    public GridLayoutManager columns3Layout;

    public ConnectionStatusViewModel viewModel;
    public OnCheckDeviceStateListener checkStateListener;
    public OnReconnectDeviceListener reconnectListener;

    /**
     * Pending state for a player launch that waits on a permission request. showPlayer sets
     * albumList and selectedPosition, playAlbum sets selectedAlbum, and openPlayerByType reads
     * them.
     */
    public ArrayList<CamAlbumData> albumList;
    public CamAlbumData selectedAlbum;
    public int selectedPosition;

    public int albumType;

    /**
     * afterViewCreated does nothing when arguments are absent, so instances need the type bundle
     * built here.
     */
    public static CamAlbumListFragment newInstance(int type) {
        CamAlbumListFragment fragment = new CamAlbumListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ALBUM_TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void onReconnectViewClick(CamAlbumListFragment fragment, View view) {
        fragment.onReconnectClicked();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_album_list;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        AlbumListBinding binding = AlbumListBinding.bind(view);
        swipeRefreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerAlbum;
        loadingView = binding.roundLoading;
        emptyView = binding.tvNoData;
        reconnectView = binding.tvAlbumReconnect;
        // The reconnect text works as a button; its click handling comes from AlbumClickListener.
        reconnectView.setOnClickListener(new AlbumClickListener(this));
        return view;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // Without arguments, no adapter, view model or listeners are set up, so the state methods
        // that use them must not run.
        if (getArguments() == null) {
            return;
        }

        // The presenter constructor registers itself through setPresenter, so the discarded result
        // still lands in the presenter field; a presenter set beforehand is kept.
        if (presenter == null) {
            new CamAlbumListPresenterImpl(this);
        }
        // start supplies the presenter's media source, so it must run before any type 2 load.
        presenter.start();

        // Order matters: initData creates the adapter and view model that bindListeners uses, and
        // sets the album type that decides whether load-more is wired.
        initRecyclerView();
        initData();
        bindListeners();
    }

    private void initData() {
        viewModel = ViewModelLocator.get(requireActivity(), ConnectionStatusViewModel.class);

        albumType = getArguments().getInt(ALBUM_TYPE_KEY, ALBUM_TYPE_LOCAL);
        presenter.setAlbumType(albumType);

        adapter = new CamAlbumAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView2());

        if (albumType == ALBUM_TYPE_LOCAL) {
            showLoading();
            // The SD card flag's current value gates camera file loading for the first request;
            // bindListeners keeps the gate updated afterwards.
            boolean canLoad = BoolUtil.isTrue(viewModel.getSdcardOpened().getValue());
            presenter.setLoadEnabled(canLoad);
            presenter.loadAlbums(true);
        } else if (albumType == ALBUM_TYPE_DEVICE) {
            // Type 2 starts with a permission request carrying code 2, which openPlayerByType maps
            // to a forced reload.
            requestStoragePermission(ALBUM_TYPE_DEVICE);
        }
    }

    private void bindListeners() {
        // LiveData gives a new observer the current value and every later change while the view
        // lifecycle is active, so the presenter's gate follows the SD card state.
        viewModel.getSdcardOpened().observe(getViewLifecycleOwner(), enabled -> presenter.setLoadEnabled(enabled));
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadAlbums(true));
        // The item at the clicked position goes to the presenter, which ignores header rows.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            presenter.onItemClick(adapter.getItem(position), position);
        });
        // Only type 1 pages; type 2 arrives as one complete list.
        if (albumType == ALBUM_TYPE_LOCAL) {
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                Logger.log("load more listener");
                presenter.loadAlbums(false);
            });
        }
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        columns6Layout = new GridLayoutManager(getContext(), 6);
        columns3Layout = new GridLayoutManager(getContext(), 3);
        // The starting column count follows the current orientation; onConfigurationChanged swaps
        // it later.
        if (Windows.isPortrait(getContext())) {
            recyclerView.setLayoutManager(columns3Layout);
        } else {
            recyclerView.setLayoutManager(columns6Layout);
        }
    }

    @Override
    public void showAlbums(List<CamAlbumSection> images) {
        swipeRefreshLayout.setRefreshing(false);
        emptyView.setVisibility(View.GONE);
        reconnectView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Replaces all items, so a forced reload drops earlier pages. Turning off load-more for
        // short pages stops a first page that doesn't fill the screen from requesting the next one
        // at once.
        adapter.setList(images);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void appendAlbums(List<CamAlbumSection> images) {
        // Adds the page after the existing items and clears the load-more footer so reaching the
        // end again can request another page.
        adapter.addData(images);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    private boolean isActivityUnavailable() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        reconnectView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showToast(int resId) {
        // Toasts are dropped once the activity is gone or finishing, because the resource lookup
        // needs an attached fragment.
        if (isActivityUnavailable()) {
            return;
        }
        ToastUtil.show(ResourceUtil.getString(getResources(), resId));
    }

    @Override
    public void showMessage(int state) {}

    @Override
    public void showError() {
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        reconnectView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public boolean isListEmpty() {
        return adapter.getItemCount() == 0;
    }

    @Override
    public void clearAlbums() {
        // Empties the adapter's own list in place and redraws every row.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    public void updateEmptyState() {
        // Only type 1 falls back to the reconnect prompt when nothing is listed; for type 2 this
        // call changes nothing.
        if (albumType == ALBUM_TYPE_LOCAL && adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            reconnectView.setVisibility(View.VISIBLE);
        }
    }

    public void onReconnectClicked() {
        // The prompt is hidden before delegating; without a listener, the tap only hides it.
        reconnectView.setVisibility(View.GONE);
        if (reconnectListener != null) {
            reconnectListener.reconnect();
        }
    }

    @Override
    public void onLoadFailed() {
        swipeRefreshLayout.setRefreshing(false);
        // With nothing on screen, the host decides how to recover. With items already shown, they
        // stay, and only a toast reports the error.
        if (adapter.getItemCount() == 0) {
            if (reconnectListener != null) {
                reconnectListener.onLoadFailed();
            }
        } else {
            showToast(R.string.me_request_error);
        }
    }

    @Override
    public void onLoadMoreFailed() {
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onLoadMoreEnd() {
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void showPlayer(ArrayList<CamAlbumData> dataList, int selectedPosition) {
        // Stored for openPlayerByType's code 1 branch, since the player opens only after the
        // storage permission request.
        this.albumList = dataList;
        this.selectedPosition = selectedPosition;
        requestStoragePermission(ALBUM_TYPE_LOCAL);
    }

    @Override
    public void notifyAlbumSelected(CamAlbumData data) {
        if (checkStateListener != null) {
            checkStateListener.onAlbumSelected(data);
        }
    }

    @Override
    public void playAlbum(CamAlbumData data) {
        this.selectedAlbum = data;
        // Code 0 marks single-item playback of selectedAlbum in openPlayerByType.
        requestStoragePermission(0);
    }

    /**
     * The argument is a dispatch code (0, 1 or 2 here), not necessarily the fragment's album type;
     * it is handed to the permission request's action.
     */
    public final void requestStoragePermission(int albumType) {
        new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE})
                .request(getChildFragmentManager(), new AlbumDeleteAction(this, albumType));
    }

    /**
     * Runs the step that waited on permission. 0 opens selectedAlbum, 2 reloads the list, and 1
     * opens the player for a result over the stored list and position. Null pending data or any
     * other code does nothing.
     */
    public static void openPlayerByType(CamAlbumListFragment fragment, int albumType) {
        switch (albumType) {
            case 0: // single camera file
                if (fragment.selectedAlbum != null) {
                    Context context = fragment.getContext();
                    CamPlayerActivity.start(context, fragment.selectedAlbum);
                }
                break;
            case ALBUM_TYPE_DEVICE:
                fragment.presenter.loadAlbums(true);
                break;
            case ALBUM_TYPE_LOCAL:
                if (fragment.albumList != null) {
                    CamPlayerActivity.startForResult(
                            fragment, fragment.albumList, fragment.selectedPosition);
                }
                break;
            default:
                break;
        }
    }

    public void setOnCheckDeviceStateListener(OnCheckDeviceStateListener checkStateListener) {
        this.checkStateListener = checkStateListener;
    }

    public void setOnReconnectDeviceListener(OnReconnectDeviceListener listener) {
        this.reconnectListener = listener;
    }

    @Override
    public void setPresenter(@NonNull CamAlbumListContract.CamAlbumListPresenter presenter) {
        this.presenter = presenter;
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Jumps to the first item and stops the swipe spinner before reloading from page one, so the
     * replaced list is shown from its start.
     */
    public void refreshList() {
        recyclerView.scrollToPosition(0);
        swipeRefreshLayout.setRefreshing(false);
        presenter.loadAlbums(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled player, or a result for another request, leaves the
        // list as it is.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_PLAYER) {
            presenter.loadAlbums(true);
        }
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return requireContext();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // recyclerView is null until createContentView has run, so there is nothing to re-lay out
        // yet.
        if (recyclerView == null) {
            return;
        }

        // The first visible position is read from the grid being replaced. Example: in portrait
        // with item 9 first, rotating to landscape runs scrollToPosition(9), which puts it in the
        // second row of 6. Any other orientation value keeps index 0 and the current grid, so the
        // list scrolls to the top.
        int index = 0;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            index = columns3Layout.findFirstVisibleItemPosition();
            recyclerView.setLayoutManager(columns6Layout);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            index = columns6Layout.findFirstVisibleItemPosition();
            recyclerView.setLayoutManager(columns3Layout);
        }
        // Setting the adapter again after the swap rebinds every row to the new grid.
        recyclerView.setAdapter(adapter);
        recyclerView.getLayoutManager().scrollToPosition(index);
    }

    /**
     * Receives items clicked while the presenter holds no playable list, so the host handles the
     * selection.
     */
    public interface OnCheckDeviceStateListener {

        void onAlbumSelected(CamAlbumData data);
    }

    /**
     * onLoadFailed is called when a forced reload fails with nothing on screen; reconnect is
     * called when the reconnect prompt is tapped.
     */
    public interface OnReconnectDeviceListener {

        void onLoadFailed();

        void reconnect();
    }
}
