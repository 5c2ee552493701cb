/*
 * Shows the update dialog for a VersionInfo passed in the arguments bundle under the key
 * "VersionInfo". initData builds an UpdatePresenter, which registers itself through setPresenter
 * and then calls showUpdateInfo to fill the views bound in initView, so those views must be bound
 * before initData runs. Pressing the update button goes through the presenter, which calls back
 * dismiss2 and startDownload; startDownload disables the button and hands the URL to
 * DownloadAPKService. For a forced update the cancel button is hidden and the back key is
 * swallowed.
 */
package com.dorratec.zyplay.app.me.update;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.VersionInfo;
import com.dorratec.zyplay.app.me.update.download.DownloadAPKService;

import databinding.UpdateDialogBinding;

/**
 * 更新对话框
 */
public class UpdateDialogFragment extends BaseDialogFragment implements UpdateContract.View2 {

    /**
     * Tag that showDialog uses to find and replace an earlier instance of this dialog in the
     * FragmentManager.
     */
    public static final String TAG = "UpdateDialogFragment";
    public UpdateContract.Presenter presenter;
    public UpdateDialogBinding binding;
    public TextView coverImage;//封面
    public TextView versionText;//APP版本号
    public TextView sizeText;//App大小
    public TextView noticeText;//最新版本的更新内容
    public Button cancelButton;//暂不升级按钮
    public Button updateButton;//立即更新

    /**
     * Sizes the window from dimension resources; it is skipped while the dialog or its window is
     * not there yet, which is why both onStart and onResume call it.
     */
    private void updateWindowSize() {
        int width = getResources().getDimensionPixelSize(R.dimen.dialog_width_update);
        int height = getResources().getDimensionPixelSize(R.dimen.dialog_height_update);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(width, height);
        }
    }

    /**
     * The args bundle is expected to hold a Parcelable VersionInfo under "VersionInfo", which
     * initData reads back; the style drops the dialog title bar.
     */
    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_Dark);
        return fragment;
    }

    @Override
    public void setPresenter(@NonNull UpdateContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void dismiss2() {
        dismissAllowingStateLoss();
    }


    /**
     * Forced update: the cancel button is hidden (INVISIBLE keeps its layout space) and the second
     * cover picture is used; otherwise cancel is shown with the first picture. Version and size
     * are put into formatted resource strings, outside touches never cancel, and the back key is
     * blocked only when forced.
     */
    @Override
    public void showUpdateInfo(boolean forceUpdate, String versionName, String versionSize, String notice) {
        if (forceUpdate) {
            cancelButton.setVisibility(View.INVISIBLE);
            coverImage.setBackgroundResource(R.drawable.ic_system_upgrade_pic_two);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            coverImage.setBackgroundResource(R.drawable.ic_system_upgrade_pic_one);
        }
        getDialog().setCanceledOnTouchOutside(false); //点击外部无法取消对话框
        versionText.setText(ResourceUtil.getFormattedString(requireContext(), R.string.update_version, versionName));
        sizeText.setText(ResourceUtil.getFormattedString(requireContext(), R.string.update_size, versionSize));
        noticeText.setText(notice);
        setBackKeyBlocked(forceUpdate);
    }


    /**
     * Disabling the button stops a second tap from starting another download while the dialog
     * stays open, as it does for a forced update; onResume turns it back on.
     */
    @Override
    public void startDownload(String downloadURL) {
        updateButton.setClickable(false);
        updateButton.setEnabled(false);
        DownloadAPKService.start(getActivity(), downloadURL);
    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_me_update_info;
    }

    /**
     * Both buttons go through onClick, which dispatches on the view id.
     */
    @Override
    public void initView(View view) {
        binding = UpdateDialogBinding.bind(view);
        coverImage = binding.coverImage;
        versionText = binding.versionText;
        sizeText = binding.sizeText;
        noticeText = binding.noticeText;
        cancelButton = binding.cancelButton;
        updateButton = binding.updateButton;
        updateButton.setOnClickListener(v -> onClick(v));
        cancelButton.setOnClickListener(v -> onClick(v));
    }

    /**
     * setVersionInfo renders at once through showUpdateInfo, so the views bound in initView must
     * already exist; the UpdatePresenter constructor also stores itself here through setPresenter.
     */
    @Override
    public void initData() {
        VersionInfo versionInfo = getArguments().getParcelable("VersionInfo");
        presenter = new UpdatePresenter(this);
        presenter.setVersionInfo(versionInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Re-enables the update button that startDownload turned off, so a forced-update dialog that
     * is still open can start the download again after the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateWindowSize();
        updateButton.setClickable(true);
        updateButton.setEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        updateWindowSize();
    }

    /**
     * Any earlier dialog under TAG is dismissed and removed in the same transaction that adds this
     * one, so only one update dialog under TAG remains; commitAllowingStateLoss lets this run even
     * after state was saved.
     */
    @Override
    public void showDialog(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment != null && fragment instanceof UpdateDialogFragment) {
            ((UpdateDialogFragment) fragment).dismissAllowingStateLoss();
            transaction.remove(fragment);
        }
        transaction.add(this, TAG);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Exit closes the dialog directly; update leaves the decision to the presenter, which closes
     * it only for a non-forced update.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.update_exit_btn) {
            dismissAllowingStateLoss();
        } else if (id == R.id.update_now_btn) {
            presenter.confirmUpdate();
        }
    }

    /**
     * Returning true consumes the key event: when blocked, back key events are eaten so back
     * cannot close the dialog, while other keys, and back when not blocked, pass through. Each
     * call replaces the previous key listener.
     */
    public final void setBackKeyBlocked(boolean blocked) {
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return blocked && event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
