/*
 * Shows one question, with its author, time, content and answer count, above a child answer list
 * and an input box for posting an answer. createContentView binds the views and click handlers.
 * setListeners creates AnswerPresenter, gets AnswerViewModel with the hosting activity as owner,
 * gives it the question id, and routes each question emission to the presenter, which calls back
 * into the show* methods. It then attaches AnswerListFragment. Posting runs from the submit tap to
 * presenter.sendAnswer, then submitAnswer, then viewModel.postAnswer, and the presenter's callback
 * re-enables the button and refreshes the list.
 */
package com.dorratec.community.school.course.answer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import viewmodel.ViewModelLocator;

import app.callback.MessageCallback;
import app.muxer.FragmentNavigator;
import app.muxer.ImageLoader;

import app.errors.BaseNetCallback;

import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseCreateFragment;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.school.course.answer.list.AnswerListFragment;

import ui.answer.AnswerFragmentClickListener;
import ui.answer.AnswerViewModel;
import binding.FragmentCourseAnswerBinding;
import binding.IncludeAnswerContentBinding;
import ui.binding.IncludeCourseInputBinding;

/**
 * 答案页面
 */
public class AnswerFragment extends BaseCreateFragment implements AnswerContract.View2{

    public static final String TAG8 = "AnswerFragment";

    /**
     * newInstance writes these argument keys, and initView and setListeners read them back.
     */
    public static final String QUESTION_ID_KEY = "question_id";

    public static final String SHOW_INPUT_KEY = "show_input";

    public FragmentCourseAnswerBinding binding;

    public AvatarImageView avatarView; //头像
    public TextView questionNameView; //提问用户名称
    public TextView answerTimeView; //回答时间
    public TextView contentView; //问题内容
    /**
     * Shown only when updateOwnerVisibility finds that the question's owner id equals the current
     * user's id.
     */
    public TextView editView; //仅提问者可见的操作按钮

    public EditText inputEdit; //输入答案
    public TextView submitView; //答案提交发送按钮

    /**
     * viewModel and presenter are assigned in setListeners; calls that reach them earlier would
     * hit null.
     */
    public AnswerViewModel viewModel;
    public AnswerContract.Presenter presenter;

    public TextView answerCountView; //回答数量
    public AnswerListFragment answerListFragment; //答案列表Fragment

    /**
     * Starts at 1 and is replaced in setListeners with the argument value, which is 0 if the key
     * is absent.
     */
    public int questionId = 1;

    //供头像点击监听调用
    public static void onAvatarClick(AnswerFragment fragment, View view) {
        fragment.openUserProfile();
    }

    public static AnswerFragment newInstance(int question_id,boolean showInput){
        Bundle args = new Bundle();
        args.putInt(QUESTION_ID_KEY,question_id);
        args.putBoolean(SHOW_INPUT_KEY,showInput);
        AnswerFragment answerFragment = new AnswerFragment();
        answerFragment.setArguments(args);
        return answerFragment;
    }

