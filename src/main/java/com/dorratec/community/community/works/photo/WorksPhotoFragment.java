/*
 * Shows one work's picture in a zoomable image view inside a colored frame. setListeners builds a
 * WorksPhotoPresenter, which registers itself back through setPresenter, and feeds it works detail
 * updates. The presenter then calls back into loadImage, showImage, hideImage and
 * setBackgroundColor. The view fields are filled in createContentView, so every view method
 * depends on that step having run. Teardown releases the presenter's pending image request after
 * destroy and drops the binding after the view is destroyed.
 */
package com.dorratec.community.community.works.photo;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseCreateFragment;

import ui.community.CommunityViewModel;

import binding.WorksPhotoBinding;

/**
 * 作品详情 - 图片
 */
public class WorksPhotoFragment extends BaseCreateFragment implements WorksPhotoContract.View2 {

    public static final String TAG = "WorksPhotoFragment";

    public SubsamplingScaleImageView imageView;
    public FrameLayout backgroundLayout;
    public WorksPhotoContract.Presenter presenter;
    public WorksPhotoBinding binding;

    public static WorksPhotoFragment newInstance() {
        return new WorksPhotoFragment();
    }

    @Override
    public void initData() {
        // Needs presenter to be set already; the listener it returns switches visibility and
        // background as the image decodes.
        imageView.setOnImageEventListener(presenter.createImageEventListener());
    }

    @Override
    public void loadImage(String path) {
        // path is the absolute path of the file the presenter downloaded, handed to the image view
        // as a URI source.
        imageView.setImage(ImageSource.uri(path));
    }

    @Override
    public void setPresenter(@NonNull WorksPhotoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideImage() {
        imageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showMessage(int status) {}

    @Override
    public void showImage() {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_works_photo;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = WorksPhotoBinding.bind(view);
        imageView = binding.imageView;
        backgroundLayout = binding.contentLayout;
        return view;
    }

    @Override
    public void afterDestroy() {
        presenter.release();
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void setBackgroundColor(@ColorRes int color) {
        // The color resource can only be resolved while attached, so a detached fragment skips the
        // change without effect.
        if (getContext() == null) {
            return;
        }
        int colorValue = ResourceUtil.getColor(getContext(), color);
        backgroundLayout.setBackgroundColor(colorValue);
    }

    @Override
    public void lazyLoad() {
        // start gives the presenter a fresh image target, replacing the one created in
        // setListeners.
        presenter.start();
        // Uses EXIF data so camera photos display upright.
        imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
    }

    @Override
    public void setListeners() {
        WorksPhotoContract.View2 view = this;
        presenter = new WorksPhotoPresenter(view);
        presenter.start();
        FragmentActivity activity = getActivity();
        CommunityViewModel viewModel = ViewModelLocator.get(activity, CommunityViewModel.class);
        // The view model comes from the activity, and updates are tied to this fragment's view
        // lifecycle.
        viewModel.getWorksDetailLive().observe(getViewLifecycleOwner(), (resource) -> {
            presenter.onWorksChanged(requireContext(), resource);
        });
    }
}
