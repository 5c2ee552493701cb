/*
 * Shows a circle's card as a dialog along the bottom of the screen, with name, avatar,
 * description, distance, join button and a nested list of the circle's works. initData reads the
 * circle id and the viewer's coordinates from the arguments and builds a CirclePresenterImpl over
 * this view. It then observes the activity-scoped CircleViewModel, so each circle update goes to
 * the presenter, which calls back into the show methods here. Join taps go through the presenter,
 * which either opens login or sends the request through loadCircle. Tapping the card or
 * description opens the full circle screen, and dragging down far enough dismisses the dialog.
 */
package com.dorratec.community.social.nearsocial.circle;

import viewmodel.ViewModelLocator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.callback.RequestCallback;
import app.muxer.FragmentNavigator;
import app.muxer.ImageLoader;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.social.circle.CircleActivity;
import com.dorratec.community.social.nearsocial.list.WorkListFragment;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.widget.view.FoldTextView;

import social.circle.CircleViewModel;

import databinding.DialogMapCircleBinding;

/**
 * 圈子卡片弹窗
 */
public class CircleDialogFragment extends BaseDialogFragment implements CircleContract.CircleView {

    /**
     * Argument keys written by newInstance and read back in initData.
     */
    public static final String ARG_CIRCLE_ID = "circle_id";
    public static final String ARG_LONGITUDE = "location_longitude";
    public static final String ARG_LATITUDE = "location_latitude";
    public AvatarImageView avatarView;
    public FoldTextView descView;
    public TextView distanceView;
    public TextView nameView;
    public int circleId;
    public Button joinButton;
    public double longitude;
    public double latitude;
    public CircleContract.CirclePresenter presenter;
    /**
     * Y position of the last ACTION_DOWN on the root view, used by the swipe-to-dismiss listener.
     */
    public int touchStartY = 0;
    public DialogMapCircleBinding binding;
    public CircleViewModel viewModel;

