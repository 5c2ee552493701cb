/*
 * Lets the user pick files stored on a connected camera and downloads the picked ones one after
 * another into the local "Lut" directory, keeping only files that pass a LUT validity check.
 * initView shows the reading screen, then calls refreshAll. It does so at once, or each time the
 * sync-state LiveData reports FAIL or SUCCESSFUL. refreshAll watches connection and network
 * LiveData and fetches the file list into lutView. startDownload registers one LutDownloadListener
 * with the shared SingleDownloadManager and queues every checked item; the listener counts
 * outcomes and moves the dialog to the success or failure screen. The `state` field is shared by
 * click handlers and async callbacks, and only showState writes it.
 */
package com.dorratec.zyplay.app.cam.dialog.lut;

import viewmodel.ViewModelLocator;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dorratec.common.util.FileUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.net.entities.FileList;
import com.dorratec.net.download.SingleDownloadManager;
import com.dorratec.videotransmission.param.DownloadRequest;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.BaseCamDialogFragment;
import com.dorratec.zyplay.app.cam.dialog.view.CamLutView;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;
import com.dorratec.zyplay.app.cam.widget.CircleProgressView;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.zy.gpunodeslib.ResourcesUtils;

import databinding.DialogCamLutCameraBinding;

import app.util.Logger;
import app.muxer.UiUtils;

import app.viewmodel.util.LutFileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import camapi.CamFileListApi;
import devicefile.FileDetail;

public class CamLutCameraDialog extends BaseCamDialogFragment {
  public static final String TAG = "CamLutCameraDialog";

  public static final int STATE_NONE = -1;
  public static final int STATE_READING = 0;
  public static final int STATE_NO_DEVICE = 1;
  public static final int STATE_NO_USB = 2;
  public static final int STATE_DOWNLOADING = 3;
  public static final int STATE_DOWNLOAD_SUCCESS = 4;
  public static final int STATE_DOWNLOAD_FAIL = 5;
  public static final int STATE_LIST = 6;
  public static final int STATE_UNAVAILABLE = 7;
  public static final int STATE_NOT_READY = 8;
  public static final int STATE_ERROR = 9;
  public static final int STATE_READ_FAIL = 10;

  /**
   * SOURCE retention lets lint check that ints passed to showState and showStateIfReady are one of
   * the constants above, at no runtime cost.
   */
  @IntDef({STATE_NONE,STATE_READING,STATE_NO_DEVICE,STATE_NO_USB,
          STATE_DOWNLOADING,STATE_DOWNLOAD_SUCCESS,STATE_DOWNLOAD_FAIL,STATE_LIST,STATE_UNAVAILABLE,STATE_NOT_READY,STATE_ERROR,STATE_READ_FAIL})
  @Retention(RetentionPolicy.SOURCE)
  public @interface DialogState {

  }

  /**
   * Screen currently shown. Async callbacks compare against it to drop results that arrive after
   * the user has left the downloading screen.
   */
  @DialogState
  public int state = STATE_NONE;

  /**
   * Bound in onContentViewCreated; initView and showState use them, so binding must happen before
   * either runs.
   */
  public View rootView;
  public TextView titleView;
  public ImageButton closeButton;
  public Button okButton;
  public CamLutView lutView;
  public TextView progressText;
  public CircleProgressView progressView;
  public LoadRoundView loadingView;
  public ImageView stateImage;
  public TextView messageView;
  public Button retryButton;
  public Button cancelButton;

  /**
   * Looked up with the activity as owner in initViewModels, so they stay null until initView runs.
   */
  public WifiConnectionViewModel deviceViewModel;
  public CameraStateViewModel lutViewModel;

  /**
   * Stops the queued downloads first, then goes back to the list. If the device is no longer
   * available, showStateIfReady does nothing and the state stays DOWNLOADING.
   */
  private void cancelDownload() {
    SingleDownloadManager.getInstance(requireContext()).cancelSerialDownload();
    showStateIfReady(STATE_LIST);
  }

  /**
   * Dismisses this dialog before opening the add dialog, so the two are not shown together.
   */
  private void showAddDialog() {
    dismiss();
    new CamLutAddDialog().showDialog(getFragmentManager());
  }

  /**
   * Only the download screens react; in any other state, such as STATE_LIST, pressing close does
   * nothing here.
   */
  private void onCloseClick() {
    switch (state) {
      case STATE_DOWNLOADING:
        cancelDownload();
        break;
      case STATE_DOWNLOAD_SUCCESS:
        showStateIfReady(STATE_LIST);
        break;
      case STATE_DOWNLOAD_FAIL:
        dismiss();
        break;
    }
  }