    @Override
    public void initView(View itemView) {
        // Assumes the fragment came from newInstance; otherwise getArguments() returns null.
        boolean showInput = getArguments().getBoolean(SHOW_INPUT_KEY,false);
        // Both branches set ADJUST_RESIZE so the window shrinks around the keyboard; only the
        // initial keyboard state differs, visible with focus on the input or hidden.
        if (showInput){
            //获取焦点
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE|
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            inputEdit.requestFocus();
            inputEdit.setFocusable(true);
        }else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void showAvatar(String url) {
        ImageLoader.loadImage(avatarView,url,R.drawable.ic_avatar_normal);
    }

    @Override
    public void refreshList() {
        if (answerListFragment!=null){
            // Scrolls the list to the top after 500 ms; if the list fragment has not been attached
            // yet, nothing happens.
            answerListFragment.scrollToTopDelayed(500L);
        }
    }

    public void openUserProfile(){
        // presenter.getUserId() returns 0 until a question has loaded.
        UserPageActivity.start(getActivity(),presenter.getUserId());
    }

    public void onActionClick(View view){
        // Asks the view model about this question; on success the hosting activity finishes with
        // its exit transition, and a text error shows the generic request_error string instead of
        // the received text.
        viewModel.requestQuestion(requireContext(), questionId, new MessageCallback() {
            @Override
            public void showText(String text) {
                showError(ResourceUtil.getStringFromView(view,R.string.request_error));
            }

            @Override
            public void showTextRes(int resId) {
            }

            @Override
            public void onSuccess() {
                getActivity().finishAfterTransition();
            }
        });
    }

    public void onSendClick(View view){
        presenter.sendAnswer();
    }

    //加载回答列表Fragment
    public void loadAnswerList(int questionId){
        answerListFragment = AnswerListFragment.newInstance(questionId);
        new ListPresenterImpl<>(answerListFragment);
        // Uses the child fragment manager, so the list lives inside this fragment and fills the
        // answer_fl_all container.
        FragmentNavigator.replaceFragment(getChildFragmentManager(),answerListFragment, R.id.answer_fl_all,false);
    }

    @Override
    public void setPresenter(@NonNull AnswerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getInputText() {
        return inputEdit.getText().toString();
    }

    @Override
    public void setInputText(String text) {
        inputEdit.setText("");
    }

    @Override
    public void updateOwnerVisibility(int ownerId) {
        // Calls getCurrentUser().getId() directly, so a current user must exist when the question
        // arrives.
        if (ownerId == viewModel.getCurrentUser().getId()){
            editView.setVisibility(View.VISIBLE);
        }else{
            editView.setVisibility(View.GONE);
        }
    }

    @Override
    public void submitAnswer(String content,BaseNetCallback<Answer> callback) {
        // requireContext() throws IllegalStateException if the fragment is no longer attached when
        // posting.
        viewModel.postAnswer(requireContext(),content,callback);
    }

    @Override
    public void showError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public boolean isLoggedIn() {
        return viewModel.isLoggedIn();
    }

    @Override
    public void showMessage(int resId) {
        // Resolves the string resource and shows it through the same toast path as showError.
        showError(ResourceUtil.getString(requireContext(),resId));
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return requireContext();
    }

    @Override
    public void showAnswerTime(String time) {
        answerTimeView.setText(time);
    }

    @Override
    public void showContent(String content) {
        contentView.setText(content);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_course_answer;
    }

    @Override
    public void showQuestionName(String name) {
        questionNameView.setText(name);
    }

    @Override
    public void navigateToLogin() {
        LoginActivity.start(getActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        // Binds to the view the base class inflated from getLayoutRes, and the sub-bindings expose
        // the content and input includes.
        binding = FragmentCourseAnswerBinding.bind(view);
        IncludeAnswerContentBinding content = binding.content;
        IncludeCourseInputBinding input = binding.input;

        avatarView = content.avatar;
        questionNameView = content.questionName;
        answerTimeView = content.answerTime;
        contentView = content.contentText;
        editView = content.edit;
        inputEdit = input.inputEdit;
        submitView = input.submitView;
        answerCountView = content.answerCount;

        editView.setOnClickListener(this::onActionClick);
        submitView.setOnClickListener(this::onSendClick);
        // Avatar taps go through AnswerFragmentClickListener, which holds this fragment.
        avatarView.setOnClickListener(new AnswerFragmentClickListener(this));
        return view;
    }

    @Override
    public void setVerified(boolean isVerified) {
        avatarView.setVerified(isVerified);
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void showAnswerCount(String count) {
        answerCountView.setText(count);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideSoftInput(getActivity(),inputEdit);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitView.setEnabled(enabled);
    }

    @Override
    public void setListeners() {
        // The presenter is created here, which replaces any instance passed to setPresenter
        // earlier.
        presenter = new AnswerPresenter(this);

        viewModel = ViewModelLocator.get(getActivity(),AnswerViewModel.class);

        questionId = getArguments().getInt(QUESTION_ID_KEY,0);

        viewModel.setQuestionId(questionId);

        // Observed with this fragment as lifecycle owner; each emission goes to onQuestionLoaded,
        // which ignores a null resource or null data.
        viewModel.getQuestions().observe(this,r->presenter.onQuestionLoaded(r));

        // The list is attached last, after the view model has the question id.
        loadAnswerList(questionId);
    }
}
