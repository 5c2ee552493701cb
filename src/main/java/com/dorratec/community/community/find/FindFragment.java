/*
 * Builds the discovery tab: a featured activity banner, a horizontal circle strip, a two-column
 * hot-works grid and a hot-course list, all inside a pull-to-refresh layout. Content views come
 * from a FindBinding bound to the base fragment's overlay view. Adapters are built in initView and
 * their click listeners are wired in initData. setListeners subscribes to a CommunityViewModel
 * fetched for the host activity and hands every resource to the FindPresenter, which calls back
 * into the show methods. lazyLoad, retry and pull-to-refresh all re-request data through the view
 * model.
 */
package com.dorratec.community.community.find;

import viewmodel.ViewModelLocator;

import adapter.CourseAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.community.ui.CircleAdapter;
import app.community.ui.CommunityViewModel;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusFragment;
import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.community.active.ActiveActivity;
import com.dorratec.community.community.active.detail.ActiveDetailActivity;
import com.dorratec.community.community.widget.works.WorksThemeView;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.school.SchoolActivity;
import com.dorratec.community.school.course.CourseDetailActivity;
import com.dorratec.community.social.SocialActivity;
import com.dorratec.community.social.circle.CircleActivity;
import com.dorratec.image.Images;

import hotworks.HotWorksAdapter;

import java.util.List;

import binding.FindBinding;

public class FindFragment extends BaseStatusFragment implements FindContract.FindView {

    public CommunityViewModel viewModel;

    public ImageView activeImage;
    public TextView titleView;
    public TextView timeView;
    public TextView hotCountView;
    public RecyclerView circleList;
    public RecyclerView hotWorksRecycler;
    public Button joinButton;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView hotCoursesRecycler;

    public FindContract.FindPresenter presenter;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call runs first, and overlayView is read only after it returns, when the
        // binding is created from it.
        View root = super.createContentView(inflater, container, savedInstanceState);
        binding = FindBinding.bind(overlayView);
        activeImage = binding.ivActive;
        titleView = binding.tvTitle;
        timeView = binding.tvTime;
        hotCountView = binding.tvHotCount;
        hotWorksRecycler = binding.rvWorks;
        joinButton = binding.btnJoin;
        hotCoursesRecycler = binding.rvCourse;
        refreshLayout = binding.refreshLayout;
        circleList = binding.rvCircle;