  /**
   * Ignored outside the download-failure screen, where it returns to the list.
   */
  private void onOkClick() {
    if (state != STATE_DOWNLOAD_FAIL) {
      return;
    }
    showStateIfReady(STATE_LIST);
  }

  /**
   * The state must become DOWNLOADING before tasks are queued, because downloadFile's async
   * callbacks discard their result unless state is DOWNLOADING. If the device is unavailable the
   * state is not changed, and those callbacks then drop every result.
   */
  private void startDownload() {
    showStateIfReady(STATE_DOWNLOADING);

    final List<CamLutView.LutItem> checkedData = lutView.getCheckedData();
    // Shows the real count, e.g. three checked items give "0 of 3"-style text instead of the
    // placeholder count of one.
    messageView.setText(ResourceUtil.formatString(getResources(), R.string.cam_downloading, 0,
            checkedData.size()));

    // One listener serves all items so its counters add up across the whole batch; it is
    // registered before any task is queued so the first task's callbacks reach it.
    LutDownloadListener listener = new LutDownloadListener(this, checkedData);

    SingleDownloadManager.getInstance(requireContext()).setSerialDownloadListener(listener);

    for (CamLutView.LutItem item : checkedData) {
      downloadFile(item, listener);
    }
  }

  private void initViewModels() {
    deviceViewModel = ViewModelLocator.getViewModel(getActivity(), WifiConnectionViewModel.class);
    lutViewModel = ViewModelLocator.getViewModel(getActivity(), CameraStateViewModel.class);
  }

  private boolean isConnected() {
    return deviceViewModel.connectUseCase.isConnected();
  }

  /**
   * True only when all three checks pass. loadFileList and onDetach repeat the same test inline.
   */
  public final boolean isDeviceAvailable() {
    return isConnected() && lutViewModel.networkState.isNetworkReady() && lutViewModel.networkState.isNetworkOnline();
  }

  /**
   * A camera-served url is queued as is. Any other url is first resolved through fetchFileDetail
   * and mapped with CameraUtils.toCraneUrl. Files go to the "Lut" directory under a name from
   * LutFileUtil.buildUniqueName.
   */
  public final void downloadFile(CamLutView.LutItem mode, SingleDownloadManager.SerialDownloadListener listener) {
    DownloadRequest param = mode.getLutParam();
    String url = param.getUrl();

    // Files served by the camera itself are downloaded directly; others are resolved to a download url first.
    if (url.contains("http://192.168.2.1/")) {
      SingleDownloadManager.getInstance(requireContext()).addSerialDownloadTask(url,
              FileUtil.getDirectory("Lut").getAbsolutePath(),
              LutFileUtil.buildUniqueName(param.getName()));
      return;
    }

    CamFileListApi.fetchFileDetail(url, new CamFileListApi.FileDetailCallback() {
      @Override
      public void onSuccess(@NonNull FileDetail result) {
        // Drops a late reply if the dialog is gone or the download was cancelled, so no new task
        // is queued after cancelDownload.
        if (!isShowable() || state != STATE_DOWNLOADING) {
          return;
        }
        String url = CameraUtils.toCraneUrl(result.getUrl());
        // Writing the resolved url back into the request makes findMode match the url the download
        // manager reports on success.
        param.setUrl(url);

        SingleDownloadManager.getInstance(requireContext()).addSerialDownloadTask(url,
                FileUtil.getDirectory("Lut").getAbsolutePath(),
                LutFileUtil.buildUniqueName(result.getName()));
      }

      @Override
      public void onFailure(@Nullable Throwable t) {
        if (!isShowable() || state != STATE_DOWNLOADING) {
          return;
        }
        // A lookup failure is counted as a failed download so finish plus fail can still reach
        // total; the url passed is the unresolved one, since setUrl was never called.
        if (listener != null) {
          listener.serialDownloadFail(param.getUrl());
        }
      }
    });
  }

  /**
   * Linear search by exact url equality over all items; returns the first match, or null when none
   * matches.
   */
  public final CamLutView.LutItem findMode(String url) {
    for (CamLutView.LutItem item : lutView.getData()) {
      if (item.getLutParam().getUrl().equals(url)) {
        return item;
      }
    }
    return null;
  }

