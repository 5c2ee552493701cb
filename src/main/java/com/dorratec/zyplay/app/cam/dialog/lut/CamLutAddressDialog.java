/*
 * Downloads a LUT file from a typed https address and shows the attempt as one of several screen
 * states. showStateWithParam switches the views on the main thread and records the state, and each
 * click handler branches on that state. startDownload checks the network and the address scheme,
 * makes a fresh CancelControl and starts LutFileUtil.downloadLut with a DownloadCallback. That
 * callback updates progress and maps each outcome to a state; a downloaded file is kept, renamed
 * with a timestamp, only if it validates as a LUT, and otherwise deleted.
 */
package com.dorratec.zyplay.app.cam.dialog.lut;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.ContentBinding;
import app.databinding.LutAddressBinding;
import app.viewmodel.util.LutFileUtil;
import app.muxer.UiUtils;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.videotransmission.param.DownloadRequest;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.BaseCamDialogFragment;
import com.dorratec.zyplay.app.cam.widget.CircleProgressView;
import com.zy.gpunodeslib.ResourcesUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CamLutAddressDialog extends BaseCamDialogFragment {

    /**
     * STATE_NONE is the starting value, so the first showState(STATE_INPUT) in initView is not
     * skipped by the equal-state check.
     */
    public static final int STATE_NONE = -1;
    public static final int STATE_INPUT = 0;
    public static final int STATE_NO_NETWORK = 1;
    public static final int STATE_ILLEGAL_ADDRESS = 2;
    /**
     * Not a state but a parameter for showStateWithParam; it selects the https-required message on
     * the illegal-address screen.
     */
    public static final int PARAM_HTTPS_REQUIRED = 33;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_SUCCESS = 4;
    public static final int STATE_FAILED = 5;

    /**
     * Set only inside the main-thread runnable, after the views change. Until a posted change
     * runs, the equal-state check compares against the last applied state.
     */
    public int state = STATE_NONE;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StateDef {
    }

    /**
     * The control of the current attempt. A new one is made before each download and it is
     * cancelled from the close button.
     */
    public DownLoadHelper.CancelControl cancelControl = new DownLoadHelper.CancelControl();

    public EditText urlEdit;

    public ImageButton backButton;
    public TextView titleView;
    public Button okButton;

    public View root;
    public ImageView statusIcon;
    public TextView messageText;
    public Button retryButton;
    public Button closeButton;
    public CircleProgressView progressView;
    public TextView percentText;

    /**
     * The title's right button is okButton and starts the download; cam_ok is the retry button and
     * cam_close is the close button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_leftBtn:
                onBackClick();
                break;
            case R.id.title_rightBtnOval:
                startDownload();
                break;
            case R.id.cam_ok:
                onOkClick();
                break;
            case R.id.cam_close:
                onCloseClick();
                break;
            default:
                break;
        }
    }

    /**
     * Cancelling returns straight to the input screen; the callback's cancel() does nothing
     * further.
     */
    private void cancelDownload() {
        cancelControl.cancel();
        showState(STATE_INPUT);
    }

    /**
     * From an error screen, back returns to input; from input it closes and reopens the add
     * dialog. During download, success or failure it does nothing.
     */
    private void onBackClick() {
        switch (state) {
            case STATE_NO_NETWORK:
            case STATE_ILLEGAL_ADDRESS:
                showState(STATE_INPUT);
                break;
            case STATE_INPUT:
                dismiss();
                new CamLutAddDialog().showDialog(getFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * The close button means something different in each state: on the no-network screen it is
     * labelled retry and restarts the download, and after success it also clears the address.
     */
    public final void onCloseClick() {
        switch (state) {
            case STATE_NO_NETWORK:
                startDownload();
                break;
            case STATE_DOWNLOADING:
                cancelDownload();
                break;
            case STATE_SUCCESS:
                showState(STATE_INPUT);
                urlEdit.setText("");
                break;
            case STATE_FAILED:
                showState(STATE_INPUT);
                break;
            default:
                break;
        }
    }

    /**
     * The retry button acts only in the failed state, where it restarts with the address still in
     * urlEdit.
     */
    public final void onOkClick() {
        switch (state) {
            case STATE_FAILED:
                startDownload();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public final void startDownload() {

        if (!LutFileUtil.isNetworkAvailable(requireContext())) {
            showState(STATE_NO_NETWORK);
            return;
        }

        // Only https addresses are accepted
        String url = urlEdit.getText().toString().trim();
        boolean isHttps = "https".equalsIgnoreCase(Uri.parse(url).getScheme());
        if (!isHttps) {
            showStateWithParam(STATE_ILLEGAL_ADDRESS, PARAM_HTTPS_REQUIRED);
            return;
        }

        showState(STATE_DOWNLOADING);
        String fileName = LutFileUtil.getFileName(url);
        // Each attempt gets its own control, so an earlier cancelled attempt stays cancelled.
        cancelControl = new DownLoadHelper.CancelControl();
        // The callback holds this dialog and reports every outcome back through showState or the
        // progress views.
        LutFileUtil.downloadLut(new DownloadRequest(fileName, url), new DownloadCallback(this), cancelControl);
    }

    public void showState(int state) {
        showStateWithParam(state, 0);
    }

    public void showStateWithParam(int state, int param) {

        // Ignores state changes once the dialog cannot be shown or is detached, so late download
        // callbacks do not touch its views.
        if (!isShowable() || !isAdded()) {
            return;
        }

        // Repeating the current state does nothing, which also stops the text and labels from
        // being reset.
        if (this.state == state) {
            return;
        }

        UiUtils.runOnMainThread(() -> {

            switch (state) {
                case STATE_INPUT:
                    root.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.VISIBLE);
                    okButton.setVisibility(View.VISIBLE);
                    titleView.setText(R.string.cam_lut_download);

                    urlEdit.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.INVISIBLE);
                    percentText.setVisibility(View.INVISIBLE);

                    statusIcon.setVisibility(View.INVISIBLE);
                    messageText.setVisibility(View.INVISIBLE);
                    retryButton.setVisibility(View.INVISIBLE);
                    closeButton.setVisibility(View.INVISIBLE);
                    break;
                case STATE_NO_NETWORK:
                case STATE_ILLEGAL_ADDRESS:
                    root.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.VISIBLE);
                    okButton.setVisibility(View.INVISIBLE);
                    titleView.setText(R.string.cam_lut_download);

                    urlEdit.setVisibility(View.GONE);
                    progressView.setVisibility(View.INVISIBLE);
                    percentText.setVisibility(View.INVISIBLE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.drawable.network_crane);
                    messageText.setVisibility(View.VISIBLE);

                    if (state == STATE_ILLEGAL_ADDRESS && param == PARAM_HTTPS_REQUIRED) {
                        messageText.setText(R.string.cam_illegal_address_https);
                    } else {
                        messageText.setText(state == STATE_NO_NETWORK ? R.string.cam_retry_connect_network : R.string.cam_illegal_address);
                    }
                    // On the illegal-address screen, retry and close are INVISIBLE, keeping their
                    // space with back as the only action. On the no-network screen, retry is GONE
                    // and close is relabelled retry.
                    retryButton.setVisibility(state == STATE_ILLEGAL_ADDRESS ? View.INVISIBLE : View.GONE);
                    closeButton.setVisibility(state == STATE_ILLEGAL_ADDRESS ? View.INVISIBLE : View.VISIBLE);
                    if (state == STATE_NO_NETWORK) {
                        closeButton.setText(R.string.cam_retry);
                    }
                    break;
                case STATE_DOWNLOADING:
                    root.setVisibility(View.GONE);
                    urlEdit.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    percentText.setVisibility(View.VISIBLE);
                    percentText.setText("0%");
                    statusIcon.setVisibility(View.INVISIBLE);
                    messageText.setVisibility(View.VISIBLE);
                    // The message starts at 0 of 1 files; downloadProgress later switches it to 1
                    // of 1 at 100 percent.
                    messageText.setText(ResourceUtil.getFormattedString(getResources(), R.string.cam_downloading, 0, 1));
                    retryButton.setVisibility(View.GONE);
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setText(R.string.cancel);
                    break;
                case STATE_SUCCESS:
                    root.setVisibility(View.GONE);
                    urlEdit.setVisibility(View.GONE);
                    progressView.setVisibility(View.INVISIBLE);
                    percentText.setVisibility(View.INVISIBLE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.drawable.ic_cam_successful_big);
                    messageText.setVisibility(View.VISIBLE);
                    messageText.setText(R.string.update_download_success);
                    retryButton.setVisibility(View.GONE);
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setText(R.string.close);
                    break;
                case STATE_FAILED:
                    root.setVisibility(View.GONE);
                    // The address text stays in the field, so retrying downloads the same address.
                    urlEdit.setVisibility(View.INVISIBLE);
                    progressView.setVisibility(View.INVISIBLE);
                    percentText.setVisibility(View.INVISIBLE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.drawable.ic_cam_failure_big);
                    messageText.setVisibility(View.VISIBLE);
                    messageText.setText(R.string.update_download_failed);
                    retryButton.setVisibility(View.VISIBLE);
                    retryButton.setText(R.string.cam_continue_download);
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setText(R.string.cancel);
                    break;
                default:
                    break;
            }

            this.state = state;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_lut_address;
    }

    @Override
    public boolean isFocusable() {
        return true;
    }

    @Override
    public int getMode() {
        return 2;
    }

    @Override
    public void initView() {

        showState(STATE_INPUT);
        // The download button starts disabled and is enabled by the watcher below once text is
        // present.
        okButton.setEnabled(false);
        // The download button is enabled only while an address is entered
        urlEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String message = s.toString();
                // Emptiness is checked on the untrimmed text, so spaces alone enable the button;
                // startDownload then trims them and rejects the address.
                okButton.setEnabled(!TextUtils.isEmpty(message));
            }
        });
    }

    @Override
    public void onContentViewCreated(View view) {
        LutAddressBinding binding = LutAddressBinding.bind(view);
        // The title bar root, hidden on the downloading, success and failed screens.
        root = binding.titleBar.getRoot();
        ContentBinding titleBar = binding.titleBar;
        titleView = titleBar.titleText;
        ImageButton button = backButton = titleBar.titleImgLeftBtn;
        okButton = titleBar.titleRightBtnOval;
        urlEdit = binding.urlInput;
        percentText = binding.percentText;
        progressView = binding.progressView;
        statusIcon = binding.iconImage;
        messageText = binding.messageText;
        // The retry button is cam_ok and the close button is cam_close, matching the ids onClick
        // switches on.
        retryButton = binding.camOk;
        closeButton = binding.camClose;
        button.setOnClickListener(this::onClick);
        okButton.setOnClickListener(this::onClick);
        retryButton.setOnClickListener(this::onClick);
        closeButton.setOnClickListener(this::onClick);
    }

    /**
     * Each outcome either goes through showState, which re-checks that the dialog is showable and
     * attached and moves to the main thread, or does the same checks itself for progress.
     */
    public static class DownloadCallback implements DownLoadHelper.OnDownloadFileCallback
    {

        public final CamLutAddressDialog owner;

        public DownloadCallback(final CamLutAddressDialog owner)
        {
            this.owner = owner;
        }

        @Override
        public void saveFailed(final Throwable e)
        {
            owner.showState(CamLutAddressDialog.STATE_FAILED);
        }

        @Override
        public void downloadFailed(final Throwable e)
        {
            // A failed download shows the illegal-address screen, not the failed screen, so the
            // retry button is not offered.
            owner.showState(CamLutAddressDialog.STATE_ILLEGAL_ADDRESS);
        }

        @Override
        public void cancel()
        {

        }

        @Override
        public void downloadProgress(final int progress)
        {
            // Progress updates the views directly instead of changing state. For example, 40 sets
            // the ring to 40, shows "40%" and reports 0 of 1 files, while 100 reports 1 of 1.
            if (owner.isShowable() && owner.isAdded())
            {
                UiUtils.runOnMainThread(() -> {
                    owner.progressView.setCurrent(progress);
                    owner.percentText.setText(progress + "%");
                    owner.messageText.setText(ResourceUtil.getFormattedString(owner.getResources(), R.string.cam_downloading, progress >= 100 ? 1 : 0, 1));
                });
            }
        }

        @Override
        public void downloadCount(final int length)
        {

        }

        @Override
        public void downloadSuccess(final String pathName)
        {
            // Keep the file only if it is a valid LUT
            if (ResourcesUtils.isLutValidWithFileName(pathName))
            {
                // A valid file is renamed with a timestamp and reported as success; an invalid one
                // is deleted and reported as failed.
                LutFileUtil.renameWithTimestamp(pathName);
                owner.showState(CamLutAddressDialog.STATE_SUCCESS);
                return;
            }
            LutFileUtil.deleteFile(pathName);
            owner.showState(CamLutAddressDialog.STATE_FAILED);
        }

    }

}
