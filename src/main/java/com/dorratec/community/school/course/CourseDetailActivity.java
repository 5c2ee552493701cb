/*
 * Hosts a course page with a video area on top, a course detail list below and a question input
 * bar at the bottom. onInit inflates the binding and binds views, then initData creates the
 * presenter and the shared QuestionViewModel and adds the video and detail fragments, each only
 * once per tag. Orientation changes go to the presenter, which calls back setFullScreenLayout or
 * setPortraitLayout. The fullScreen flag those set decides how back presses, control hiding and
 * resume behave. The send button goes through presenter.submitQuestion and comes back into
 * sendQuestion, which hands the text to the view model.
 */
package com.dorratec.community.school.course;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.community.works.video.VideoPresenterImpl;
import com.dorratec.community.community.works.video.WorksVideoFragment;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.resource.Status;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.school.course.list.CourseDetailFragment;

import appcontext.AppContextHolder;
import ui.binding.ActivityCourseDetailBinding;
import intent.IntentFactory;
import app.muxer.FragmentNavigator;
import app.errors.BaseNetCallback;
import data.resource.Resource;
import app.ui2.SoftKeyboardResizer;
import ui.BaseActivity;
import community.viewmodel.QuestionViewModel;

public class CourseDetailActivity extends BaseActivity implements
        CourseDetailContract.View2 {

    public static final String COURSE_ID = "course_id";

    /**
     * Stays -1 when the launching intent carries no course id.
     */
    public int courseId = -1;

    public CourseDetailContract.Presenter presenter;
    public QuestionViewModel viewModel;

    public EditText inputEdit;
    public TextView sendText;
    public ImageButton backButton;
    public RelativeLayout videoLayout;
    public TextView inputBar;
    public FrameLayout playerFrame;
    public LinearLayout bottomBar;
    public CourseDetailFragment detailFragment;
    /**
     * True from setFullScreenLayout until setPortraitLayout; read by goBack, hideControls and
     * onResumeHook.
     */
    public boolean fullScreen = false;
    public ActivityCourseDetailBinding binding;


    private void initData() {

        this.courseId = getIntent().getIntExtra(COURSE_ID, -1);
        boolean isUserPage = getIntent().getBooleanExtra("is_user_page", false);

        // The presenter's constructor calls setPresenter(this) on this activity, so the field is
        // assigned the same object twice; it must exist before initVideoFragment, which binds
        // presenter::setControlsVisible.
        presenter = new CourseDetailPresenter(this);

        viewModel = new ViewModelProvider(this).get(QuestionViewModel.class);
        viewModel.setCourseId(courseId);
        viewModel.setUserPage(isUserPage);
        // The bottom input bar, hidden in setupViews, appears only once this observer sees a
        // successful course load.
        viewModel.getCourse().observe(this, this::onCourseChanged);

        presenter.start();
        initVideoFragment();
        showCourseFragment(courseId);
    }

    private void setupKeyboardListener() {
        KeyboardUtil.addKeyboardListener(this, visible -> {
            if (!visible) {
                hideStatusBar();
            }
        });
    }

    private void setupViews() {
        bottomBar.setVisibility(View.GONE);
        inputEdit.setHint(
                ResourceUtil.getString(getResources(), R.string.school_hit_question)
        );

        // The cast requires backButton to sit in a RelativeLayout; a top margin of the status bar
        // height keeps the button below that strip.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        layoutParams.setMargins(0,
                StatusBarUtil.getStatusBarHeight(AppContextHolder.getInstance().getContext()), 0, 0);
        backButton.setLayoutParams(layoutParams);
    }

    private void onCourseChanged(Resource<Course> resource) {
        // Loading or error states leave the bar as it is, so once shown it is not hidden again
        // here.
        if (resource.status == Status.SUCCESS) {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    public static void launch(Activity activity, int courseId) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra(COURSE_ID, courseId);
        activity.startActivity(intent);
    }

    public static void launchUserPage(Activity activity,
                               int courseId,
                               boolean isUserPage) {
        // Unlike launch, this also puts the is_user_page flag; launch leaves it to default to
        // false in initData.
        Intent intent = IntentFactory.newIntent(activity, CourseDetailActivity.class, COURSE_ID, courseId);
        intent.putExtra("is_user_page", isUserPage);
        activity.startActivity(intent);
    }

    private void bindViews() {
        inputEdit = binding.inputLayout.inputEdit;
        sendText = binding.inputLayout.sendText;
        backButton = binding.backButton;
        videoLayout = binding.videoLayout;
        inputBar = binding.inputBar;
        playerFrame = binding.playerFrame;
        bottomBar = binding.inputLayout.bottomBar;

        backButton.setOnClickListener(this::clickBack);
        sendText.setOnClickListener(this::clickSend);
    }

    public void showCourseFragment(int id) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Looking the fragment up by tag reuses one the FragmentManager already holds, for example
        // after recreation, instead of adding a second copy.
        detailFragment = (CourseDetailFragment)
                fragmentManager.findFragmentByTag("CourseDetailFragment");
        if (detailFragment == null) {
            detailFragment = CourseDetailFragment.newInstance(id);
            FragmentNavigator.addFragment(
                    getSupportFragmentManager(),
                    detailFragment,
                    R.id.course_fl_all,
                    "CourseDetailFragment");
        }

        // A ListPresenterImpl is built around the fragment on every call, whether it was just
        // added or found by tag; the instance is not kept here.
        new ListPresenterImpl<>(detailFragment);
    }

    @Override
    public void scrollToTop() {
        if (detailFragment != null) {
            // The scroll runs after a 500 ms delay; nothing happens if the detail fragment was
            // never set up.
            detailFragment.scrollToTopDelayed(500L);
        }
    }

    public void initVideoFragment() {
        // The tag lookup must use the same "WorksVideoFragment" string as the add below, or each
        // call would add another player.
        WorksVideoFragment fragment = (CourseVideoFragment) getSupportFragmentManager().
                findFragmentByTag("WorksVideoFragment");
        if (fragment == null) {
            fragment = new CourseVideoFragment();
            FragmentNavigator.addFragment(getSupportFragmentManager(),
                    fragment, R.id.fl_video, "WorksVideoFragment");
        }
        new VideoPresenterImpl(fragment);

        // Player control visibility changes reach the presenter, which turns them into
        // showControls or hideControls.
        fragment.setControlsVisibilityListener(presenter::setControlsVisible);
    }

    @Override
    public void setPresenter(
            @NonNull CourseDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getInputText() {
        return inputEdit.getText().toString();
    }

    @Override
    public void onResumeHook() {
        // Resuming reapplies the window mode that matches the current layout, immersive in full
        // screen and a hidden status bar in portrait.
        if (fullScreen) {
            setImmersiveMode();
        } else {
            hideStatusBar();
        }
    }

    @Override
    public void clearInput(String hint) {
        // The hint argument is ignored; only the typed text is cleared.
        inputEdit.setText("");
    }

    @Override
    public void showControls() {
        inputBar.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideControls() {
        // In portrait, hide requests are ignored, so the input bar and back button stay visible.
        if (fullScreen) {
            inputBar.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
        }
    }

    public final void hideStatusBar() {
        StatusBarUtil.hideStatusBar(this);
    }

    @Override
    public void setPortraitLayout() {
        fullScreen = false;

        ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();

        // video area keeps a 4:3 ratio of the screen width
        int screenWidth = Windows.getScreenSize(this).getWidth();
        layoutParams.width = screenWidth;
        // Integer math truncates: a width of 1080 gives 1080 * 3 / 4 = 810, and 1081 gives 3243 /
        // 4 = 810 as well.
        layoutParams.height = screenWidth * 3 / 4;
        videoLayout.setLayoutParams(layoutParams);
        hideStatusBar();
    }

    @Override
    public void sendQuestion(String input, BaseNetCallback<Question> handler) {
        viewModel.submitQuestion(this, input, handler);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void setFullScreenLayout() {
        fullScreen = true;
        ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
        // In landscape the video area fills its parent instead of keeping the 4:3 box.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoLayout.setLayoutParams(layoutParams);
        setImmersiveMode();
    }

    @Override
    public void goBack() {
        // In full screen, back only asks for portrait orientation; the page finishes on a later
        // press, once fullScreen is false again.
        if (fullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void clickBack(View view) {
        goBack();
    }

    public void clickSend(View view) {
        presenter.submitQuestion();
    }

    @Override
    public boolean isLoggedIn() {
        // Login state is read from the view model's isReady.
        return viewModel.isReady();
    }

    @Override
    public void showMessage(int strId) {
        showToast(ResourceUtil.getString(getResources(), strId));
    }

    @Override
    public void onPauseHook() {
        hideKeyboard();
    }

    public final void setImmersiveMode() {
        StatusBarUtil.setImmersiveMode(getWindow());
    }

    @Override
    public void gotoLogin() {
        LoginActivity.start(this);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The presenter picks the layout from the new orientation.
        presenter.onConfigChanged(newConfig);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this, inputEdit);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivityCourseDetailBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        bindViews();

        // Constructed with the activity and not kept in a field.
        new SoftKeyboardResizer(this);
        getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);

        hideStatusBar();

        // setupViews needs the views from bindViews, and presenter is only created inside
        // initData, so these calls keep this order.
        setupViews();
        initData();
        setupKeyboardListener();
        // Android does not call onConfigurationChanged at launch, so the layout for the starting
        // orientation is applied here by hand.
        presenter.onConfigChanged(getResources().getConfiguration());
    }

    @Override
    public void setSendEnabled(boolean b) {
        // The presenter turns sending off while a question is in flight and back on in both
        // callback branches.
        sendText.setEnabled(b);
    }
}