  /**
   * Returns silently when the device is unavailable, leaving the current screen as is. Otherwise
   * it shows the reading screen and asks CamFileListApi for the list.
   */
  public final void loadFileList() {
    if (!isConnected() || !lutViewModel.networkState.isNetworkReady() || !lutViewModel.networkState.isNetworkOnline()) {
      return;
    }
    showStateIfReady(STATE_READING);
    CamFileListApi.fetchFileList(0, 1000, new CamFileListApi.FileListCallback() {
      @Override
      public void onStart(int type) {
        Logger.info(TAG, "startChange:" + type);
      }

      @Override
      public void onError(String message) {
        Logger.info(TAG, "fail error");
        // Skips view updates once the dialog can no longer be shown.
        if (!isShowable()) {
          return;
        }
        showStateIfReady(STATE_READ_FAIL);
      }

      @Override
      public void onSuccess(List<FileList.ExFile> value) {
        Logger.info(TAG, value.toString());

        if (!isShowable()) {
          return;
        }
        
        // Builds a fresh item list from the reply, one item per remote file, using the file name
        // and id for its DownloadRequest.
        ArrayList<CamLutView.LutItem> list = new ArrayList<>();
        for (FileList.ExFile item : value) {
          list.add(new CamLutView.LutItem(new DownloadRequest(item.getName(), item.getId()), false, false));
        }
        lutView.setData(list);

        showStateIfReady(STATE_LIST);
      }

      @Override
      public void empty() {
        Logger.info(TAG, "empty list");

        if (!isShowable()) {
          return;
        }
        
        // An empty reply still moves to the list screen, with null handed to the view as its data.
        lutView.setData(null);
        showStateIfReady(STATE_LIST);
      }
    });
  }

  /**
   * Observers are registered before the fetch, so connection or network changes during the fetch
   * are still reflected through refreshState.
   */
  public final void refreshAll() {
    observeViewModels();

    loadFileList();
  }

  /**
   * Every one of these five LiveData sources triggers the same refreshState. LiveData delivers its
   * current value once the owner is active, so refreshState also runs soon after registration.
   */
  public final void observeViewModels() {
    deviceViewModel.connectUseCase.getConnectedLive().observe(
            this, connected -> refreshState()
    );

    lutViewModel.cameraState.getDeviceStateLive().observe(
            this, isRunning -> refreshState()
    );

    lutViewModel.cameraState.getWifiStateLive().observe(
            this, wifiState -> refreshState()
    );

    lutViewModel.networkState.getSdStatusLive().observe(
            this, sdStatus -> refreshState()
    );

    lutViewModel.networkState.getReadyLive().observe(
            this, isReady -> refreshState()
    );
  }

