/*
 * An overlay that shows one state over a list: a loading spinner, an empty message, an error panel
 * with a retry button, or nothing. Each show method first hides every part, then turns on the
 * shared status layout plus the one part it needs, so at most one state is visible at a time. The
 * icons are held in ObservableFields bound into the inflated layout, so setting an image updates
 * the view through data binding.
 */
package com.dorratec.community.list;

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

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;

import app.binding2.ViewStatusBinding;

public class StatusView extends FrameLayout {
    public ViewStatusBinding binding;
    /**
     * Bound in initView. Each can be set from a resource id or a Drawable through setErrorImage
     * and setEmptyImage.
     */
    public ObservableField<Drawable> errorImage = new ObservableField<>();
    public ObservableField<Drawable> emptyImage = new ObservableField<>();

    /**
     * Both shorter constructors delegate to the three-argument one, so initView runs exactly once
     * per instance.
     */
    public StatusView(@NonNull Context context) {
        this(context, null);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The layout is inflated straight into this frame. The observable icons are bound before
        // hideAll, so the view starts with every state hidden.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_status, this, true);
        binding.setErrorIcon(errorImage);
        binding.setEmptyIcon(emptyImage);
        hideAll();
    }

    public void setErrorText(int resId) {
        binding.errorText.setText(ResourceUtil.getText(getContext(), resId));
    }

    public void setErrorText(String text) {
        binding.errorText.setText(text);
    }

    public void setEmptyText(int resId) {
        binding.emptyText.setText(ResourceUtil.getText(getContext(), resId));
    }

    public void setEmptyText(String text) {
        binding.emptyText.setText(text);
    }

    public void setErrorImage(int resId) {
        errorImage.set(ResourceUtil.getDrawable(getContext(), resId));
    }

    public void setErrorImage(Drawable drawable) {
        errorImage.set(drawable);
    }

    public void setEmptyImage(int resId) {
        emptyImage.set(ResourceUtil.getDrawable(getContext(), resId));
    }

    public void setEmptyImage(Drawable drawable) {
        emptyImage.set(drawable);
    }

    public void hideAll() {
        binding.statusLayout.setVisibility(GONE);
        binding.errorLayout.setVisibility(GONE);
        binding.emptyText.setVisibility(GONE);
        binding.loadingProgress.setVisibility(GONE);
    }

    /** The content under the overlay is ready: nothing of the overlay stays. */
    public void showContent() {
        hideAll();
    }

    public void showEmpty() {
        hideAll();
        binding.statusLayout.setVisibility(VISIBLE);
        binding.emptyText.setVisibility(VISIBLE);
    }

    public void showError() {
        hideAll();
        binding.statusLayout.setVisibility(VISIBLE);
        binding.errorLayout.setVisibility(VISIBLE);
    }

    public void showLoading() {
        hideAll();
        binding.statusLayout.setVisibility(VISIBLE);
        binding.loadingProgress.setVisibility(VISIBLE);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden to color the inflated layout's root instead of this frame.
        binding.getRoot().setBackgroundColor(color);
    }

    public void setOnClickErrorListener(View.OnClickListener onClickListener) {
        binding.errorButton.setOnClickListener(onClickListener);
    }

    /**
     * A null status and STATUS_NONE both hide everything. Status has no empty value, so only
     * showEmpty shows the empty state.
     */
    public void setStatus(Status status) {
        if (status != null) {
            switch (status) {
                case STATUS_ERROR:
                    showError();
                    break;
                case STATUS_LOADING:
                    showLoading();
                    break;
                case STATUS_NONE:
                default:
                    hideAll();
                    break;
            }
        } else {
            hideAll();
        }
    }

    public void setTextColor(int color) {
        // Only the empty message takes this color; the error text is unchanged.
        binding.emptyText.setTextColor(color);
    }

    public enum Status {
        STATUS_NONE,
        STATUS_LOADING,
        STATUS_ERROR
    }
}
