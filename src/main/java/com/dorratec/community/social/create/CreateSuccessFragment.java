/*
 * Shows a fixed-size dialog that confirms a circle was created, with its avatar, name and code.
 * newInstance stores the three values as arguments under string keys and sets the dialog style.
 * initView binds the views, and initData reads the arguments back into them. Each onResume sizes
 * the dialog window, and the close button dismisses it even after state has been saved.
 */
package com.dorratec.community.social.create;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import binding.FragmentCircleCreateSuccessBinding;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.base.BaseDialogFragment;

import app.muxer.ImageLoader;

/**
 * 创建圈子成功
 */
public class CreateSuccessFragment extends BaseDialogFragment {

    /**
     * Assigned in initView, and the three view fields below are copied from it.
     */
    public FragmentCircleCreateSuccessBinding binding;

    public ImageView avatarView;
    public TextView nameView;
    public TextView codeView;

    /**
     * get instance
     *
     * @param avatar     圈子头像
     * @param name       圈子名称
     * @param circleCode 圈子代码
     * @return CreateSuccessFragment
     */
    public static CreateSuccessFragment newInstance(String avatar, String name, String circleCode) {
        CreateSuccessFragment fragment = new CreateSuccessFragment();
        Bundle args = new Bundle();
        // These keys must match the keys initData reads. A mismatched key would leave that value
        // null.
        args.putString("avatarPath", avatar);
        args.putString("circleName", name);
        args.putString("circleCode", circleCode);
        // The style is set here, before the dialog is created, together with the arguments.
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_create_success;
    }

    @Override
    public void initView(View view) {
        // The root view was inflated from getLayoutId, so it is bound here instead of being
        // inflated again.
        binding = FragmentCircleCreateSuccessBinding.bind(view);

        avatarView = binding.avatar;
        nameView = binding.name;
        codeView = binding.code;

        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, the views keep whatever their layout sets.
        if (bundle != null) {
            String avatar = bundle.getString("avatarPath");
            String name = bundle.getString("circleName");
            String code = bundle.getString("circleCode");

            // The avatar URL is passed along with the ic_circle_avatar_default drawable.
            ImageLoader.loadImage(avatarView, avatar, R.drawable.ic_circle_avatar_default);
            nameView.setText(name);
            // The code is formatted into the circle_code string instead of being shown alone.
            codeView.setText(ResourceUtil.formatString(requireContext(), R.string.circle_code, code));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The size is set again on every resume, so the window keeps 290 by 330 dp.
        updateDialogSize();
    }

    public void onCloseClick(View view) {
        // Unlike plain dismiss, this also works after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * 设置弹窗尺寸
     */
    private void updateDialogSize() {
        int width = DensityUtil.dp2px(290.0F);
        int height = DensityUtil.dp2px(330.0F);

        // If the dialog has no window, the size change is skipped.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }
}
