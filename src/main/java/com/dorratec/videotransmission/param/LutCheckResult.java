package com.dorratec.videotransmission.param;

/** The outcome of applying a LUT to the transmitted picture: which LUT, and whether it loaded. */
public class LutCheckResult {
    private final DownloadRequest param;
    private final boolean success;

    public LutCheckResult(DownloadRequest param, boolean success) {
        this.param = param;
        this.success = success;
    }

    public DownloadRequest getParam() {
        return param;
    }

    public boolean isSuccess() {
        return success;
    }
}
