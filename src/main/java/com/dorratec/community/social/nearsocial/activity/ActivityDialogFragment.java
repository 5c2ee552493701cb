/*
 * Bottom dialog for one activity marker on the nearby map, showing a poster, name, time, address,
 * participant line and an action button above an embedded works list. newInstance stores the id
 * and coordinates as arguments; initView takes the views from the binding, initData creates
 * ActivityPresenterImpl and fills in a participant count of "399", a non-clickable button and an
 * empty image, and initExtras pins the window to the bottom at full width and adds
 * WorkListFragment. A downward drag of more than 100 pixels on the dialog's root view dismisses
 * it.
 */
package com.dorratec.community.social.nearsocial.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;
import com.dorratec.community.social.nearsocial.list.WorkListFragment;
import com.dorratec.image.Images;
import com.dorratec.playcommon.base.BaseDialogFragment;

import binding.DialogMapActivityBinding;
import app.muxer.FragmentNavigator;
import com.dorratec.community.base.ListPresenterImpl;

/**
 * desc    : 地图活动弹窗
 */

public class ActivityDialogFragment extends BaseDialogFragment implements ActivityContract.ActivityView {

    public static final String ARG_ACTIVITY_ID = "activity_id";
    public static final String ARG_LONGITUDE = "location_longitude";
    public static final String ARG_LATITUDE = "location_latitude";

    public ActivityContract.ActivityPresenter presenter;
    public DialogMapActivityBinding binding;
    public ImageView posterView;
    public TextView nameView;
    public TextView timeView;
    public TextView addressView;
    public TextView participantView;
    public Button actionButton;

    /**
     * Y of the last ACTION_DOWN on the root view, compared with each later move.
     */
    public int dragStartY = 0;

    public static ActivityDialogFragment newInstance(int activityId, double latitude, double longitude) {
        Bundle args = new Bundle();
        ActivityDialogFragment fragment = new ActivityDialogFragment();
        args.putInt(ARG_ACTIVITY_ID, activityId);
        args.putDouble(ARG_LONGITUDE, longitude);
        args.putDouble(ARG_LATITUDE, latitude);
        fragment.setArguments(args);
        // The style is set here, before the dialog is created, so it takes effect.
        fragment.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Trans);
        return fragment;
    }

    @Override
    public void setPresenter(@NonNull ActivityContract.ActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setName(String name) {
        nameView.setText(name);
    }

    @Override
    public void setImage(String url) {
        // The 4dp corner radius is converted to pixels before loading.
        Images.loadRoundCorner(posterView, url, DensityUtil.dpToPx(4.0f), R.drawable.shape_rectangle_gray_bg);
    }

    @Override
    public void setAddress(String address) {
        addressView.setText(address);
    }

    @Override
    public void showNotice() {
        // Uses the same view as setParticipantCount, so whichever runs last is what shows.
        participantView.setText(ResourceUtil.getString(requireContext(), R.string.circle_activity_notice));
    }

    @Override
    public void setTime(String time) {
        timeView.setText(time);
    }

    @Override
    public void setParticipantCount(String participantCount) {
        String text = participantCount + ResourceUtil.getString(requireContext(), R.string.circle_activity_participate);
        SpannableString spannableString = new SpannableString(text);
        int textColor = ResourceUtil.getColor(requireContext(), R.color.com_color_black_text);
        // Only the count is colored: for "399" the span covers indexes 0 to 3 and the appended
        // suffix keeps the view's own color.
        spannableString.setSpan(new ForegroundColorSpan(textColor), 0, participantCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        participantView.setText(spannableString);
    }

    @Override
    public void showMessage(int resId) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_map_activity;
    }

    @Override
    public void initView(View view) {
        binding = DialogMapActivityBinding.bind(view);

        posterView = binding.posterView;
        nameView = binding.nameView;
        timeView = binding.timeView;
        addressView = binding.addressView;
        participantView = binding.participantView;
        actionButton = binding.actionButton;
    }

    @Override
    public void initData() {
        presenter = new ActivityPresenterImpl(this);

        setParticipantCount("399");
        setActionEnabled(false);
        setImage("");
    }

    @Override
    public void initListeners(View view) {
        // 下拉超过 100px 关闭弹窗
        view.setOnTouchListener((v, event) -> {
            // Coordinates are relative to the root view and cut to whole pixels.
            int y = (int) event.getY();
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                dragStartY = y;
            } else if (action == MotionEvent.ACTION_MOVE && y - dragStartY > 100) {
                dismiss();
            }
            // Returning true for ACTION_DOWN keeps later move events coming to this listener;
            // touches a child view consumes never arrive here.
            return true;
        });
    }

    @Override
    public void setActionEnabled(boolean enabled) {
        // Only clickability changes; the red or gray background shows the state.
        actionButton.setClickable(enabled);
        if (enabled) {
            actionButton.setBackground(ResourceUtil.getDrawable(requireContext(), R.drawable.shape_rectangle_red_4_corner));
        } else {
            actionButton.setBackground(ResourceUtil.getDrawable(requireContext(), R.drawable.shape_rectangle_gray_cc_4_corner));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released because the binding holds the view hierarchy that is now destroyed.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            StatusBarUtil.setTransparent(window, true);
        }
    }

    @Override
    public void initExtras(View view) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Zero decor padding with MATCH_PARENT width lets the dialog span the screen width,
            // and BOTTOM gravity anchors it to the lower edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window resizes for the keyboard and opens with the keyboard hidden.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setAttributes(lp);
        }
        showWorkList();
    }

    public void showWorkList() {
        int circleCount = 3;
        WorkListFragment workListFragment = WorkListFragment.newInstance(1, circleCount);
        // The list presenter is built with the fragment and not stored here.
        new ListPresenterImpl<>(workListFragment);
        // Added to work_fl_all through the child fragment manager, so the list lives inside this
        // dialog, then shown.
        FragmentNavigator.add(getChildFragmentManager(), workListFragment, R.id.work_fl_all, false);
        FragmentNavigator.show(getChildFragmentManager(), workListFragment);
    }

}
