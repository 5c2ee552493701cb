/*
 * Shows album details in a dialog that acts as a passive view. newInstance stores the AlbumInfo in
 * the fragment arguments, initView binds each row's layout and text view, and initData hands the
 * info to the presenter, which calls back the show methods. The show methods use the views set in
 * initView, so they must not run before it. Closing through the close button also notifies an
 * optional dismiss listener.
 */
package com.dorratec.zyplay.app.player.albuminfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import databinding.DialogAlbumInfoBinding;

public class AlbumInfoDialogFragment extends BaseDialogFragment implements AlbumInfoContract.AlbumInfoView {

    /**
     * Key under which newInstance stores the parcelable AlbumInfo and initData reads it back.
     */
    public static final String ARG_MEDIA_INFO = "media_info";

    /**
     * AlbumInfoPresenter's constructor sets this through setPresenter; initData dismisses the
     * dialog while it is null.
     */
    public AlbumInfoContract.AlbumPresenterApi presenter;

    public DialogAlbumInfoBinding binding;

    public LinearLayout dateLayout;

    public TextView dateText;

    public LinearLayout cameraLayout;

    public TextView cameraText;

    public LinearLayout deviceLayout;

    public TextView deviceText;

    public LinearLayout sizeLayout;

    public TextView sizeText;

    public LinearLayout formatLayout;

    public LinearLayout locationLayout;

    public TextView locationText;

    /**
     * Optional callback that closeDialog runs after dismissing; null means nobody is notified.
     */
    public AlbumInfoDismissListener dismissListener2;

    /**
     * The info travels as a Parcelable in the arguments bundle, so it is still there when the
     * fragment is recreated.
     */
    public static AlbumInfoDialogFragment newInstance(album.AlbumInfo info){
        AlbumInfoDialogFragment dialogFragment = new AlbumInfoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_MEDIA_INFO, info);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void setPresenter(@NonNull AlbumInfoContract.AlbumPresenterApi presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showFormat(String format) {
        // Hiding first means a null value leaves the row hidden even if an earlier call showed it;
        // showFormat("MP4") followed by showFormat(null) ends with the row gone.
        formatLayout.setVisibility(View.GONE);
        if (format != null){
            formatLayout.setVisibility(View.VISIBLE);
            formatText.setText(format);
        }
    }

    @Override
    public void showDevice(String device) {
        deviceLayout.setVisibility(View.GONE);
        if (device != null){
            deviceLayout.setVisibility(View.VISIBLE);
            deviceText.setText(device);
        }
    }

    @Override
    public void showCamera(String camera) {
        cameraLayout.setVisibility(View.GONE);
        if (camera != null){
            cameraLayout.setVisibility(View.VISIBLE);
            cameraText.setText(camera);
        }
    }

    @Override
    public void showSize(String size) {
        sizeLayout.setVisibility(View.GONE);
        if (size != null){
            sizeLayout.setVisibility(View.VISIBLE);
            sizeText.setText(size);
        }
    }

    @Override
    public void showDate(String date) {
        dateLayout.setVisibility(View.GONE);
        if (date != null){
            dateLayout.setVisibility(View.VISIBLE);
            dateText.setText(date);
        }
    }

    @Override
    public void showMessage(int messageResId) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_album_info;
    }

    @Override
    public void initView(View view) {
        binding = DialogAlbumInfoBinding.bind(view);
        dateLayout = binding.layoutDate;
        dateText = binding.tvDate;

        cameraLayout = binding.layoutCamera;
        cameraText = binding.tvCamera;

        deviceLayout = binding.layoutDevice;
        deviceText = binding.tvDevice;

        sizeLayout = binding.layoutSize;
        sizeText = binding.tvSize;

        formatLayout = binding.layoutFormat;

        locationLayout = binding.layoutLocation;
        locationText = binding.tvLocation;

        // showFormat writes to formatText, so it must not be called before this assignment.
        formatText = binding.tvFormat;

        // Only this path notifies dismissListener2; a plain dismiss from elsewhere does not.
        binding.btnClose.setOnClickListener(this::dismissFromClick);
    }

    private void dismissFromClick(View view) {
        closeDialog();
    }

    @Override
    public void initData() {
        // With no arguments or no presenter there is nothing to bind, so the dialog closes at
        // once.
        if (getArguments() == null || presenter == null) {
            dismiss();
        }else {
            album.AlbumInfo albumInfo = getArguments().getParcelable(ARG_MEDIA_INFO);
            // Arguments without album info also close the dialog, here without a state-loss
            // exception.
            if (albumInfo == null) {
                dismissAllowingStateLoss();
            }else {
                presenter.bindAlbumInfo(albumInfo);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding with the view so it is rebuilt by the next initView.
        binding = null;
    }


    public TextView formatText;

    @Override
    public void showLocation(String location) {
        locationLayout.setVisibility(View.GONE);
        if (location != null){
            locationLayout.setVisibility(View.VISIBLE);
            locationText.setText(location);
        }
    }

    /**
     * Dismisses first, then tells the listener, so the listener runs with the dialog already
     * closing.
     */
    public void closeDialog() {
        dismiss();
        if (dismissListener2 != null){
            dismissListener2.dismiss();
        }
    }

    /**
     * Forwards to the presenter, which only stores the value; presenter must already be set.
     */
    public void setLocation(String location) {
        presenter.setLocation(location);
    }

    public interface AlbumInfoDismissListener{
        void dismiss();
    }

    public void setDismissListener(AlbumInfoDismissListener dismissListener) {
        this.dismissListener2 = dismissListener;
    }
}
