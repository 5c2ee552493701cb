/*
 * Shows one tab's courses as a vertical list, filtered by a course type id; the all-courses tab
 * keeps the empty default id. On setup it gets its own CourseViewModel, schedules a scroll to top
 * and requests the courses for typeId, while the base list fragment reads results from
 * getCourses().
 */
package com.dorratec.community.school;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.school.course.CourseDetailActivity;

import data.resource.Resource;

import java.util.List;

import app.community.course.CourseViewModel;

import adapter.CourseAdapter;
import adapter.LoadMoreAdapter;

public class CourseListFragment extends BaseListFragment<Course> {

    public CourseViewModel viewModel;
    public String typeId = "";

    public static CourseListFragment newInstance() {
        CourseListFragment fragment = new CourseListFragment();
        return fragment;
    }

    @Override
    public void setupExtras() {
        if (getActivity() == null) return;
        // Scoped to this fragment, so each tab page holds its own CourseViewModel and its own
        // course list.
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        scrollToTopDelayed(500);
        loadData();
    }

    @Override
    public LoadMoreAdapter<Course> createAdapter() {
        CourseAdapter adapter = new CourseAdapter();
        // Tapping a course image opens its detail screen by course id.
        adapter.imgClickListener = (v, c) -> CourseDetailActivity.launch(getActivity(), c.getId());
        return adapter;
    }

    @Override
    public boolean hasExistingItems() {
        return false;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
        // Changing the type clears the inherited lazyLoaded flag, so the page's load state starts
        // over for the new type.
        this.lazyLoaded = false;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }


    @Override
    public LiveData<Resource<List<Course>>> getDataLiveData() {
        return viewModel.getCourses();
    }

    @Override
    public void loadMore() {
        viewModel.setCourseType(typeId);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void loadData() {
        viewModel.requestCoursesForType(typeId);
    }
}
