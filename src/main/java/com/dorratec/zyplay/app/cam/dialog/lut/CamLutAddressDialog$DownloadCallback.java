package com.dorratec.zyplay.app.cam.dialog.lut;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.net.download.DownLoadHelper;
import com.dorratec.zyplay.R;
import com.zy.gpunodeslib.ResourcesUtils;

import app.viewmodel.util.LutFileUtil;
import app.muxer.UiUtils;

/**
 * Maps download events to the owner's states. Each showState call already ignores a dialog that is
 * gone.
 */
public class CamLutAddressDialog$DownloadCallback implements DownLoadHelper.OnDownloadFileCallback
{

    public final CamLutAddressDialog owner;

    public CamLutAddressDialog$DownloadCallback(final CamLutAddressDialog owner)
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
        // Download errors are shown as an illegal address without a retry button. Save errors and
        // invalid files are shown as failed, where retry is offered.
        owner.showState(CamLutAddressDialog.STATE_ILLEGAL_ADDRESS);
    }

    @Override
    public void cancel()
    {

    }

    @Override
    public void downloadProgress(final int progress)
    {
        // Same guard as showState, needed because this callback touches the views directly.
        if (owner.isShowable() && owner.isAdded())
        {
            UiUtils.runOnMainThread(() -> {
                owner.progressView.setCurrent(progress);
                owner.percentText.setText(progress + "%");
                // Reports 0 of 1 files until progress reaches 100, then 1 of 1.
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
            // Only a valid LUT is kept and renamed. Anything else is deleted and reported as
            // failed.
            LutFileUtil.renameWithTimestamp(pathName);
            owner.showState(CamLutAddressDialog.STATE_SUCCESS);
            return;
        }
        LutFileUtil.deleteFile(pathName);
        owner.showState(CamLutAddressDialog.STATE_FAILED);
    }

}