        binding.ivActive.setOnClickListener(this::onActiveClick);
        binding.activeMore.setOnClickListener(this::onActiveListClick);
        binding.schoolEntry.setOnClickListener(this::onSchoolClick);
        // The join button goes to onRetryClick2, which refreshes only the hot works.
        binding.btnJoin.setOnClickListener(this::onRetryClick2);
        return root;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_find;
    }

    /**
     * The adapters used here are created in initView, so initView has to run before initData or
     * these calls reach null fields.
     */
    @Override
    public void initData() {
        // Pull-to-refresh reloads every section; the presenter turns the spinner off through
        // stopRefreshing as resources finish loading.
        refreshLayout.setOnRefreshListener(() -> viewModel.refreshAll());

        circleAdapter.setOnMoreClickListener(v -> SocialActivity.start(getActivity()));

        circleAdapter.setOnClickItemListener((v, item) -> CircleActivity.startCircleActivity(getActivity(), item.getId()));

        hotWorksAdapter.setItemClickListener((v, item) -> WorksDetailActivity.start(getActivity(),
                item.getId(), WorksPageType.WORKS_FIND_HOT, ""));

        hotCourseAdapter.setImgClickListener((v, item) -> CourseDetailActivity.launch(getActivity(), item.getId()));
    }

    public FindBinding binding;

    @Override
    public void afterDestroyView() {
        // Both references are dropped along with the view so the fragment does not hold the
        // destroyed view hierarchy.
        statusHolder = null;
        binding = null;
    }

    @Override
    public boolean isListEmpty() {
        return presenter.isListEmpty();
    }

    @Override
    public void setListeners() {
        FragmentActivity activity = getActivity();

        // The observers use the activity as lifecycle owner, not the fragment's view, so they stay
        // registered for as long as the host activity lives.
        viewModel = ViewModelLocator.get(activity, CommunityViewModel.class);
        viewModel.getCircles().observe(activity, r -> presenter.onCirclesLoaded(r));
        viewModel.getActiveList().observe(activity, r -> presenter.onActivesLoaded(r));
        viewModel.getWorksList().observe(activity, worksResource -> presenter.onHotWorksLoaded
                (worksResource));
        viewModel.getCourseList().observe(activity, courseResource -> presenter.onHotCoursesLoaded
                (courseResource));

        // Any change of login state reloads only the circles.
        viewModel.getUserState().observe(activity, login -> viewModel.refreshCircles());
    }

    @Override
    public void lazyLoad() {
        viewModel.refreshAll();
    }

    @Override
    public void onRetryClick(View v) {
        viewModel.refreshAll();
    }

    @Override
    public void setPresenter(@NonNull StatusContracts.StatusPresenter p) {
        // The cast requires the supplied presenter to be a FindPresenter; any other type throws
        // ClassCastException.
        presenter = (FindContract.FindPresenter) p;
    }

    @Override
    public void setActiveTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void showActiveTime(String time) {
        timeView.setText(time);
    }

    @Override
    public void showHotCount(String hotCount) {
        hotCountView.setText(hotCount);
    }

    @Override
    public void showCircles(List<Circle> circles) {
        circleAdapter.updateItems(circles);
    }

    @Override
    public void showActiveImage(String activeImgPath) {
        Images.load(activeImage, activeImgPath, R.drawable.shape_rectangle_white_4_corner);
    }

    public void onActiveClick(View v) {
        // Passes the id and title the presenter stored from the first activity of the last loaded
        // list; before any load these are 0 and null.
        ActiveDetailActivity.start3(getActivity(), presenter.getActiveId(), presenter
                .getActiveTitle());
    }

    public void onActiveListClick(View v) {
        ActiveActivity.start(getActivity());
    }

    public void onSchoolClick(View v) {
        SchoolActivity.start(getActivity());
    }

    public void onRetryClick2(View v) {
        // If the button is tapped before setListeners has run, this subscribes first so that
        // viewModel is non-null for the refresh.
        if (viewModel == null) {
            setListeners();
        }
        viewModel.refreshWorks();
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return requireContext();
    }

    /*
        Circle
     */
    public CircleAdapter circleAdapter;

    @Override
    public void initView(View root) {
        // activity image size
        int contentWidth = Windows.getScreenSize(root.getContext()).getWidth()
                - DensityUtil.dp2px(16.0F) * 2;
        // The banner width is the screen width minus 16dp on each side, and the height keeps a
        // 578:300 ratio. For example, a 1080px screen at 3x density gives 1080 - 96 = 984 wide and
        // 984*300/578 = 510 high after integer division.
        int imageHeight = contentWidth * 300 / 578;
        ViewGroup.LayoutParams lp = activeImage.getLayoutParams();
        lp.height = imageHeight;

        activeImage.setLayoutParams(lp);

        // circle initView
        circleAdapter = new CircleAdapter(0);
        circleList.setAdapter(circleAdapter);
        circleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL, false));

        hotWorksAdapter = new HotWorksAdapter();
        hotWorksAdapter.type = WorksThemeView.Type.HOT;
        hotWorksRecycler.setAdapter(hotWorksAdapter);
        hotWorksRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // course
        hotCourseAdapter = new CourseAdapter();
        hotCourseAdapter.rectImage = true;
        hotCoursesRecycler.setAdapter(hotCourseAdapter);
        hotCoursesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /*
        HOT WORKS
     */
    public HotWorksAdapter hotWorksAdapter;

    @Override
    public void showHotWorks(List<Works> items) {
        // Hot works replace the whole list: clear, add, then a full notifyDataSetChanged.
        hotWorksAdapter.clear();
        hotWorksAdapter.addItems(items);
        hotWorksAdapter.notifyDataSetChanged();
    }

    /*
        HOT COURSES
     */
    public CourseAdapter hotCourseAdapter;

    @Override
    public void showHotCourses(List<Course> items) {
        hotCourseAdapter.updateItems(items);
    }

    @Override
    public void stopRefreshing() {
        // The presenter calls this after each non-loading resource, so the first section to finish
        // stops the spinner.
        refreshLayout.setRefreshing(false);
    }
}
