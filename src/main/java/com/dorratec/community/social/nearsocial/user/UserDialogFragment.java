/*
 * Shows one user's avatar, nickname, distance and work list in a bottom-anchored dialog that a
 * downward drag dismisses. initData reads the user id and coordinates from the arguments, creates
 * a UserPresenter around this fragment, gets a UserViewModel for the activity, starts loading the
 * user and forwards each non-null LiveData update to the presenter, which calls back into the
 * setters here. Follow clicks go from onFollowClick through the presenter's login check to
 * requestFollow and the view model; avatar clicks open the user page.
 */
package com.dorratec.community.social.nearsocial.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.social.nearsocial.list.WorkListFragment;
import com.dorratec.image.Images;
import com.dorratec.playcommon.base.BaseDialogFragment;

import binding.MapUserBinding;

import app.callback.MessageCallback;

import geo.GeoUtils;

import app.muxer.FragmentNavigator;

import userdialog.DragTouchListener;
import userdialog.UserViewModel;

import viewmodel.ViewModelLocator;

public class UserDialogFragment extends BaseDialogFragment implements UserContract.View2 {

    public static final String ARG_LONGITUDE = "location_longitude";
    public static final String ARG_LATITUDE = "location_latitude";
    public UserContract.Presenter presenter;
    public AvatarImageView avatarView;
    public TextView nicknameView;
    public TextView distanceView;
    public Button followButton;
    public UserViewModel viewModel;
    public int userId;
    public double longitude;
    public double latitude;
    /**
     * Y of the last ACTION_DOWN, compared against by later ACTION_MOVE events in onDragTouch.
     */
    public int dragStartY = 0;

    public UserDialogFragment() {
    }

    public static UserDialogFragment newInstance(int userId, double latitude, double longitude) {
        UserDialogFragment fragment = new UserDialogFragment();
        Bundle args = new Bundle();
        // The user id goes under a literal key that initData reads back with the same string.
        args.putInt("user_id", userId);
        args.putDouble(ARG_LONGITUDE, longitude);
        args.putDouble(ARG_LATITUDE, latitude);
        fragment.setArguments(args);
        fragment.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Trans);
        return fragment;
    }

    // 向下拖动超过 100 像素时关闭弹窗
    public static boolean onDragTouch(UserDialogFragment fragment, View view, MotionEvent event) {
        int y = (int) event.getY();
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            // A move 101 px below the press point dismisses; exactly 100 px does not, and upward
            // moves give negative differences that never dismiss.
            if (action == MotionEvent.ACTION_MOVE && y - fragment.dragStartY > 100) {
                fragment.dismiss();
            }
        } else {
            fragment.dragStartY = y;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_map_user;
    }

    public MapUserBinding binding;

    @Override
    public void initView(@NonNull View rootView) {
        binding = MapUserBinding.bind(rootView);

        avatarView = binding.avatarView;
        nicknameView = binding.nicknameView;
        distanceView = binding.distanceView;
        followButton = binding.followButton;

        // Both handlers read the userId field at click time rather than capturing a value here.
        binding.avatarLayout.setOnClickListener(this::onAvatarClick);
        followButton.setOnClickListener(this::onFollowClick);

    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing values fall back to 0; a zero coordinate later stops updateDistance from
            // showing anything.
            userId = arguments.getInt("user_id", 0);
            longitude = arguments.getDouble(ARG_LONGITUDE, 0.0);
            latitude = arguments.getDouble(ARG_LATITUDE, 0.0);
        }
        // Created before observing, so the observer below finds a presenter; setPresenter can
        // replace it later.
        presenter = new UserPresenter(this);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            viewModel = ViewModelLocator.get(activity, UserViewModel.class);
        }
        viewModel.loadUser(userId);
        // 绑定个人信息
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), resource -> {
            if (resource != null) {
                if (this.presenter != null) {
                    this.presenter.onUserInfoChanged(resource);
                }
            }
        });
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Asks for a light status bar on the dialog's own window each time the fragment
            // starts.
            StatusBarUtil.setLightStatusBar(window, true);
        }
    }

    @Override
    public void initExtras(@NonNull View rootView) {
        rootView.setOnTouchListener(new DragTouchListener(this));
    }

    public void loadWorkList() {
        WorkListFragment fragment = WorkListFragment.newInstance(userId,
          2);
        new ListPresenterImpl<>(fragment);

        // Hosted in work_fl_all through the child fragment manager, so the list goes away with
        // this dialog.
        FragmentNavigator.addFragment(getChildFragmentManager(), fragment, R.id.work_fl_all, false);
        FragmentNavigator.showFragment(getChildFragmentManager(), fragment);
    }

    @Override
    public void initListeners(View rootView) {
        // Anchors the dialog full width at the bottom edge with no decor padding; setAttributes
        // applies the edited parameters, and the work list loads even when there is no window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
              | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setAttributes(lp);
        }

        loadWorkList();
    }

    @Override
    public void hideFollowButton() {
        followButton.setVisibility(View.GONE);
    }

    @Override
    public void updateFollowButton(int followed) {
        // Hides the button only on the logged-in user's own profile: logged in as id 42, an
        // argument of 42 hides it and 43 shows it. isLoggedIn is checked first, so getUserInfo is
        // never reached for a guest.
        if (viewModel.isLoggedIn() && viewModel.getUserInfo().getId() == followed) {
            hideFollowButton();
        } else {
            followButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(@NonNull UserContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override public void requestFollow(int userId, MessageCallback callback) {
        // Uses requireContext, so this must run while the fragment is attached; the callback
        // receives the outcome.
        viewModel.followUser(requireContext(), userId, 0, callback);
    }

    @Override
    public void openUserPage(int userId) {
        UserPageActivity.start(getActivity(), userId);
    }

    @Override
    public boolean isLoggedIn() {
        return viewModel.isLoggedIn();
    }

    @Override
    public void showMessage(int hintId) {
        ToastUtil.showToast(ResourceUtil.getText(requireContext(), hintId));
    }

    @Override
    public void navigateToLogin() {
        LoginActivity.start(getActivity());
    }

    @Override public void updateDistance(Double longitude, Double latitude) {
        // Needs both stored coordinates to be nonzero; when either is 0 the distance text keeps
        // whatever the layout set.
        if (this.longitude != 0d && this.latitude != 0d) {
            double distance = GeoUtils.haversineDistance(this.longitude, this.latitude, longitude, latitude);
            // The haversine distance is formatted by formatCountUpperK and inserted into the
            // circle_distance string.
            distanceView.setText(ResourceUtil.getFormattedText(requireContext(),
              R.string.circle_distance,
              new Object[]{NumberFormatUtils.formatCountUpperK(distance)}));
        }
    }

    @Override public void setAvatarPath(String avatarPath) {
        Images.loadImage(avatarView, avatarPath,
          R.drawable.ic_avatar_normal);
    }

    @Override public void setNickName(String nickName) {
        nicknameView.setText(nickName);
    }

    public void onAvatarClick(View view) {
        openUserPage(userId);
    }

    public void onFollowClick(View view) {
        presenter.followUser(userId);
    }

}
