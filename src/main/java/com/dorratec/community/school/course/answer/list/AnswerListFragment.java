/*
 * Lists the answers to a question on top of BaseListFragment, whose rows come from
 * AnswerViewModel.getResults(). setupExtras sets the empty state (white background, no-comment
 * icon, empty message) and gets AnswerViewModel with the hosting activity as owner. Loading starts
 * when the view model's user info emits a non-null value: that calls loadData, which calls
 * viewModel.showLoading(). Tapping a user in a row opens that user's page.
 */
package com.dorratec.community.school.course.answer.list;

import viewmodel.ViewModelLocator;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.LoadMoreAdapter;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.database.model.Answer;

import data.resource.Resource;

import java.util.List;

import ui.answer.AnswerAdapter;
import ui.answer.AnswerViewModel;

/**
 * 用户回答列表
 */
public class AnswerListFragment extends BaseListFragment<Answer> {

    public static final String QUESTION_ID_KEY = "question_id";


    public AnswerViewModel viewModel;

    public static AnswerListFragment newInstance(int questionId){
        AnswerListFragment answerListFragment = new AnswerListFragment();
        Bundle args = new Bundle();
        args.putInt(QUESTION_ID_KEY,questionId);
        answerListFragment.setArguments(args);
        return answerListFragment;
    }

    @Override
    public void setupExtras() {
        setEmptyBackground(ResourceUtil.getColor(requireContext(), R.color.com_white_background));
        setEmptyIcon(R.drawable.no_comment);
        setMessage(ResourceUtil.getString(requireContext(), R.string.school_course_answer_empty));

        FragmentActivity activity = getActivity();
        // Called from setupExtras, so viewModel is null until then, and getDataLiveData depends on
        // it.
        viewModel = ViewModelLocator.get(activity,AnswerViewModel.class);

        // Bound to this fragment's lifecycle; every non-null user info emission triggers loadData
        // again, and null values are skipped.
        viewModel.getUserInfo().observe(this, userInfoLogin -> {
            if (userInfoLogin!=null){
                loadData();
            }
        });
    }


    @Override
    public LoadMoreAdapter<Answer> createAdapter() {
        AnswerAdapter answerAdapter = new AnswerAdapter(0);
        // The adapter reports the tapped user's id, which is passed straight to UserPageActivity.
        answerAdapter.onClickUserListener = (v,userId)->{
            UserPageActivity.start(getActivity(),userId);
        };
        return answerAdapter;
    }

    @Override
    public LiveData<Resource<List<Answer>>> getDataLiveData() {
        return viewModel.getResults();
    }

    @Override
    public void loadMore() {
        viewModel.hideLoading();
    }

    @Override
    public boolean hasExistingItems() {
        return false;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void loadData() {
        viewModel.showLoading();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }
}
