/*
 * Runs a full-screen permission prompt through a single static instance: show() creates and
 * displays a dialog only when none is showing, and dismissInstance and onDestroyView clear the
 * shared reference. The dialog is the view for a presenter created in initData; the presenter is
 * started during setup and on each resume. The location and album buttons forward to presenter
 * callbacks. The view methods showCancelConfirm and hideDialog request storage or fine-location
 * permission and restart the presenter whatever the answer. The close button and the back key both
 * call openEditor, which backs out of the host activity and dismisses the dialog.
 */
package com.dorratec.community.publish;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.PermissionUtils;
import com.dorratec.community.R;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.base.BaseDialogFragment;

import ui.binding.DialogGetPermissionBinding;

import permission.ActionCallback;
import permission.PermissionRequest;

public class GetPermissionDialog extends BaseDialogFragment implements PublishContract.PublishView {
    public ImageButton closeButton;

    public TextView locationButton;

    public TextView storageButton;

    public TextView nextButton;

    public PublishContract.PublishPresenter presenter;

    /**
     * Holds the dialog created by show() until dismissInstance clears it, or until this dialog's
     * onDestroyView does.
     */
    public static GetPermissionDialog instance = null;

    public View.OnClickListener nextClickListener;

    public DialogGetPermissionBinding binding;

    public static boolean isDialogShowing() {
        // True only while the held dialog has a Dialog object that is currently showing; an
        // instance that has been created but not yet shown reports false.
        return instance != null && instance.getDialog() != null && instance.getDialog().isShowing();
    }

    public static GetPermissionDialog newInstance() {
        GetPermissionDialog dialog = new GetPermissionDialog();
        dialog.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return dialog;
    }

    public static GetPermissionDialog show(FragmentActivity activity) {
        // When a dialog is already showing, the existing instance is returned and no new one is
        // created.
        if (!isDialogShowing()) {
            instance = newInstance();
            instance.showDialog(activity.getSupportFragmentManager());
        }
        return instance;
    }

    public static void dismissInstance() {
        // dismissAllowingStateLoss lets this run after the host has saved its state. When the
        // instance has no fragment manager, it is neither dismissed nor cleared.
        if (instance != null && instance.getFragmentManager() != null) {
            instance.dismissAllowingStateLoss();
            instance = null;
        }
    }


    /**
     * 获取布局层资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_get_permission;
    }

    @Override
    public void initView(View rootView) {
        binding = DialogGetPermissionBinding.bind(rootView);

        closeButton = binding.ibBack;
        locationButton = binding.tvLocation;
        storageButton = binding.tvAlbum;
        nextButton = binding.tvNext;

        closeButton.setOnClickListener(this::onCloseClick);
        locationButton.setOnClickListener(this::onLocationClick);
        storageButton.setOnClickListener(this::onStorageClick);
        nextButton.setOnClickListener(this::onNextClick);
    }

    @Override
    public void initData() {
        // initListeners calls presenter.start() and relies on this assignment having run first.
        this.presenter = new PublishPresenterImpl(this);
    }

    @Override
    public void initExtras(View rootView) {
        if (getDialog() != null) {
            // 点击空白区域时不可被取消
            getDialog().setCanceledOnTouchOutside(false);

            // Releasing the back key calls openEditor and returns false; every other key event,
            // including pressing the back key, returns true and is consumed.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    openEditor();
                    return false;
                }
                return true;
            });
        }
    }

    @Override
    public void initListeners(View rootView) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // onResume applies the same full-screen size again.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        presenter.start();
    }


    @Override
    public void setPresenter(@NonNull PublishContract.PublishPresenter presenter) {
        this.presenter = presenter;
    }

    public static PublishContract.PublishPresenter getPresenter(GetPermissionDialog dialog) {
        return dialog.presenter;
    }

    public void onLocationClick(View view) {
        presenter.onEditCancelled();
    }

    public void onStorageClick(View view) {
        presenter.onPreviewClicked();
    }

    /**
     * The caller's listener runs first, then the shared instance is dismissed, whether or not a
     * listener was set.
     */
    public void onNextClick(View view) {
        if (nextClickListener != null) {
            nextClickListener.onClick(view);
        }
        dismissInstance();
    }

    /**
     * Returns the static instance rather than this; on the object that show() returned the two are
     * the same dialog, which allows show(activity).setNextClickListener(...) chaining.
     */
    public GetPermissionDialog setNextClickListener(View.OnClickListener clickListener) {
        this.nextClickListener = clickListener;
        return GetPermissionDialog.instance;
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        nextButton.setEnabled(enable);
    }

    /**
     * The contract's cancel and progress visibility flags become the enabled state of the location
     * button and the album button.
     */
    @Override
    public void setCancelVisible(boolean visible) {
        locationButton.setEnabled(visible);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        storageButton.setEnabled(visible);
    }

    @Override
    public void showCancelConfirm() {
        // The presenter is restarted whether storage access is granted or denied; hideDialog does
        // the same for fine location.
        new PermissionRequest(new Permission[]{Permission.VIDEO_AND_IMAGES_STORAGE})
                .request(getChildFragmentManager(),
                        new ActionCallback() {
                            @Override
                            public void onGranted() {
                                presenter.start();
                            }

                            @Override
                            public void onDenied() {
                                presenter.start();
                            }
                        });
    }

    @Override
    public void hideDialog() {
        new PermissionRequest(new Permission[]{Permission.FINE_LOCATION})
                .request(getChildFragmentManager(),
                        new ActionCallback() {
                            @Override
                            public void onGranted() {
                                presenter.start();
                            }

                            @Override
                            public void onDenied() {
                                presenter.start();
                            }
                        });
    }

    @Override
    public void showMessage(int id) {

    }

    /**
     * Reports whether the storage permission group is held; isPublishing does the same for fine
     * location, and isEdited is true only when both are.
     */
    @Override
    public boolean isAgreementChecked() {
        return PermissionUtils.hasPermissions(getContext(), Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
    }

    @Override
    public boolean isPublishing() {
        return PermissionUtils.hasPermissions(getContext(), Permission.FINE_LOCATION.PERMISSIONS);
    }


    @Override
    public boolean isEdited() {
        return isAgreementChecked() && isPublishing();
    }

    @Override
    public void openEditor() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
        dismissInstance();
    }

    public void onCloseClick(View view) {
        openEditor();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // The static reference is cleared only when it still points at this dialog, so a newer
        // instance created by show() is kept.
        if (instance == this) {
            instance = null;
        }
    }
}