  /**
   * Repeating the current state is a no-op. The field is written at once on the calling thread,
   * while views change later on the main thread, so callbacks checking `state` see the new value
   * before the screen updates.
   */
  public void showState(@DialogState int state) {
    if (this.state == state) {
      return;
    }
    this.state = state;
    // The switch reads the parameter, which shadows the field. Each branch sets every view it
    // shows, so the result does not depend on the previous screen. The download branches hide
    // rootView and leave its header views alone.
    UiUtils.runOnMainThread(() -> {
      switch (state) {
        case STATE_READING:
          rootView.setVisibility(View.VISIBLE);
          closeButton.setVisibility(View.VISIBLE);
          okButton.setVisibility(View.INVISIBLE);
          titleView.setText(R.string.cam_lut_add);
          lutView.setVisibility(View.GONE);
          loadingView.setVisibility(View.VISIBLE);
          progressView.setVisibility(View.INVISIBLE);
          progressText.setVisibility(View.INVISIBLE);
          stateImage.setVisibility(View.INVISIBLE);
          messageView.setVisibility(View.VISIBLE);
          messageView.setText(R.string.cam_reading);
          retryButton.setVisibility(View.GONE);
          cancelButton.setVisibility(View.GONE);
          break;
        case STATE_NO_DEVICE:
          rootView.setVisibility(View.VISIBLE);
          closeButton.setVisibility(View.VISIBLE);
          okButton.setVisibility(View.INVISIBLE);
          titleView.setText(R.string.cam_lut_add);
          lutView.setVisibility(View.GONE);
          progressView.setVisibility(View.INVISIBLE);
          progressText.setVisibility(View.INVISIBLE);
          loadingView.setVisibility(View.INVISIBLE);
          stateImage.setVisibility(View.VISIBLE);
          stateImage.setImageResource(R.drawable.ic_cam_failure);
          messageView.setVisibility(View.VISIBLE);
          messageView.setText(R.string.cam_no_sdcard_because_no_device);
          retryButton.setVisibility(View.GONE);
          cancelButton.setVisibility(View.GONE);
          break;
        case STATE_READ_FAIL:
          rootView.setVisibility(View.VISIBLE);
          closeButton.setVisibility(View.VISIBLE);
          okButton.setVisibility(View.INVISIBLE);
          titleView.setText(R.string.cam_lut_add);
          lutView.setVisibility(View.GONE);
          progressView.setVisibility(View.INVISIBLE);
          progressText.setVisibility(View.INVISIBLE);
          loadingView.setVisibility(View.INVISIBLE);
          stateImage.setVisibility(View.VISIBLE);
          stateImage.setImageResource(R.drawable.ic_cam_failure);
          messageView.setVisibility(View.VISIBLE);
          messageView.setText(R.string.cam_read_data_fail);
          retryButton.setVisibility(View.GONE);
          cancelButton.setVisibility(View.GONE);
          break;
        // These four states share one failure screen and one message.
        case STATE_NO_USB:
        case STATE_UNAVAILABLE:
        case STATE_NOT_READY:
        case STATE_ERROR:
          rootView.setVisibility(View.VISIBLE);
          closeButton.setVisibility(View.VISIBLE);
          okButton.setVisibility(View.INVISIBLE);
          titleView.setText(R.string.cam_lut_add);
          lutView.setVisibility(View.GONE);
          progressView.setVisibility(View.INVISIBLE);
          progressText.setVisibility(View.INVISIBLE);
          loadingView.setVisibility(View.INVISIBLE);
          stateImage.setVisibility(View.VISIBLE);
          stateImage.setImageResource(R.drawable.ic_cam_failure);
          messageView.setVisibility(View.VISIBLE);
          messageView.setText(R.string.cam_no_sdcard_because_no_usb);
          retryButton.setVisibility(View.GONE);
          cancelButton.setVisibility(View.GONE);
          break;
        case STATE_DOWNLOADING:
          rootView.setVisibility(View.GONE);
          lutView.setVisibility(View.GONE);
          progressView.setVisibility(View.VISIBLE);
          progressText.setVisibility(View.VISIBLE);
          progressText.setText("0%");
          loadingView.setVisibility(View.INVISIBLE);
          stateImage.setVisibility(View.INVISIBLE);
          messageView.setVisibility(View.VISIBLE);
          // Placeholder count of one; startDownload overwrites it with the checked-item count.
          messageView.setText(ResourceUtil.formatString(getResources(), R.string.cam_downloading, 0,
                  1));
          retryButton.setVisibility(View.GONE);
          cancelButton.setVisibility(View.VISIBLE);
          cancelButton.setText(R.string.cancel);
          break;
        case STATE_DOWNLOAD_SUCCESS:
          rootView.setVisibility(View.GONE);
          lutView.setVisibility(View.GONE);
          progressView.setVisibility(View.INVISIBLE);
          progressText.setVisibility(View.INVISIBLE);
          loadingView.setVisibility(View.INVISIBLE);
          stateImage.setVisibility(View.VISIBLE);
          stateImage.setImageResource(R.drawable.ic_cam_successful_big);
          messageView.setVisibility(View.VISIBLE);
          messageView.setText(R.string.update_download_success);
          retryButton.setVisibility(View.GONE);
          cancelButton.setVisibility(View.VISIBLE);
          cancelButton.setText(R.string.close);
          break;
        case STATE_DOWNLOAD_FAIL:
          rootView.setVisibility(View.GONE);
          lutView.setVisibility(View.INVISIBLE);
          progressView.setVisibility(View.INVISIBLE);
          progressText.setVisibility(View.INVISIBLE);
          loadingView.setVisibility(View.INVISIBLE);
          stateImage.setVisibility(View.VISIBLE);
          stateImage.setImageResource(R.drawable.ic_cam_failure_big);
          messageView.setVisibility(View.VISIBLE);
          messageView.setText(R.string.update_download_failed);
          retryButton.setVisibility(View.VISIBLE);
          retryButton.setText(R.string.cam_continue_download);
          cancelButton.setVisibility(View.VISIBLE);
          cancelButton.setText(R.string.cancel);
          break;
        case STATE_LIST:
          rootView.setVisibility(View.VISIBLE);
          closeButton.setVisibility(View.VISIBLE);
          okButton.setVisibility(View.VISIBLE);
          // Title text and the ok button's enabled flag both follow the number of checked items.
          updateTitle();
          lutView.setVisibility(View.VISIBLE);
          lutView.refresh();
          loadingView.setVisibility(View.INVISIBLE);
          progressView.setVisibility(View.INVISIBLE);
          progressText.setVisibility(View.INVISIBLE);
          stateImage.setVisibility(View.INVISIBLE);
          messageView.setVisibility(View.INVISIBLE);
          retryButton.setVisibility(View.INVISIBLE);
          cancelButton.setVisibility(View.INVISIBLE);
          break;
      }
      getView().requestLayout();
    });
  }

