/*
 * A horizontal strip of labels, one for each parameter of the current mode whose isEvParam is
 * false. Tapping a label opens a ParamPopup under it. The strip rebuilds its labels whenever the
 * shared mode LiveData changes, using a slide-up then slide-down animation. It shows or hides
 * itself based on command values and Wi-Fi status. An optional OnClickParamListener sees every tap
 * first and can stop the popup from opening.
 */
package com.dorratec.zyplay.app.sport.widget;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.control.CommandViewModel;
import app.control.SettingsCache;
import listeners.AnimationListenerAdapter;
import app.viewmodel2.GoproViewModel;
import app.viewmodel2.WifiViewModel;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.param.SpcParam;

import java.util.List;

import param.ParamPopup;
import app.capture.mode.SpcMode;

public class SpcModeLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Set in initViews, which the constructor runs before observeViewModels reads this field.
     */
    public GoproViewModel spcViewModel;
    public SpcMode spcMode;

    public ParamPopup popup;

    public OnClickParamListener clickListener;

    public SpcModeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        observeViewModels(context);
    }

    public final void observeViewModels(Context context) {
        FragmentActivity activity = (FragmentActivity) context;
        ViewModelProvider provider = new ViewModelProvider(activity);
        CommandViewModel commandViewModel = provider.get(CommandViewModel.class);
        commandViewModel.getCommandValue().observe((LifecycleOwner) context, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer hand) {
                // Only these two command values change visibility; any other value leaves it as it
                // is. The Wi-Fi observer below also sets visibility, so whichever event arrives
                // last wins.
                if (hand == 29) {
                    setVisibility(VISIBLE);
                } else if (hand == 18) {
                    setVisibility(GONE);
                }
            }
        });

        provider.get(WifiViewModel.class).getWifiStatus().observe((LifecycleOwner) context, new Observer<WifiStatus>() {
            @Override
            public void onChanged(@Nullable WifiStatus wifiStatus) {
                if (wifiStatus == WifiStatus.CONNECTED) {
                    setVisibility(VISIBLE);
                } else if (wifiStatus == WifiStatus.DISCONNECTED) {
                    setVisibility(GONE);
                }
            }
        });

        spcViewModel.getModeLiveData().observe((LifecycleOwner) context, new Observer<SpcMode>() {
            @Override
            public void onChanged(@Nullable SpcMode spcMode) {
                // The first mode builds items at once with a slide-down. Later modes slide the
                // strip up and rebuild when that animation ends. A null mode keeps the current items.
                if (spcMode == null) {
                    return;
                }
                // initViews seeds spcMode from the LiveData's current value. So a mode that
                // already exists at construction takes the slide-up-and-rebuild path when it is
                // first delivered.
                if (SpcModeLayout.this.spcMode == null) {
                    SpcModeLayout.this.spcMode = spcMode;
                    buildItems();
                } else {
                    SpcModeLayout.this.spcMode = spcMode;
                    slideUpAndHide();
                }
            }
        });
    }

    public final void initViews(Context context) {
        popup = new ParamPopup(context);
        setBackgroundResource(R.drawable.shape_spc_mode_layout_bg);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setDividerDrawable(getResources().getDrawable(R.drawable.shape_spc_linear_divider, null));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        spcViewModel = ViewModelLocator.get((FragmentActivity) context, GoproViewModel.class);
        // May be null if no mode has been set yet. buildItems is reached only once a non-null mode
        // arrives.
        spcMode = spcViewModel.getModeLiveData().getValue();
    }

    /**
     * 只显示非进阶参数
     */
    public final void buildItems() {
        removeAllViews();
        List<SpcParam> params = spcMode.getParams();
        // A single LayoutParams instance, 50 by 24 dp, is shared by every label.
        LayoutParams lp = new LayoutParams(DensityUtil.dp2px(50), DensityUtil.dp2px(24));
        for (SpcParam param : params) {
            if (param.isEvParam()) {
                continue;
            }
            // Each label keeps its parameter as its tag, and onClick reads the tag to bind the
            // popup.
            CheckedTextView item = new CheckedTextView(getContext());
            item.setText(param.getTitle(getContext()));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            item.setBackground(null);
            item.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.selector_spc_text_checked));
            item.setLayoutParams(lp);
            item.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            item.setGravity(Gravity.CENTER);
            //tag 保存参数，单击时显示对应内容
            item.setTag(param);
            item.setOnClickListener(this);
            addView(item);
        }
        slideDownAnimation();
    }

    public final void slideDownAnimation() {

        // The four float arguments are absolute pixel deltas, so the strip starts twice its height
        // above its place and slides down into it. Example: with a height of 40 px, it starts at y
        // = -80. Before the first layout the height is 0, so there is no visible movement.
        TranslateAnimation animation = new TranslateAnimation(1, 1, -getHeight() * 2, 1);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(250);
        startAnimation(animation);
    }

    public final void slideUpAndHide() {
        // Mirrors slideDownAnimation and ends twice the height above. The labels are rebuilt in
        // onAnimationEnd, so the new labels arrive with the slide-down that buildItems starts.
        TranslateAnimation animation = new TranslateAnimation(1, 1, 1, -getHeight() * 2);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(250);
        animation.setAnimationListener(new AnimationListenerAdapter(0) {
            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束时重新构建item
                buildItems();
            }
        });
        startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // When shouldIntercept returns true, the popup does not open and no label changes state.
        if (clickListener != null) {
            clickListener.onItemClick((CheckedTextView) v);
            if (clickListener.shouldIntercept()) {
                return;
            }
        }
        // The parent of a label is this strip, and taps are ignored while its alpha is 0.
        if (((SpcModeLayout) v.getParent()).getAlpha() == 0) {
            return;
        }
        // Every child is cast to CheckedTextView, which holds because buildItems adds only those.
        for (int i = 0; i < getChildCount(); i++) {
            CheckedTextView textView = (CheckedTextView) getChildAt(i);
            textView.setChecked(false);
        }
        CheckedTextView item = (CheckedTextView) v;
        item.setChecked(true);
        SpcParam param = (SpcParam) item.getTag();
        popup.bindParam(param);
        popup.showAsDropDown(v, 0, DensityUtil.dp2px(4));
        // Dismissing the popup unchecks the label, so a label shows as checked only while its
        // popup is open.
        popup.setOnDismissListener(() -> item.setChecked(false));
        SettingsCache.setSpcIgnoreTouch(true);
    }

    public void setOnClickParamListener(OnClickParamListener clickParamListener) {
        this.clickListener = clickParamListener;
    }

    public interface OnClickParamListener {
        boolean shouldIntercept();

        void onItemClick(CheckedTextView textView);
    }

}
