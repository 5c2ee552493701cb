/*
 * Shows up to three text lines about a media item in a dialog, taking the text from a
 * MediaInfoPresenter attached through setPresenter. initView binds the views and the close button.
 * initListeners then copies the presenter's date, device and size strings into those views and
 * hides any line whose string is null. Without a presenter, the layout is left as inflated.
 */
package com.dorratec.zyplay.app.player;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import databinding.DialogPlayerInfoBinding;

import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.MediaInfo;

/**
 * Display the information of current media file.
 */

public class InfoDialogFragment extends BaseDialogFragment implements MediaInfoContract.MediaInfoView {

    public static final String ARG_MEDIA_INFO = "media_info";

    public TextView nameText;

    public TextView pathText;

    public TextView sizeText;

    public MediaInfoContract.MediaInfoPresenter presenter;
    public DialogPlayerInfoBinding binding;

    public static InfoDialogFragment newInstance(MediaInfo mediaInfo){
        InfoDialogFragment fragment = new InfoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_MEDIA_INFO, mediaInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_player_info;
    }

    @Override
    public void initView(View parent) {
        binding = DialogPlayerInfoBinding.bind(parent);
        nameText = binding.nameText;
        pathText = binding.pathText;
        sizeText = binding.sizeText;
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the dialog holds no views between onDestroyView and a later
        // initView.
        binding = null;
    }

    @Override
    public void initExtras(View parent) {

    }

    @Override
    public void initListeners(View parent) {

        // The presenter must be attached before this runs; otherwise the views keep their layout
        // defaults.
        if (this.presenter == null) {
            return;
        }

        // The name view carries the date text and the path view carries the device text. Each is
        // hidden when its string is null; for example, a null size collapses the size line with
        // GONE so it takes no space.
        nameText.setVisibility(presenter.getDateText() == null ? View.GONE : View.VISIBLE);
        nameText.setText(presenter.getDateText());

        pathText.setVisibility(presenter.getDeviceText() == null ? View.GONE : View.VISIBLE);
        pathText.setText(presenter.getDeviceText());

        sizeText.setVisibility(presenter.getSize() == null ? View.GONE : View.VISIBLE);
        sizeText.setText(presenter.getSize());
    }

    public void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void setPresenter(@NonNull MediaInfoContract.MediaInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(int resId) {
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return requireContext();
    }
}