  /**
   * Requests made while the device is unavailable are dropped. The offline screens come from
   * refreshState, which calls showState directly.
   */
  public void showStateIfReady(@DialogState int state) {
    if (isDeviceAvailable()) {
      showState(state);
    }
  }

  /**
   * Handles only the unavailable cases, checked in priority order: a disconnected device shows
   * NO_DEVICE even if the network is also not ready. When all checks pass it leaves the current
   * screen unchanged.
   */
  public final void refreshState() {
    if (!isConnected()) {
      showState(STATE_NO_DEVICE);
    } else if (!lutViewModel.networkState.isNetworkReady()) {
      showState(STATE_NOT_READY);
    } else if (!lutViewModel.networkState.isNetworkOnline()) {
      showState(STATE_ERROR);
    }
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
  public int getLayoutId() {
    return R.layout.dialog_cam_lut_camera;
  }

  /**
   * Starts on the reading screen without the availability gate, so it appears even when the device
   * is offline. With no sync LiveData the list loads at once. Otherwise LOADING returns to the
   * reading screen, and both FAIL and SUCCESSFUL trigger a full reload.
   */
  @Override
  public void initView() {
    initViewModels();

    okButton.setText(R.string.update_download);

    // Tapping an item flips its checked flag, redraws just that row and recounts. For example,
    // with two items checked, tapping a third gives a count of 3 and enables ok.
    lutView.setOnItemChildClickListener((adapter, view, position) -> {
      CamLutView.LutItem item = lutView.getData().get(position);
      item.setChecked(!item.isChecked());
      lutView.refreshItem(position);
      updateTitle();
    });

    showState(STATE_READING);

    Logger.debug("aaaaa", "lut, observe");
    LiveData<SynState> synStateLive = lutViewModel.networkState.getSynStateLive();
    if (synStateLive == null) {
      refreshAll();
    } else {
      synStateLive.observe(CamLutCameraDialog.this, new Observer<SynState>() {
        @Override
        public void onChanged(@Nullable SynState synState) {
          Logger.debug("aaaaa", "lut,"+synState);
          if (synState == null) {
            return;
          }
          switch (synState) {
            case STATE_LOADING:
              showState(STATE_READING);
              break;
            case STATE_FAIL:
            case STATE_SUCCESSFUL:
              refreshAll();
              break;
            default:
              break;
          }
        }
      });
    }
  }

  /**
   * The rootView field holds the header content's root, not the parameter. The header buttons come
   * from the included content binding, and all four buttons route through onClick.
   */
  @Override
  public void onContentViewCreated(View rootView) {
    DialogCamLutCameraBinding binding = DialogCamLutCameraBinding.bind(rootView);
    this.rootView = binding.content.getRoot();
    titleView = binding.content.titleView;
    closeButton = binding.content.closeButton;
    okButton = binding.content.okButton;
    lutView = binding.lutView;
    progressText = binding.progressText;
    progressView = binding.progressView;
    loadingView = binding.loadingView;
    stateImage = binding.stateImage;
    messageView = binding.messageView;
    retryButton = binding.retryButton;
    cancelButton = binding.cancelButton;

    closeButton.setOnClickListener(this::onClick);
    okButton.setOnClickListener(this::onClick);
    retryButton.setOnClickListener(this::onClick);
    cancelButton.setOnClickListener(this::onClick);
  }

  /**
   * With no checked items the title asks the user to select files and ok is disabled; otherwise
   * the title shows the count.
   */
  public final void updateTitle() {
    int checkCount = lutView.getCheckedData().size();
    if (checkCount <= 0) {
      titleView.setText(R.string.cam_select_file);
    } else {
      titleView.setText(ResourceUtil.formatString(getResources(), R.string.cam_selected_file_count, checkCount));
    }
    okButton.setEnabled(checkCount > 0);
  }

  /**
   * Dispatches by view id; clicks from any id not listed here do nothing.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.cam_close:
        onCloseClick();
        break;
      case R.id.cam_ok:
        onOkClick();
        break;
      case R.id.title_img_leftBtn:
        showAddDialog();
        break;
      case R.id.title_rightBtnOval:
        startDownload();
        break;
    }
  }

  /**
   * Cancels the queue and clears the listener so the shared download manager stops calling back
   * into this dialog. The network is then turned off only when the device was fully available.
   */
  @Override
  public void onDetach() {
    super.onDetach();

    SingleDownloadManager.getInstance(requireContext()).cancelSerialDownload();
    SingleDownloadManager.getInstance(requireContext()).setSerialDownloadListener(null);

    if (isConnected() && lutViewModel.networkState.isNetworkReady() && lutViewModel.networkState.isNetworkOnline()) {
      lutViewModel.networkState.setNetworkEnabled(false);
    }
  }


  /**
   * Counts finished and failed items out of a fixed total and turns those counts into progress
   * text and the final screen.
   */
  public static class LutDownloadListener implements SingleDownloadManager.SerialDownloadListener {
    private final CamLutCameraDialog dialog;
    private final List checkedData;
    public int total;
    public int finish;
    public int fail;

    /**
     * Total is fixed at the number of checked items when the batch starts.
     */
    public LutDownloadListener(final CamLutCameraDialog dialog, final List checkedData) {
      this.dialog = dialog;
      this.checkedData = checkedData;
      total = checkedData.size();
      finish = 0;
      fail = 0;
    }

    /**
     * Shows done-so-far as finish plus fail. Success requires every item valid; once all are done,
     * any failure gives the failure screen. With a total of 3, finish 2 and fail 1 lead to
     * failure, while finish 3 leads to success. Nothing happens while the device is unavailable.
     */
    public final void refreshProgressUi() {
      if (dialog.isDeviceAvailable()) {
        UiUtils.runOnMainThread(() -> {
          dialog.messageView.setText(ResourceUtil.formatString(dialog.getResources(), R.string.cam_downloading, finish + fail, total));

          if (finish == total) {
            dialog.showStateIfReady(STATE_DOWNLOAD_SUCCESS);
          } else if (finish + fail == total) {
            dialog.showStateIfReady(STATE_DOWNLOAD_FAIL);
          }
        });
      }
    }

    /**
     * Weights each item as 1/total and adds the current item's fraction. With a total of 4, one
     * item done and the current one at 0.5, the result is 0.25 + 0.125 = 0.375.
     */
    public float computeProgress(float current, int finish, int total) {
      return current / (float) total + (float) finish / (float) total;
    }

    /**
     * Only logs; cancellation leaves the counters unchanged.
     */
    @Override
    public void serialDownloadCancel(String url) {
      Logger.info(TAG, "serialDownloadCancel: " + url);
    }

    @Override
    public void serialDownloadProgress(String url, float progress) {
      // Items already handled, successful or not, count as complete. The fraction is scaled to a
      // percentage and truncated, so 0.375 becomes 37.
      final int progressTotal = (int) (computeProgress(progress, finish + fail, total) * 100);
      Logger.info(TAG, "serialDownloadProgress: " + progress + " progressTotal:" + progressTotal);

      if (dialog.isDeviceAvailable()) {
        UiUtils.runOnMainThread(() -> {
          dialog.progressView.setCurrent(progressTotal);
          dialog.progressText.setText(progressTotal + " %");
        });
      }
    }

    @Override
    public void serialDownloadSuccess(String url, String path) {
      Logger.info(TAG, "serialDownloadSuccess: url:" + url + " path:" + path);

      // A downloaded file counts only if it validates as a LUT; invalid files are deleted and
      // counted as failures. A valid item is unchecked, so a later startDownload, which reads the
      // checked items, skips it.
      if (ResourcesUtils.isLutValidWithFileName(path)) {
        finish++;
        CamLutView.LutItem item = dialog.findMode(url);
        if (item != null) {
          item.setChecked(false);
        }
      } else {
        fail++;
        LutFileUtil.deleteFile(path);
      }

      refreshProgressUi();
    }

    /**
     * Also reached from downloadFile when resolving the file details fails.
     */
    @Override
    public void serialDownloadFail(String url) {
      Logger.info(TAG, "serialDownloadFail: " + url);
      fail++;
      refreshProgressUi();
    }
  }
}
