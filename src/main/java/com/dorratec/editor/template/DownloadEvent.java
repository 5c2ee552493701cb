package com.dorratec.editor.template;

/**
 * The download state of one item (t, e.g. a template id): its state, its progress in percent
 * (-1 once the download ended), and whether observers should take it once only.
 */
public class DownloadEvent<T> {
    private T t;
    private DownloadState downloadState;
    private int progress;
    private boolean singleEvent;

    public DownloadEvent() {
    }

    public DownloadEvent(T t) {
        this.t = t;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public DownloadState getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isSingleEvent() {
        return singleEvent;
    }

    public void setSingleEvent(boolean singleEvent) {
        this.singleEvent = singleEvent;
    }

    @Override
    public String toString() {
        return "DownloadEvent{t=" + t + ", downloadState=" + downloadState + ", progress=" + progress + ", singleEvent=" + singleEvent + '}';
    }
}
