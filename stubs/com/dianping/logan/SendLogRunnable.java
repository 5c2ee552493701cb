// Stand-in for the SendLogRunnable of Meituan-Dianping's Logan log library (not on Maven Central), written from
// the app's callers: a job that uploads one log file. run() hands the file to sendLog; the subclass calls
// finish() when the upload has answered.
package com.dianping.logan;

import java.io.File;

public abstract class SendLogRunnable implements Runnable {
    private File sendLogFile;
    private volatile boolean finished;

    public SendLogRunnable() {
    }

    public void setSendLogFile(File file) {
        this.sendLogFile = file;
    }

    @Override
    public void run() {
        finished = false;
        if (sendLogFile != null && sendLogFile.exists()) {
            sendLog(sendLogFile);
        } else {
            finish();
        }
    }

    /** Uploads file; call finish() when done. */
    public abstract void sendLog(File file);

    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
