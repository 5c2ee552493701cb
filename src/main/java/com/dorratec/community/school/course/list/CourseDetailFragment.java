/*
 * Shows one course and its questions as a paged list, driven by a QuestionViewModel and a
 * WorksViewModel that both come from a provider scoped to the host activity. setupExtras assigns
 * those view models, and the adapter listeners, handleCourseResult and getDataLiveData all read
 * them, so it has to run before any of those are used. Course results pass through
 * handleCourseResult into the adapter and the presenter, while the question rows come from the
 * view model's results stream. A share tap opens a dialog, and the picked target is sent with a
 * ShareInfo to the share view model, which reports back through a ShareCallback.
 */
package com.dorratec.community.school.course.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.community.share.ShareDialogFragment;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.resource.Status;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.school.course.answer.AnswerActivity;

import data.resource.Resource;

import app.repository3.ShareUrls;

import app.ui2.PunishHandler;

import adapter.LoadMoreAdapter;

import app.community3.CourseQuestionAdapter;

import community.viewmodel.QuestionViewModel;

import java.util.List;

import app.works.WorksViewModel;

public class CourseDetailFragment extends BaseListFragment<Question> {
    /**
     * Argument key under which newInstance stores the course id.
     */
    public static final String COURSE_ID = "course_id";
    public static final String TAG = "CourseDetailFragment";
    public QuestionViewModel courseViewModel;
    public WorksViewModel shareViewModel;
    /**
     * Stays true until the first course result with SUCCESS status arrives, and isListEmpty
     * returns it, so the list counts as empty until then.
     */
    public boolean firstLoad = true;

    /**
     * Puts the id in the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static CourseDetailFragment newInstance(int id) {
        CourseDetailFragment f = new CourseDetailFragment();
        Bundle args = new Bundle();
        args.putInt(COURSE_ID, id);
        f.setArguments(args);
        return f;
    }

    @Override
    public void setupExtras() {
        FragmentActivity act = requireActivity();
        // The provider is scoped to the activity, so both view models are shared with the host
        // activity.
        ViewModelProvider vmp = new ViewModelProvider(act);
        shareViewModel = vmp.get(WorksViewModel.class);
        courseViewModel = vmp.get(QuestionViewModel.class);
        // Every course emission goes to handleCourseResult, including loading and error ones, and
        // that method branches on the status.
        courseViewModel.getCourse().observe(this, this::handleCourseResult);
        // Reload once a user has logged in
        courseViewModel.getUserInfo().observe(this, login -> {
            // Null values are skipped, so only a non-null user triggers loadData followed by a
            // refresh.
            if (login != null) {
                loadData();
                courseViewModel.refresh();
            }
        });
    }

    @Override
    public LoadMoreAdapter<Question> createAdapter() {
        CourseQuestionAdapter adapter = new CourseQuestionAdapter();
        adapter.userClickListener = (v, userId) -> {
            // The user page is opened only when isUserPage reports false.
            if (!courseViewModel.isUserPage()) {
                UserPageActivity.start(getActivity(), userId);
            }
        };
        adapter.shareClickListener = (v, course) -> {
            showShareDialog(v, course);
        };
        // When isReady is false the user is sent to login instead of AnswerActivity. This listener
        // passes true where the more listener passes false, and both cast getContext() to
        // Activity, so the fragment must be attached to an activity when a tap arrives.
        adapter.answerClickListener = (v, entity) -> {
            if (courseViewModel.isReady()) {
                AnswerActivity.launch((Activity) getContext(), entity.getId(), true);
            } else {
                LoginActivity.start(getActivity());
            }
        };
        adapter.moreClickListener = (v, entity) -> AnswerActivity.launch((Activity) getContext(), entity.getId(), false);
        return adapter;
    }

    @Override
    public boolean isListEmpty() {
        return firstLoad;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * Only a SUCCESS status clears firstLoad, but r.data is handed to the adapter for every
     * status. For example, LOADING then SUCCESS leaves firstLoad false after the second call. The
     * status reaches the presenter only when one is attached.
     */
    public final void handleCourseResult(Resource<Course> r) {
        if (r.status == Status.SUCCESS) {
            firstLoad = false;
        }
        // This cast relies on the adapter being the CourseQuestionAdapter built in createAdapter.
        CourseQuestionAdapter courseAdapter = (CourseQuestionAdapter) this.adapter;
        courseAdapter.setCourse(r.data);
        if (presenter != null) {
            presenter.onStatusChanged(r.status);
        }
    }

    private void showShareDialog(View v, Course course) {
        // Does nothing while detached, and stops early when handleShareBlocked returns true.
        if (getActivity() != null) {
            if (PunishHandler.handleShareBlocked(getActivity())) {
                return;
            }

            ShareDialogFragment shareDialog = ShareDialogFragment.newInstance();
            shareDialog.showDialog(getActivity().getSupportFragmentManager());
            // The ShareInfo is built only when a target tag is picked, from the course captured at
            // tap time, and the outcome goes to a new ShareCallback for that course.
            shareDialog.shareResultListener = tag -> {
                ShareInfo shareInfo = new ShareInfo(course.getTitle(),
                        ShareUrls.getInstituteUrl(course.getId()), course.getImageUrl(),
                        course.getWorksUrl());
                shareViewModel.share(requireContext(), tag, shareInfo, new ShareCallback(this, course));
            };
        }
    }

    @Override
    public LiveData<Resource<List<Question>>> getDataLiveData() {
        return courseViewModel.getResults();
    }

    /**
     * Always false, whatever the adapter holds.
     */
    @Override
    public boolean hasExistingItems() {
        return false;
    }

    @Override
    public void loadMore() {
        courseViewModel.hideLoading();
    }

    /**
     * Also called from the login observer, so a login shows loading before refresh runs.
     */
    @Override
    public void loadData() {
        courseViewModel.showLoading();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // After the base lazy load, this resets paging and clears the rows with updateItems(null),
        // so old questions are not shown while loading. It is skipped until both the presenter and
        // the adapter exist.
        if (presenter != null && adapter != null) {
            presenter.resetPaging();
            showLoading();
            hideOverlay();
            adapter.updateItems(null);
        }
    }
}
