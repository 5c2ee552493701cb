/*
 * Fragment base that adds a subclass's status layout to a shared frame of content, loading and
 * empty containers. It exposes these through the StatusView calls a presenter makes.
 * createContentView binds the frame, inflates the status layout once as its first child, caches
 * each container and wires the empty container's button to onActionClick. The show and hide calls
 * only change visibility, so the presenter decides which combination appears. Here enableRefresh
 * and disableRefresh show or hide the status layout itself, and list fragments override them.
 */
package com.dorratec.editor.base;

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
import com.dorratec.editor.R;

import binding.CamViewModel;

/**
 * 支持隐藏/显示（初始状态空状态）/加载状态/错误状态的UI
 *
 */
public abstract class BaseStatusFragment extends BaseCreateFragment implements StatusContract.StatusView {
    public Button actionButton;
    public TextView loadingText;
    public TextView emptyText;
    public FrameLayout contentContainer;
    public FrameLayout loadingContainer;
    public LinearLayout emptyContainer;
    public FrameLayout backgroundView;

    /**
     * Layout from getStatusLayoutId, inflated once per fragment and kept along with rootView when
     * the view is recreated.
     */
    public View statusView;
    public CamViewModel statusViewModel;

    /**
     * Stops a second inflation when createContentView runs again on the reused rootView.
     */
    public boolean statusInflated = false;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        // rootView becomes the binding's root, which later calls to super return.
        statusViewModel = CamViewModel.bind(view);
        rootView = statusViewModel.root;
        if (this.rootView != null && !statusInflated) {
            // Inflated without a parent, then added at index 0, so it comes before the frame's
            // other children in drawing order.
            statusView = LayoutInflater.from(getActivity()).inflate(getStatusLayoutId(), null);
            if (statusView != null) {
                // In this class it starts the status layout hidden until enableRefresh. Subclasses
                // that override disableRefresh change what this call does.
                disableRefresh();
                ((ViewGroup) this.rootView).addView(statusView, 0);
            }

            statusInflated = true;
        }


        contentContainer = statusViewModel.content.container;
        loadingContainer = statusViewModel.loading.container;
        loadingText = statusViewModel.loading.text;

        emptyContainer = statusViewModel.empty.container;
        emptyText = statusViewModel.empty.text;
        actionButton = statusViewModel.empty.button;
        backgroundView = statusViewModel.background;

        // The empty container's button forwards to onActionClick; BaseListFragment uses it to
        // request a refresh.
        actionButton.setOnClickListener(this::onActionClick);
        return rootView;
    }

    @Override
    public void afterDestroyView() {
        // Only the binding is dropped; rootView and statusView stay cached for the next
        // createContentView.
        statusViewModel = null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_base_status;
    }

    @LayoutRes
    public abstract int getStatusLayoutId();
    public abstract void onActionClick(View view);

    @Override
    public void setBackground(Drawable background) {
        backgroundView.setBackground(background);
    }

    @Override
    public void showContent() {
        contentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        // INVISIBLE keeps the container's space in the layout, unlike GONE; the other hide calls
        // work the same way.
        contentContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoadingContainer() {
        loadingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingContainer() {
        loadingContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setLoadingDrawable(int resId) {
        Drawable drawable = ResourceUtil.getDrawable(requireContext(), resId);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are first set
        // to its minimum size; the image sits above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        loadingText.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void setLoadingText(String content) {
        loadingText.setText(content);
    }

    @Override
    public void setLoadingBackgroundColor(int color) {
        loadingContainer.setBackgroundColor(color);
    }

    @Override
    public void showEmptyContainer() {
        emptyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyContainer() {
        emptyContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setEmptyDrawable(int resId) {
        Drawable drawable = ResourceUtil.getDrawable(requireContext(), resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        emptyText.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void setEmptyText(String content) {
        emptyText.setText(content);
    }

    @Override
    public void setEmptyBackground(int color) {
        emptyContainer.setBackgroundColor(color);
    }

    @Override
    public void disableRefresh() {
        // Null before createContentView has run, in which case nothing changes.
        if (statusView != null) {
            statusView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showMessage(int resId) {
        showToast(ResourceUtil.getString(requireContext(), resId));
    }

    @Override
    public void enableRefresh() {
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }
    }
}
