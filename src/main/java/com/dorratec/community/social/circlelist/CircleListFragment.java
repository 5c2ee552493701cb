/*
 * Shows the user's joined circles as a list and feeds a separate discover-circles result into the
 * same adapter. setupExtras obtains the activity-scoped view model and observes the discover
 * results, getDataLiveData hands the joined-circles stream to the base list, and loadData fires
 * both loads together. The empty state is driven by a flag that stays set until the first
 * successful joined-circles result arrives.
 */
package com.dorratec.community.social.circlelist;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.LoadMoreAdapter;

import app.callback.RequestCallback;

import app.circle.CircleViewModel;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.resource.Status;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.social.circle.CircleActivity;
import com.dorratec.community.social.create.CreateCircleActivity;

import java.util.List;

import app.circle.ui.CircleListAdapter;

import data.resource.Resource;

import viewmodel.ViewModelLocator;

public class CircleListFragment extends BaseListFragment<Circle> {

    public CircleViewModel viewModel;
    /**
     * Lets afterResume skip the reload on the first resume.
     */
    public boolean firstShow = true;
    /**
     * Reported as isListEmpty until observeData sees the first SUCCESS resource; nothing sets it
     * back to true.
     */
    public boolean initialLoadPending = true;

    public static CircleListFragment newInstance() {
        return new CircleListFragment();
    }

    @Override
    public void setupExtras() {
        if (presenter != null) {
            presenter.onStatusChanged(Status.LOADING);
        }

        // Scoped to the activity, so other fragments that fetch CircleViewModel from the same
        // activity share this instance.
        viewModel = ViewModelLocator.get(getActivity(), CircleViewModel.class);
        // Observed with the fragment as lifecycle owner (setupExtras runs once per fragment), so
        // the observer is removed together with the fragment.
        viewModel.getDiscoverCircles().observe(this, resource -> {
            // Discover results replace the adapter's avatar data and only position 0 is redrawn; a
            // null resource is ignored.
            if (resource != null) {
                ((CircleListAdapter) adapter).setAvatars(resource.data);
                adapter.notifyItemChanged(0);
            }
        });
    }

    @Override
    public LoadMoreAdapter<Circle> createAdapter() {
        CircleListAdapter adapter = new CircleListAdapter(true);
        adapter.itemClickListener = (view, circle) -> CircleActivity.startCircleActivity(getActivity(), circle.getId());
        // Joining requires a signed-in user; otherwise the login screen opens and no request is
        // sent.
        adapter.joinClickListener = (view, circle) -> {
            if (viewModel.isLoggedIn()) {
                viewModel.fetchCircleName(circle.getId(), new JoinCallback(this));
            } else {
                LoginActivity.start(getActivity());
            }
        };
        adapter.avatarClickListener = (view, circle) -> CircleActivity.startCircleActivity(getActivity(), circle.getId());
        adapter.createClickListener = v -> onCreateCircleClick(this, v);
        return adapter;
    }

    /**
     * Static, so the adapter lambda passes the fragment explicitly. It applies the same login gate
     * as joining, and the create screen is titled from circle_create_circle.
     */
    public static void onCreateCircleClick(CircleListFragment fragment, View v) {
        if (fragment.viewModel.isLoggedIn()) {
            CreateCircleActivity.startForCreate(fragment.getActivity(), ResourceUtil.getContextString(fragment.requireContext(), R.string.circle_create_circle));
            return;
        }
        LoginActivity.start(fragment.getActivity());
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public boolean isListEmpty() {
        // Stays true while no successful load has arrived, even if an earlier error or loading
        // resource came in.
        return initialLoadPending;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public LiveData<Resource<List<Circle>>> getDataLiveData() {
        return viewModel.getJoinedCircles();
    }

    @Override
    public void loadMore() {
        // Loading more resets the joined-circles trigger instead of requesting a next page here.
        viewModel.resetJoinedTrigger();
    }

    @Override
    public void afterResume() {
        // Reloads on each resume after the first, and only once viewModel has been set; firstShow
        // is cleared on the first call either way.
        if (viewModel != null && !firstShow) {
            loadData();
        }
        firstShow = false;
    }

    @Override
    public void loadData() {
        viewModel.triggerDiscoverLoad();
        viewModel.triggerJoinedLoad();
    }

    @Override
    public boolean hasExistingItems() {
        return false;
    }

    @Override
    public void observeData(Resource<List<Circle>> resource) {
        // The flag is updated before the base handling runs, so anything that reads isListEmpty
        // during that handling already sees the new state.
        if (resource != null && resource.status == Status.SUCCESS) {
            initialLoadPending = false;
        }
        super.observeData(resource);
    }

    public static class JoinCallback implements RequestCallback {

        public final CircleListFragment fragment;

        public JoinCallback(CircleListFragment fragment) {
            this.fragment = fragment;
        }

        public void onResponseText(String msg) {

        }

        @Override
        public void onError(Throwable e, int code, String msg) {
            // Any failed join request shows the generic request_error toast.
            fragment.showToast(ResourceUtil.getFragmentString(fragment, R.string.request_error));
        }

        @Override
        public void onSuccess(Object data) {
            String circleCode = (String) data;
        }
    }
}
