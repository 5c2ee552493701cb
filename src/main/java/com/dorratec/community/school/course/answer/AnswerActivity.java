/*
 * Hosts the course answer screen: it inflates its view binding, wires the title bar and then
 * attaches one AnswerFragment built from the launch extras. launch puts the question id and the
 * show-input flag into the intent under "question_id" and "show_input", and showAnswerFragment
 * reads them back under the same keys. The fragment is looked up by tag first, so a recreated
 * activity keeps the fragment the fragment manager restored instead of adding a second copy. In
 * onInit, initViews must run before setupStatusBarAndTitle, because the latter uses the views it
 * assigns.
 */
package com.dorratec.community.school.course.answer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;

import binding.ActivityCourseAnswerBinding;

import app.muxer.FragmentNavigator;

import intent.IntentFactory;

import ui.BaseActivity;

/**
 * 课程问题回答页面
 */
public class AnswerActivity extends BaseActivity {

    public LinearLayout dividerLayout; //分割线

    public ImageButton backButton; //返回按钮
    public TextView titleView; //标题
    public Button actionButton;    //操作按钮

    public ActivityCourseAnswerBinding binding;

    @Override
    public void onInit(Bundle savedInstanceState) {
        // No parent and no attach here; the root is installed next through setContentView, and the
        // binding is kept so initViews can reach the title bar views.
        binding = ActivityCourseAnswerBinding.inflate(getLayoutInflater(),null,false);
        setContentView(binding.rootView);

        // Assigns titleView, actionButton and dividerLayout, which setupStatusBarAndTitle
        // dereferences, so this call must stay first.
        initViews();

        setupStatusBarAndTitle();

        showAnswerFragment();
    }

    private void initViews(){
        dividerLayout = binding.dividerLayout;

        backButton = binding.titleBar.backButton;
        titleView = binding.titleBar.titleView;
        actionButton = binding.titleBar.actionButton;

        backButton.setOnClickListener(this::clickLeftBtn);
    }

    //加载答案页面
    private void showAnswerFragment(){
        String TAG = "AnswerFragment";
        // A fragment already under this tag means the activity was recreated, so nothing new is
        // added.
        AnswerFragment answerFragment = (AnswerFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        if (answerFragment==null){
            // A missing extra gives question id 0 and no input focus.
            int questionId = getIntent().getIntExtra("question_id",0);
            boolean showInput = getIntent().getBooleanExtra("show_input",false);
            answerFragment = AnswerFragment.newInstance(questionId,showInput);
            FragmentNavigator.addFragment(getSupportFragmentManager(),answerFragment,R.id.base_fl_content,TAG);
        }
    }

    private void setupStatusBarAndTitle(){
        StatusBarUtil.setStatusBarMode(this,true);
        titleView.setText(ResourceUtil.getStringFromResources(getResources(),R.string.school_course_answet_title));
        // The shared title bar has an action button that this page does not use, so it is removed
        // from layout.
        actionButton.setVisibility(View.GONE);
        dividerLayout.setDividerDrawable(getResources().getDrawable(R.drawable.shape_divider_horizontal_small,null));
    }

    public static void launch(Activity activity,int questionId,boolean showInput){
        // The keys written here must match the getIntExtra and getBooleanExtra calls in
        // showAnswerFragment.
        Intent intent = IntentFactory.create(activity,AnswerActivity.class,"question_id",questionId);
        intent.putExtra("show_input",showInput);
        activity.startActivity(intent);
    }

    public void clickLeftBtn(View view){
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onPauseHook() {
        // The keyboard is hidden whenever the activity pauses, with titleView passed as the view
        // argument.
        KeyboardUtil.hideSoftInput(this,titleView);
    }
}
