/*
 * Shows a theme in a dialog pinned to the bottom of the screen, with its work list hosted as a
 * child fragment and a downward drag that dismisses it. newInstance puts the theme id and
 * coordinates into the arguments and applies the no-title transparent style. initView binds the
 * layout views, initExtras attaches the touch listener, and initListeners sizes the window and
 * adds the work list. onDragTouch keeps the y of the last press in the fragment's dragStartY.
 */
package com.dorratec.community.social.nearsocial.theme;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.R;
import com.dorratec.community.social.nearsocial.list.WorkListFragment;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.playcommon.widget.view.FoldTextView;

import binding.MapThemeBinding;

import app.muxer.FragmentNavigator;

import community.theme.ThemeTouchListener;

import com.dorratec.community.base.ListPresenterImpl;

public class ThemeDialogFragment extends BaseDialogFragment {

    public static final String ARG_THEME_ID = "theme_id";
    public static final String ARG_LONGITUDE = "location_longitude";
    public static final String ARG_LATITUDE = "location_latitude";
    public LinearLayout rootLayout;
    public TextView titleView;
    public FoldTextView descriptionView;
    public TextView timeView;
    public TextView locationView;
    public RecyclerView workList;
    public Context context;

    /**
     * Y of the last ACTION_DOWN in the touched view's coordinates, compared against by later
     * ACTION_MOVE events.
     */
    public int dragStartY = 0;

    public ThemeDialogFragment() {
    }

    // 向下拖动超过 100 像素时关闭弹窗
    public static boolean onDragTouch(ThemeDialogFragment fragment, View view, MotionEvent event) {
        int y = (int) event.getY();
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            // Only downward movement counts: with dragStartY 200, a move to y 301 gives 101 and
            // dismisses, while y 300 gives exactly 100 and does not.
            if (action == MotionEvent.ACTION_MOVE && y - fragment.dragStartY > 100) {
                fragment.dismiss();
            }
        } else {
            fragment.dragStartY = y;
        }
        // Returns true for every action, so the view keeps receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    public static ThemeDialogFragment newInstance(int theme_id, double latitude, double longitude) {
        Bundle args = new Bundle();
        args.putInt(ARG_THEME_ID, theme_id);
        args.putDouble(ARG_LONGITUDE, longitude);
        args.putDouble(ARG_LATITUDE, latitude);
        ThemeDialogFragment fragment = new ThemeDialogFragment();
        fragment.setArguments(args);
        fragment.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Trans);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_map_theme;
    }

    public MapThemeBinding binding;

    @Override
    public void initView(@NonNull View view) {
        binding = MapThemeBinding.bind(view);

        rootLayout = binding.rootLayout;
        titleView = binding.titleView;
        descriptionView = binding.descriptionView;
        timeView = binding.timeView;
        locationView = binding.locationView;
        workList = binding.workList;
    }

    @Override
    public void initData() {

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cleared here so the binding is non-null only between initView and the destruction of the
        // view.
        binding = null;
    }

    @Override
    public void initExtras(@NonNull View rootView) {
        rootView.setOnTouchListener(new ThemeTouchListener(this));
    }

    public void loadWorkList() {
        // Built with fixed arguments; the presenter created next is not kept by this class.
        WorkListFragment fragment = WorkListFragment.newInstance(1,
          1);
        new ListPresenterImpl<>(fragment);

        // Added through the child fragment manager into work_fl_all, so the list lives inside this
        // dialog's layout and goes away with it.
        FragmentNavigator.addFragment(getChildFragmentManager(), fragment, R.id.work_fl_all, false);
        FragmentNavigator.showFragment(getChildFragmentManager(), fragment);
    }

    @Override
    public void initListeners(View rootView) {
        // Window settings are skipped when there is no dialog or window, but the work list below
        // is still loaded.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Zero decor padding plus MATCH_PARENT width lets the dialog span the full screen
            // width, and BOTTOM gravity anchors it to the lower edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
              | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // The edited attributes take effect only once written back with setAttributes.
            window.setAttributes(lp);
        }

        loadWorkList();
    }
}
