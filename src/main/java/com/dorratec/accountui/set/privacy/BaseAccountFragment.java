/*
 * Adapts the account settings screens to the screen size. On compact screens the title bar is 48dp
 * high; on other screens it is 56dp high and the commit button is widened. The class also builds
 * bottom list dialogs with the same compact or wide sizing. A subclass gets this sizing by calling
 * super.onBindingCreated, and it can override getCommitViewId to point the width rule at a
 * different button.
 */
package com.dorratec.accountui.set.privacy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountui.R;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.BottomListDialog;

public abstract class BaseAccountFragment extends BaseBindingFragment {
    /**
     * These pixel sizes are computed once, when the class loads, from dp values through
     * DensityUtil.
     */
    public static final int compactTitleHeight = DensityUtil.dpToPx(48.0F);
    public static final int titleHeight = DensityUtil.dpToPx(56.0F);
    public static final int dialogHeight = DensityUtil.dpToPx(335.0F);
    public static final int dialogMargin = DensityUtil.dpToPx(20.0F);
    /**
     * The commit button width and the dialog width both use the 335dp value in pixels.
     */
    public static final int dialogWidth = dialogHeight;


    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        // A null binding skips all sizing, so the layout keeps its own dimensions.
        if (null == binding) {
            return;
        }
        View view = binding.getRoot();

        // A fragment with no context also skips sizing, because isCompactScreen needs a context.
        if (null == getContext()) {
            return;
        }
        boolean isCompact = DensityUtil.isCompactScreen(getContext());
        View title = view.findViewById(R.id.view_title);
        if (null != title) {
            ViewGroup.LayoutParams params = title.getLayoutParams();
            params.height = isCompact ? compactTitleHeight : titleHeight;
            title.setLayoutParams(params);
        }
        View commit = view.findViewById(getCommitViewId());
        // On compact screens the commit button keeps the width from its layout, and only the title
        // height changes.
        if (null != commit && !isCompact) {
            ViewGroup.LayoutParams params = commit.getLayoutParams();
            params.width = dialogWidth;
            commit.setLayoutParams(params);
        }
    }

    public void hideKeyboard(View view) {
        KeyboardUtil.hideKeyboard(getContext(), view);
    }

    @IdRes
    public int getCommitViewId() {
        return R.id.tv_commit;
    }

    public BottomListDialog createBottomListDialog() {
        // With no context the dialog falls back to the compact, unsized form.
        boolean isCompact = getContext() != null ? DensityUtil.isCompactScreen(getContext()) : true;
        if (isCompact) {
            return BottomListDialog.newInstance(AccountConfig.isDarkMode());
        } else {
            BottomListDialog dialog = BottomListDialog.newInstance(AccountConfig.isDarkMode());

            // Wide screens get a fixed 335dp width and a 20dp bottom padding, so the list floats
            // above the bottom edge.
            dialog.width = dialogHeight;
            dialog.bottomPadding = dialogMargin;
            return dialog;
        }
    }
}
