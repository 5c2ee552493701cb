/*
 * Builds a layered status screen: a root layout holding loading, empty, error-with-retry and
 * background layers, plus an overlay layout supplied by the subclass that carries the real
 * content. createContentView inflates the root once, inserts the overlay as its first child and
 * caches a reference to every layer. The show and hide methods each toggle a single layer, and a
 * presenter combines them into full states. Hiding uses INVISIBLE, so layers keep their space in
 * the layout.
 */
package com.dorratec.community.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;

import databinding.StatusBinding;

/**
 * 支持LoadingLayout, ContentLayout, EmptyLayout, overlayView(自定义提示Layout id) 切换管理
 *
 * connector to {@link BaseStatusPresenter}
 */
public abstract class BaseStatusFragment extends BaseCreateFragment implements StatusContracts.StatusView {

    public StatusBinding statusHolder; // 切换状态Layout 如loading empty data
    public FrameLayout loadingLayout, emptyLayout;
    public TextView messageText;
    public LinearLayout contentLayout;
    public TextView detailText;
    public Button retryButton;
    public FrameLayout backgroundLayout;
    /**
     * Inflated from getContentLayoutId without a parent and added to the root once; null until
     * createContentView has run.
     */
    public View overlayView; // 自定义提示View

    /**
     * Stays true across view re-creation, so the overlay is not inserted a second time into the
     * cached root.
     */
    public boolean statusViewAdded = false;

    @Override
    public void showContent() {
        // contentLayout holds detailText and retryButton, the panel the presenter shows for an
        // error on an empty list.
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDetailText(String text) {
        detailText.setText(text);
    }

    @Override
    public void setMessage(String value) {
        messageText.setText(value);
    }

    @Override
    public void showOverlay() {
        if(overlayView != null) {
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOverlay() {
        if(overlayView != null) {
            overlayView.setVisibility(View.INVISIBLE);
        }
    }

    //region StatusView - implements
    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void setEmptyBackground(int color) {
        emptyLayout.setBackgroundColor(color);
    }

    @Override
    public void showMessage(int resourceId) {
        final Context context = getContext();
        // A detached fragment has no context; the message is then dropped silently, unlike
        // setMessageRes, which uses requireContext and throws.
        if(context == null) {
            return;
        }

        String message = ResourceUtil.getString(context, resourceId);
        showToast(message);
    }

    @Override
    public void setMessageRes(int message) {
        setMessage(ResourceUtil.getString(requireContext(), message));
    }

    @Override
    public void setEmptyIcon(int drawableId) {
        Drawable top = ResourceUtil.getDrawable(requireContext(), drawableId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        messageText.setCompoundDrawables(null, top, null, null);
    }

    @Override
    public void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    //endregion

    //region implement CreateFragment

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_base_status;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After the first inflation super returns the cached view; the binding is redone on each
        // call because afterDestroyView clears statusHolder.
        rootView = super.createContentView(inflater, container, savedInstanceState);
        statusHolder = StatusBinding.bind(rootView);
        rootView = statusHolder.root;
        if (rootView != null && !statusViewAdded) {
            View overlayView = LayoutInflater.from(getActivity()).inflate(getContentLayoutId(), null);
            this.overlayView = overlayView;
            if (overlayView != null) {
                // The overlay starts hidden through hideOverlay, which subclasses may override;
                // index 0 places it before the root's other children, which by default draw over
                // it.
                hideOverlay();
                ((ViewGroup) rootView).addView(overlayView, 0);
            }
            statusViewAdded = true;
        }
        //get status views;
        loadingLayout = statusHolder.loadingBinding.loadingLayout;

        emptyLayout = statusHolder.emptyBinding.emptyLayout;
        messageText = statusHolder.emptyBinding.messageText;

        contentLayout = statusHolder.contentBinding.contentLayout;
        detailText = statusHolder.contentBinding.detailText;
        retryButton = statusHolder.contentBinding.retryButton;

        backgroundLayout = statusHolder.backgroundLayout;

        // Retry clicks go to the abstract onRetryClick, wired again each time the view is bound.
        retryButton.setOnClickListener(this::onRetryClick);
        return rootView;
    }

    //endregion

    //region BaseFragment
    @Override
    public void afterDestroyView() {
        // Only the binding is cleared; rootView and the cached layer references remain and are
        // rebound on the next createContentView.
        statusHolder = null;
    }
    //endregion

    //region implement of status

    @Override
    public void setBackground(Drawable drawable) {
        backgroundLayout.setBackground(drawable);
    }

    @Override
    public void hideEmpty() {
        emptyLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setContentBackground(int color) {
        contentLayout.setBackgroundColor(color);
    }

    @Override
    public void hideLoading() {
        loadingLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideContent() {
        contentLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setDetailIcon(int drawableId) {
        Drawable top = ResourceUtil.getDrawable(requireContext(), drawableId);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        detailText.setCompoundDrawables(null, top, null, null);
    }

    /**
     * 业务内容区域布局, 作为overlayView加入根布局
     */
    @LayoutRes
    public abstract int getContentLayoutId();

    /**
     * 重试
     */
    public abstract void onRetryClick(View view);
    //endregion
}
