/*
 * Hosts the circle data screen. start opens it for a result with the circle id as an extra. onInit
 * inflates the binding, wires the title bar, stores that id on the activity-scoped SocialViewModel
 * and then shows a CircleDataFragment, which reads the same view model. The order matters: views
 * must be bound before the title bar is set up, and the id is stored before the fragment is
 * created. CloseCallback ends this screen with RESULT_CODE_FINISH and the IS_FINISH_KEY extra.
 */
package com.dorratec.community.social.circle.data;

import app.social.SocialViewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.muxer.FragmentNavigator;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;

import ui.BaseActivity;

import ui.binding.ActivityCircleDataBinding;
import ui.binding.MessageTextLayoutBinding;

public class CircleDataActivity extends BaseActivity {
    
    /**
     * Request code used by start, so the caller's onActivityResult can tell this screen's result
     * apart.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * Result code that CloseCallback sets after its request succeeds, together with IS_FINISH_KEY
     * set to true.
     */
    public static final int RESULT_CODE_FINISH = 2001;
    public static final String IS_FINISH_KEY = "isFinish";

    public ActivityCircleDataBinding binding;
    public LinearLayout listLayout;
    public ImageButton backButton;
    public Button rightButton;
    public TextView titleView;
    public FrameLayout contentFrame;
    public FrameLayout fragmentFrame;

    /**
     * The given activity receives the result; the id travels under the "circle_id" extra, which
     * loadCircleData reads.
     */
    public static void start(Activity activity, int circleId) {
        Intent intent = new Intent(activity, CircleDataActivity.class);
        intent.putExtra("circle_id", circleId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivityCircleDataBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.getRoot(), true);
        bindViews();
        setupTitleBar();
        loadCircleData();
        showFragment();
    }

    private void bindViews() {
        listLayout = binding.listLayout;
        MessageTextLayoutBinding title = binding.titlebar;
        backButton = title.backButton;
        titleView = title.titleView;
        rightButton = title.rightButton;
        contentFrame = title.contentFrame;
        fragmentFrame = binding.fragmentFrame;

        backButton.setOnClickListener(this::clickLeftBtn);
        rightButton.setOnClickListener(this::clickRightBtn);
    }

    public void setupTitleBar() {
        StatusBarUtil.setLightMode(this, true);
        titleView.setText(ResourceUtils.getResString(getResources(), R.string.circle_data));
        rightButton.setVisibility(View.GONE);
        listLayout.setDividerDrawable(getResources().getDrawable(R.drawable.shape_divider_horizontal_small, null));
    }

    public void showFragment() {
        Fragment fragment = createFragment();
        FragmentNavigator.show(getSupportFragmentManager(), fragment, R.id.base_fl_content, false);
    }

    /**
     * The activity does not keep the presenter created here. The fragment's setPresenter casts any
     * presenter it receives to CircleInfoPresenter.
     */
    public Fragment createFragment() {
        CircleDataFragment fragment = new CircleDataFragment();
        new CircleInfoPresenter(fragment);
        return fragment;
    }

    public void loadCircleData() {
        // This is -1 when the extra is missing, and the value is stored as is, so a missing id
        // reaches the view model as -1.
        int id = getIntent().getIntExtra("circle_id", -1);
        // The view model is scoped to this activity, so CircleDataFragment gets the same instance
        // and the same id.
        ViewModelProvider provider = new ViewModelProvider(this);
        SocialViewModel viewModel = provider.get(SocialViewModel.class);
        viewModel.setCircleId(id);
    }

    /**
     * The screen finishes without setting a result, so the caller never sees RESULT_CODE_FINISH
     * from this path.
     */
    public void clickLeftBtn(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void clickRightBtn(View view) {

    }
}
