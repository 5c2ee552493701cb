/*
 * Modal dialog for video processing with two text lines from the arguments, a progress bar from 0
 * to 100 with percentage text, and a cancel button. newInstance stores both hints in the
 * arguments, keeps the listener on the instance and sets a dark style without a title. initView
 * binds the views, initListeners sets the maximum and fills the text, and the owner then calls
 * setProgress. The cancel button only notifies the listener and never dismisses on its own.
 */
package com.dorratec.zyplay.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.databinding.DialogFixVideoBinding;

import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

/**
 * <pre>
 *     desc   : 视频处理提示
 * </pre>
 */
public class ProgressDialog extends BaseDialogFragment {

  public static final String KEY_HINT1 = "hint1";
  public static final String KEY_HINT2 = "hint2";
  public static final String TAG = "ProgressDialog";
  public static final int MAX_PROGRESS = 100;
  public ProgressBar progressBar;
  public TextView progressText;
  public TextView titleText;
  public TextView messageText;
  public CancelListener cancelListener;
  public DialogFixVideoBinding binding;
  public Button cancelButton;
  /**
   * Starts at -1, which no percentage equals, so the first setProgress call always draws, even a
   * 0.
   */
  public int lastProgress = -1;

  private void notifyCancel() {
    if (cancelListener != null) {
      cancelListener.onCancel();
    }
  }

  public static ProgressDialog newInstance(String hint1, String hint2, CancelListener cancelListener) {
    ProgressDialog dialog = new ProgressDialog();
    Bundle bundle = new Bundle();
    bundle.putString(KEY_HINT1, hint1);
    bundle.putString(KEY_HINT2, hint2);
    dialog.setArguments(bundle);
    // The listener is kept as a field on the instance, not stored in the Bundle.
    dialog.setCancelListener(cancelListener);
    dialog.setStyle(STYLE_NO_TITLE, R.style.AlertDialog_Dark);
    return dialog;
  }

  public void setCancelListener(CancelListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  @Override
  public void initExtras(View rootView) {}

  @Override
  public void initListeners(View rootView) {
    // A maximum of 100 makes each progress value a percentage, which matches the "%" text in
    // setProgress.
    progressBar.setMax(MAX_PROGRESS);
    Bundle bundle = getArguments();
    // The arguments are present when the dialog was created through newInstance.
    titleText.setText(bundle.getString(KEY_HINT1));
    messageText.setText(bundle.getString(KEY_HINT2));
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_fix_video;
  }

  @Override
  public void initView(View dialogView) {
    binding = DialogFixVideoBinding.bind(dialogView);
    progressBar = binding.progressBar;
    progressText = binding.progressText;
    titleText = binding.hint1Text;
    messageText = binding.hint2Text;
    cancelButton = binding.cancelButton;
    cancelButton.setOnClickListener(this::onCancelClick);
  }

  @Override
  public void initData() {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // 解除绑定
    binding = null;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // With cancelable off, back presses and outside touches do not close it. Cancelling goes only
    // through the button and the listener.
    setCancelable(false);
  }

  /**
   * Only notifies the listener. Closing the dialog is left to the listener's owner.
   */
  public void onCancelClick(View v) {
    notifyCancel();
  }

  public void setProgress(int progress) {
    // A repeated value is skipped: calling with 42 twice redraws only once. The views must already
    // be bound by initView.
    if (lastProgress != progress) {
      this.progressBar.setProgress(progress);
      this.progressText.setText(progress + "%");
      lastProgress = progress;
    }
  }

  public interface CancelListener {

    void onCancel();
  }
}
