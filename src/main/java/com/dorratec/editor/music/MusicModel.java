/*
 * Mutable holder for one music entry: three localized names, an asset song path, display strings
 * for size, time and type, a preview-playing flag, a bitmap, and timing values. The four name and
 * path setters return this so calls can be chained, while the other setters return void.
 * ChooseMusicPresenter fills size, time and type after the list is parsed, and toggles isPlay
 * while previewing.
 */
package com.dorratec.editor.music;

import android.graphics.Bitmap;

/**
 * 音乐model
 *
 */
public class MusicModel {
    private String nameZh_cn;
    private String nameZh_tw;
    private String nameEn;
    /**
     * Asset-relative path. ChooseMusicPresenter passes it to AssetManager.openFd to measure,
     * preview and apply the song.
     */
    private String songPath;
    /**
     * Holds a display string, not a number. loadMusic fills it from formatSize, for example "1.5
     * MB".
     */
    private String size;
    /**
     * Also a display string, filled with TimeFormatter.formatSeconds of the measured duration in
     * whole seconds.
     */
    private String time;
    private String type;
    /**
     * selectAndPlay sets this on the chosen entry and clears it on the others, and pause clears it
     * on every entry.
     */
    private boolean isPlay;
    private Bitmap bitmap;
    private String audioPath;
    private long startDuration;
    private long endDuration;
    private int perSecondWidth;
    private long duration;
    private String pic;

    public String getNameZh_cn() {
        return nameZh_cn;
    }

    /**
     * Chainable setter that returns this.
     */
    public MusicModel setNameZh_cn(String nameZh_cn) {
        this.nameZh_cn = nameZh_cn;
        return this;
    }

    public String getNameZh_tw() {
        return nameZh_tw;
    }

    public MusicModel setNameZh_tw(String nameZh_tw) {
        this.nameZh_tw = nameZh_tw;
        return this;
    }

    public String getNameEn() {
        return nameEn;
    }

    public MusicModel setNameEn(String nameEn) {
        this.nameEn = nameEn;
        return this;
    }

    public String getSongPath() {
        return songPath;
    }

    public MusicModel setSongPath(String songPath) {
        this.songPath = songPath;
        return this;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public long getStartDuration() {
        return startDuration;
    }

    public void setStartDuration(long startDuration) {
        this.startDuration = startDuration;
    }

    public long getEndDuration() {
        return endDuration;
    }

    public void setEndDuration(long endDuration) {
        this.endDuration = endDuration;
    }

    public int getPerSecondWidth() {
        return perSecondWidth;
    }

    public void setPerSecondWidth(int perSecondWidth) {
        this.perSecondWidth = perSecondWidth;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
