/*
 * Shows one of three status panels (loading, error or empty) by inflating a data-bound layout into
 * this frame. Every constructor ends in initView, which hands four observable fields to the
 * binding, fills in the default error and retry texts, and hides everything. Later setter calls
 * reach the layout through those fields. Each show method calls hideAll first and then reveals the
 * shared container and a single panel, so at most one panel is visible at a time. setStatus maps
 * the enum onto these calls.
 */
package com.dorratec.accountui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.dorratec.accountui.R;

import binding.StatusViewBinding;

import app.ui3.Reporter;
import app.ui3.TextBindingAdapters;

import app.fragment.FragmentUtils;

public class StatusView extends FrameLayout {
    /**
     * Assigned in initView during construction, and every other method dereferences it, so it is
     * never null once a constructor returns.
     */
    private StatusViewBinding mBinding;
    /**
     * Observable, so setting a new drawable after inflation updates the bound image without
     * touching the image view directly.
     */
    private ObservableField<Drawable> mErrorImage = new ObservableField<>();
    private ObservableField<Drawable> mEmptyImage = new ObservableField<>();
    /**
     * Both flags start as true and keep that value until the matching setter runs.
     */
    private final ObservableField<Boolean> mViewClickable = new ObservableField<>(true);
    private final ObservableField<Boolean> mShowButtonIfError = new ObservableField<>(true);

    public StatusView(@NonNull Context context) {
        this(context, null);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The context parameter supplies the default strings, while inflation uses getContext(); both
     * are the same object because the constructor passed it to super.
     */
    private void initView(Context context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.base_status_view, this, true);
        mBinding.setErrorImage(mErrorImage);
        mBinding.setEmptyImage(mEmptyImage);
        mBinding.setViewClickable(mViewClickable);
        mBinding.setShowButtonIfError(mShowButtonIfError);
        mBinding.errorText.setText(FragmentUtils.getStringFromContext(context, com.dorratec.accountcoreui.R.string.request_error));
        mBinding.retryButton.setText(Reporter.getString(context.getResources(),
                com.dorratec.accountcoreui.R.string.retry_network));
        // Starts with every panel gone, so the view shows nothing until a status is set.
        hideAll();
    }

    /**
     * Also hides the container, so nothing of this view stays on screen after the call.
     */
    public void hideAll() {
        mBinding.container.setVisibility(GONE);
        mBinding.errorView.setVisibility(GONE);
        mBinding.emptyText.setVisibility(GONE);
        mBinding.loadingView.setVisibility(GONE);
    }

    @Override
    public void setBackgroundColor(int color) {
        mBinding.getRoot().setBackgroundColor(color);
    }

    public void setEmptyImage(int res) {
        // A null theme resolves the drawable without theme attributes. An unknown id throws
        // Resources.NotFoundException.
        mEmptyImage.set(getResources().getDrawable(res, null));
    }

    public void setEmptyText(String text) {
        TextBindingAdapters.setTextFromString(mBinding.emptyText, text, true);
    }

    public void setErrorImage(int res) {
        mErrorImage.set(getResources().getDrawable(res, null));
    }

    public void setErrorText(String text) {
        TextBindingAdapters.setTextFromString(mBinding.errorText, text, true);
    }

    public void setOnClickErrorListener(View.OnClickListener listener) {
        mBinding.retryButton.setOnClickListener(listener);
    }

    public void setOnClickErrorTextListener(View.OnClickListener listener) {
        mBinding.errorText.setOnClickListener(listener);
    }

    public void setShowButtonIfError(Boolean showButtonIfError) {
        this.mShowButtonIfError.set(showButtonIfError);
    }

    /**
     * A null status behaves like STATUS_NONE. The enum has no empty value, so the empty panel can
     * only be shown through showEmpty.
     */
    public void setStatus(Status status) {
        if (status == null) {
            hideAll();
        } else {
            switch(status) {
            case STATUS_NONE:
                hideAll();
                break;
            case STATUS_LOADING:
                showLoading();
                break;
            case STATUS_ERROR:
                showError();
                break;
            }
        }
    }

    /**
     * Only the empty text is recolored, and the error text keeps its own color.
     */
    public void setTextColor(int color) {
        mBinding.emptyText.setTextColor(color);
    }

    public void setViewClickable(boolean clickable) {
        mViewClickable.set(clickable);
    }

    public void showEmpty() {
        // hideAll must run first, or a panel from an earlier state would stay visible next to this
        // one.
        hideAll();
        mBinding.container.setVisibility(VISIBLE);
        mBinding.emptyText.setVisibility(VISIBLE);
    }

    public void showError() {
        hideAll();
        mBinding.container.setVisibility(VISIBLE);
        mBinding.errorView.setVisibility(VISIBLE);
    }

    public void showLoading() {
        hideAll();
        mBinding.container.setVisibility(VISIBLE);
        mBinding.loadingView.setVisibility(VISIBLE);
    }

    /**
     * The int overloads look up the string through Reporter, while the String overloads go through
     * TextBindingAdapters.
     */
    public void setEmptyText(int res) {
        mBinding.emptyText.setText(Reporter.getString(getResources(), res));
    }

    public void setErrorText(int res) {
        mBinding.errorText.setText(Reporter.getString(getResources(), res));
    }

    public void setEmptyImage(Drawable drawable) {
        mEmptyImage.set(drawable);
    }

    public void setErrorImage(Drawable drawable) {
        mErrorImage.set(drawable);
    }


    public enum Status {
        STATUS_NONE,
        STATUS_LOADING,
        STATUS_ERROR,
    }

}