    /**
     * The parameter order is latitude then longitude, and each value is stored under its matching
     * key; the no-title style with the transparent dialog theme is set before the fragment is
     * returned.
     */
    public static CircleDialogFragment newInstance(int circleId, double flatitue, double flongitude) {
        CircleDialogFragment mCircleFragment = new CircleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CIRCLE_ID, circleId);
        bundle.putDouble(ARG_LONGITUDE, flongitude);
        bundle.putDouble(ARG_LATITUDE, flatitue);
        mCircleFragment.setArguments(bundle);
        mCircleFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Trans);
        return mCircleFragment;
    }

    @Override
    public void setPresenter(@NonNull CircleContract.CirclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initView(View rootView) {
        binding = DialogMapCircleBinding.bind(rootView);
        avatarView = binding.ivAvatar;
        nameView = binding.tvName;
        distanceView = binding.tvDistance;
        descView = binding.tvDes;
        joinButton = binding.btnJoin;

        binding.layoutCard.setOnClickListener(this::onCircleCardClick);
        joinButton.setOnClickListener(this::onJoinClick);
        descView.setOnClickListener(this::onDescriptionClick);
    }

    @Override
    public void showCircleName(String name) {
        nameView.setText(name);
    }

    @Override
    public void showDescription(String des) {
        if (!TextUtils.isEmpty(des)) {
            descView.setText(des);
        }
    }

    @Override
    public void updateDistance(Double flongitude, Double flatitude) {
        if (longitude != 0 && latitude != 0) {
            double distance = geo.GeoUtils.haversineDistance(longitude, latitude, flongitude, flatitude);
            distanceView.setText(ResourceUtil.getFormattedString(requireContext(), R.string.circle_distance, NumberFormatUtils.formatCountLowerK(distance)));
        }
    }

    @Override
    public void hideJoinButton() {
        joinButton.setVisibility(View.GONE);
    }

    @Override
    public void navigateToLogin() {
        LoginActivity.start(getActivity());
    }

    /**
     * Login state is answered by the shared view model's isMapReady; the presenter sends the user
     * to login whenever this returns false.
     */
    @Override
    public boolean isLoggedIn() {
        return viewModel.isMapReady();
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            circleId = args.getInt(ARG_CIRCLE_ID, 0);
            longitude = args.getDouble(ARG_LONGITUDE, 0);
            latitude = args.getDouble(ARG_LATITUDE, 0);
        }
        // A fresh presenter is always created here, replacing any one passed in through
        // setPresenter.
        presenter = new CirclePresenterImpl(this);

        FragmentActivity requireActivity = getActivity();
        if (requireActivity != null) {
            viewModel = ViewModelLocator.get(requireActivity, CircleViewModel.class);
        }
        // The circle is selected before observing. The observer is tied to this fragment's
        // lifecycle and forwards each emission to the presenter, which ignores a null resource or
        // one without data.
        viewModel.selectCircle(circleId);
        viewModel.getCircleLiveData().observe(this, circle -> {
            presenter.onCircleLoaded(circle);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void showAvatar(String avatar) {
        ImageLoader.load(avatarView, avatar, R.drawable.ic_avatar_normal);
    }

    @Override
    public void showJoinStringRes(int res) {
        showJoinLabel(ResourceUtil.getString(requireContext(), res));
    }

    @Override
    public void showJoinLabel(String text) {
        joinButton.setVisibility(View.VISIBLE);
        joinButton.setText(text);
    }

    @Override
    public void setJoinEnabled(boolean enable) {
        joinButton.setVisibility(View.VISIBLE);
        // The button's enabled state is the negation of the flag. The presenter passes false for a
        // circle not yet joined, giving an enabled button, and true while a request is pending,
        // giving a disabled one.
        joinButton.setEnabled(!enable);
    }

    public void onJoinClick(View view) {
        presenter.joinCircle(circleId);
    }


    public void onCircleCardClick(View view) {
        openCircle(circleId);
    }

    public void onDescriptionClick(View view) {
        openCircle(circleId);
    }

    @Override
    public void openCircle(int circleId) {
        CircleActivity.startCircleActivity(getActivity(), circleId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 沉浸式状态栏
        Window window = getDialog().getWindow();
        if (null != window) {
            StatusBarUtil.setImmersive(window, true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initExtras(View rootView) {
        // 向下滑动超过100像素时关闭弹窗
        rootView.setOnTouchListener((v, event) -> {
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Measured from the last ACTION_DOWN and positive when the finger moves down:
                    // a down at y=200 followed by a move at y=310 gives 110, which dismisses.
                    int distance = y - touchStartY;
                    if (distance > 100) {
                        dismiss();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning true consumes every event, which keeps the root view receiving the MOVE
            // events that follow a DOWN.
            return true;
        });
    }

    @Override
    public void initListeners(View rootView) {
        // Bottom gravity, full width and zero decor padding make the dialog span the screen width
        // along its bottom edge; the soft keyboard starts hidden and resizes the window when
        // shown.
        if (null != getDialog() && null != getDialog().getWindow()) {
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            // 设置window的四边的margin为0
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setAttributes(lp);
        }

        // The works list is attached after the window is set up and uses circleId, so that id must
        // already have been read from the arguments.
        loadWorkList();
    }


    @Override
    public void loadCircle(int circleId, @NonNull RequestCallback<String> requestCallback) {
        // Runs the circle info request through the view model on the presenter's behalf; the
        // presenter's join path supplies the callback.
        viewModel.requestCircleInfo(circleId, requestCallback);
    }

    public void loadWorkList() {
        // Type 1 is passed as the works type. The ListPresenterImpl is built over the fragment and
        // not kept here; the fragment is then added to the work_fl_all container and shown.
        WorkListFragment fragment = WorkListFragment.newInstance(circleId, 1);
        new ListPresenterImpl<>(fragment);
        FragmentNavigator.addFragment(getChildFragmentManager(), fragment, R.id.work_fl_all, false);
        FragmentNavigator.showFragment(getChildFragmentManager(), fragment);
    }

    @Override
    public void showMessage(@StringRes int message) {
        ToastUtil.show(ResourceUtil.getString(requireContext(), message));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_map_circle;
    }
}
