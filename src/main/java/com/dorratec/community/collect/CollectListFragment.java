/*
 * List screen for collected items, which can be courses or articles, backed by a view model
 * fetched in setupExtras. The adapter's listeners open detail screens on image taps and send fave
 * toggles to the view model, each with a callback that toasts the result. viewModel stays null
 * until setupExtras runs, and loadData, loadMore, getDataLiveData and the fave listeners all
 * dereference it.
 */
package com.dorratec.community.collect;

import viewmodel.ViewModelLocator;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.LoadMoreAdapter;

import collect.CollectAdapter;
import collect.CollectViewModel;

import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.school.course.CourseDetailActivity;
import com.dorratec.community.social.article.ArticleDetailActivity;

import data.resource.Resource;

import java.util.List;

public class CollectListFragment extends BaseListFragment<Collect> {
    public CollectViewModel viewModel;


    public static CollectListFragment newInstance() {
        CollectListFragment fragment = new CollectListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public LoadMoreAdapter<Collect> createAdapter() {
        CollectAdapter adapter = new CollectAdapter();
        // Image taps have no null check on the item, unlike the fave listeners below, which skip a
        // null course or article.
        adapter.courseImageListener = (view, object) -> CourseDetailActivity.launch(getActivity(), object.getId());
        adapter.courseFaveListener = (view, course) -> {
            if (course != null) {
                viewModel.setCourseFaved(view.getContext(), course.getId(), course.isFaved(), new CourseFavoriteCallback(this, course));
            }
        };


        adapter.articleImageListener = (sender, object) -> ArticleDetailActivity.start(getActivity(), object.getId(),0);

        adapter.articleFaveListener = (sender, article) -> {
            if (article!=null){
                viewModel.setArticleCollect(requireContext(),article.getId(),article.getCanCollect(), new ArticleFavoriteCallback(this, article));
            }
        };

        return adapter;
    }


    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Returning null leaves the list with no item decoration.
        return null;
    }

    @Override
    public LiveData<Resource<List<Collect>>> getDataLiveData() {
        return viewModel.getCollectList();
    }

    @Override
    public void loadData() {
        viewModel.startRefreshing();
    }

    @Override
    public boolean hasExistingItems() {
        // Reports false unconditionally, whatever the adapter currently holds.
        return false;
    }

    @Override
    public void loadMore() {
        // Loading more requests no further page; it only tells the view model to stop refreshing.
        viewModel.stopRefreshing();
    }

    @Override
    public void setupExtras() {
        // Looked up through the activity, so this must run while the fragment is attached, and
        // loadData follows only once the field is set.
        viewModel = ViewModelLocator.get(getActivity(), CollectViewModel.class);
        loadData();
    }
}
