/*
 * Models one video clip being cut, or one segment of a spliced video: its total length, the crop
 * range inside it, optional start and end transitions, speed, and two thumbnail lists.
 * adjustCropRange moves one crop edge within limits set by canAdjustCrop and getTransitionDuration
 * and, when asked, stores the result through rebuildBitmapList. rebuildBitmapList copies the
 * thumbnails covering the crop range from the full list into the visible one and marks how much of
 * the first and last is cut off. The visible list holds the same VideoBitmap objects as the full
 * list, so ratio and flag changes show in both.
 */
package video;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.editor.util.Copyable;
import app.editor.util.MediaUtils;
import app.muxer.Logger;
import app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

// 视频剪切、或：拼接视频的多个分镜片段
public class VideoFrames implements Parcelable, Copyable {
    public static final String TAG = "VideoFrames";
    public static final long DEFAULT_TRANSITION_US = 1000 * 1000;  //长度 - 转场动画 df：1秒
    public static final long LONG_TRANSITION_US = DEFAULT_TRANSITION_US * 2;  //长度 - 转场动画 df：2秒
    public static final long SHORT_TRANSITION_US = DEFAULT_TRANSITION_US;  //长度 - 转场动画 df：1秒
    /**
     * Indexed by thumbnail position; rebuildBitmapList reads it with get, so it has to hold every
     * index the crop range reaches.
     */
    public List<VideoBitmap> videoBitmapListTotal = new ArrayList<>(); //历史加载的缩略图；
    /**
     * Rebuilt from scratch by each rebuildBitmapList call.
     */
    public List<VideoBitmap> videoBitmapList = new ArrayList<>();      //显示的缩略图；
    /**
     * Only whether each transition is null matters in this class: it sets the minimum crop length
     * and decides whether the thumbnails shift.
     */
    public Double startTransition;
    public Double endTransition;
    public long durationTotal;
    /**
     * Crop edges in the same time units as durationTotal; adjustCropRange keeps them between 0 and
     * durationTotal and at least the transition length apart.
     */
    public long durationCropStart;
    public long durationCropEnd;
    public double speed = 1.d;

    public int transitionNameIndex = -1;
    public String path;
    public Uri uri;


    public VideoFrames() {
    }

    public VideoFrames(VideoFrames from) {
        // The visible list is not copied; it is rebuilt from the copied full list with the copied
        // crop range and speed.
        this.videoBitmapListTotal = MediaUtils.copyAll(from.videoBitmapListTotal);
        this.durationTotal = from.durationTotal;
        this.durationCropStart = from.durationCropStart;
        this.durationCropEnd = from.durationCropEnd;
        this.path = from.path;
        this.uri = from.uri;
        this.speed = from.speed;
        this.transitionNameIndex = from.transitionNameIndex;
        this.startTransition = from.startTransition;
        this.endTransition = from.endTransition;
        rebuildBitmapList(durationCropStart, durationCropEnd, 0.f, speed);
    }

    /**
     * Reads durationTotal and then path, matching writeToParcel.
     */
    public VideoFrames(Parcel in) {
        durationTotal = in.readLong();
        path = in.readString();
    }

    public VideoFrames setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /**
     * Keeps the caller's list object itself, so later changes on either side are shared.
     */
    public VideoFrames setVideoBitmapList(List<VideoBitmap> videoBitmapList) {
        this.videoBitmapList = videoBitmapList;
        return this;
    }

    public VideoFrames setVideoBitmapListTotal(List<VideoBitmap> videoBitmapListTotal) {
        this.videoBitmapListTotal = videoBitmapListTotal;
        return this;
    }

    /**
     * Moves the right edge (directionLeft false) or the left edge by offsetTime and returns the
     * (start, end) change actually applied after clamping. Example: total 10,000,000, crop
     * 2,000,000 to 5,000,000, no transitions (minimum 1,000,000); moving the right edge by
     * -2,500,000 clamps it to 3,000,000 and returns (0, -2,000,000).
     */
    public Pair<Long, Long> adjustCropRange(long offsetTime, boolean directionLeft, boolean bChangeBitmap) {
        Long offset_start = 0l;
        Long offset_end = 0l;
        // A move that canAdjustCrop rejects returns (0, 0) and changes nothing.
        if (!canAdjustCrop(offsetTime, directionLeft)) {
            return new Pair<>(offset_start, offset_end);
        }

        long max_duration = getDurationTotal();
        long crop_start = getDurationCropStart();
        long crop_end = getDurationCropEnd();
        long transition_len = getTransitionDuration();
        if (!directionLeft) {
            // The right edge may not pass the clip end or come closer to the start than the
            // transition length.
            crop_end += offsetTime;
            if (crop_end > max_duration) {
                crop_end = max_duration;
            } else if (crop_end < (crop_start + transition_len)) {
                crop_end = getDurationCropStart() + transition_len;
            }
        } else {
            // The left edge may not go below 0 or come closer to the end than the transition
            // length.
            crop_start += offsetTime;
            if (crop_start < 0) {
                crop_start = 0;
            } else if (crop_start > (crop_end - transition_len)) {
                crop_start = getDurationCropEnd() - transition_len;
            }
        }
        // Offsets are measured against the stored edges, which still hold the old values here.
        offset_start = (crop_start - getDurationCropStart());
        offset_end = (crop_end - getDurationCropEnd());
        // Only this call stores the new edges; with bChangeBitmap false the object stays unchanged
        // and the caller gets only the offsets.
        if (bChangeBitmap) {
            rebuildBitmapList(crop_start, crop_end, 0.f, 1.0f);
        }
        return new Pair<>(offset_start, offset_end);
    }

    /**
     * Minimum crop length: 1,000,000 with no transition, 2,000,000 with one, and 4,000,000 with
     * both.
     */
    public long getTransitionDuration() {
        long transition_len = DEFAULT_TRANSITION_US;
        if (getStartTransition() != null && getEndTransition() != null) {
            transition_len = 2 * LONG_TRANSITION_US;
        } else if (getStartTransition() != null || getEndTransition() != null) {
            transition_len = LONG_TRANSITION_US;
        }
        return transition_len;
    }

    /**
     * 是否可进行调整裁剪区间
     */
    public final boolean canAdjustCrop(long offset, boolean directionLeft) {
        // An offset of 0 is handled like a move to the left, so it is refused only when that edge
        // is already at its lower limit.
        long max_duration = getDurationTotal();
        if (!directionLeft) {
            if (offset > 0) {
                if (getDurationCropEnd() >= max_duration) {
                    //的向右滑动、超过边界、无效；
                    return false;
                }
            } else {
                long crop_start = getDurationCropStart();
                long transition_len = getTransitionDuration();
                if (getDurationCropEnd() <= (crop_start + transition_len)) {
                    //向左滑动、超过边界、无效；
                    return false;
                }
            }
        } else {
            if (offset > 0) {
                long crop_start = getDurationCropStart();
                long crop_end = getDurationCropEnd();
                long transition_len = getTransitionDuration();
                if (crop_start >= (crop_end - transition_len)) {
                    //的向右滑动、超过边界、无效；
                    return false;
                }
            } else {
                if (getDurationCropStart() <= 0) {
                    //向左滑动、超过边界、无效；
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public VideoFrames copy() {
        return new VideoFrames(this);
    }

    public long getDurationCropEnd() {
        return durationCropEnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getDurationCropStart() {
        return durationCropStart;
    }

    public long getDurationTotal() {
        return durationTotal;
    }

    public Double getEndTransition() {
        return endTransition;
    }

    public String getPath() {
        return path;
    }

    /**
     * E.g. a crop from 2,000,000 to 5,000,000 gives 3,000,000, whatever the speed.
     */
    public long getCropDuration() {
        return durationCropEnd - durationCropStart;
    }

    public double getSpeed() {
        return speed;
    }

    public Double getStartTransition() {
        return startTransition;
    }

    public int getTransitionNameIndex() {
        return transitionNameIndex;
    }

    public Uri getUri() {
        return uri;
    }

    public List<VideoBitmap> getVideoBitmapList() {
        return videoBitmapList;
    }

    public List<VideoBitmap> getVideoBitmapListTotal() {
        return videoBitmapListTotal;
    }

    public VideoFrames setDurationCropEnd(long durationCropEnd) {
        this.durationCropEnd = durationCropEnd;
        return this;
    }

    public VideoFrames setDurationCropStart(long durationCropStart) {
        this.durationCropStart = durationCropStart;
        return this;
    }

    public VideoFrames setDurationTotal(long durationTotal) {
        this.durationTotal = durationTotal;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return "VideoFrames{" +
                "videoBitmapListTotal=" + videoBitmapListTotal +
                ", videoBitmapList=" + videoBitmapList +
                ", mStartTransition=" + startTransition +
                ", mEndTransition=" + endTransition +
                ", mDurationTotal=" + durationTotal +
                ", mDurationCropStart=" + durationCropStart +
                ", mDurationCropEnd=" + durationCropEnd +
                ", speed=" + speed +
                ", transitionNameIndex=" + transitionNameIndex +
                ", path='" + path + '\'' +
                ", uri=" + uri +
                '}';
    }

    public VideoFrames setEndTransition(Double endTransition) {
        this.endTransition = endTransition;
        return this;
    }

    public VideoFrames setPath(String path) {
        this.path = path;
        return this;
    }

    public VideoFrames setSpeed(double speed) {
        this.speed = speed;
        return this;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Writes durationTotal and then path, in the order the Parcel constructor reads them.
        parcel.writeLong(durationTotal);
        parcel.writeString(path);
    }

    public VideoFrames setStartTransition(Double startTransition) {
        this.startTransition = startTransition;
        return this;
    }

    public VideoFrames setTransitionNameIndex(int transitionNameIndex) {
        this.transitionNameIndex = transitionNameIndex;
        return this;
    }

    /**
     * 创建视频剪辑的缩略图列表
     */
    public void rebuildBitmapList(long durationCropStart, long durationCropEnd, float duration_per_bitmap, double speed) {
        Logger.d(TAG, "videoBitmapList:" + this.durationCropStart + "~" + this.durationCropEnd + ";" + videoBitmapList.size() + " videoBitmapListTotal:" + videoBitmapListTotal.size() + " unit:" + duration_per_bitmap + " speed:" + speed);
        // Stores the new edges first, so the getters below and the later logs see them.
        setDurationCropStart(durationCropStart);
        setDurationCropEnd(durationCropEnd);
        Logger.d(TAG, "videoBitmapList:" + this.durationCropStart + "~" + this.durationCropEnd + ";" + videoBitmapList.size() + " videoBitmapListTotal:" + videoBitmapListTotal.size());
        long start_time = getDurationCropStart();
        long end_time = getDurationCropEnd();
        //有开头转场时，缩略图区间整体后移
        if (getStartTransition() != null) {
            // With a start transition, the whole thumbnail range shifts later by
            // DEFAULT_TRANSITION_US, e.g. a crop from 2,000,000 to 5,000,000 is looked up as
            // 3,000,000 to 6,000,000.
            start_time += DEFAULT_TRANSITION_US;
            end_time += DEFAULT_TRANSITION_US;
        }
        Logger.d(TAG, "videoBitmapList, start:" + start_time + "~" + end_time);

        int startPos, endPos;
        // Each time becomes a fractional thumbnail position through TimeFormatter.scale; the
        // fractional part later becomes a cut-off ratio.
        float start_frame = TimeFormatter.scale(start_time, 6);
        float end_frame = TimeFormatter.scale(end_time, 6);
        // Floor and ceil widen the range to whole thumbnails: positions 2.3 and 5.6 give startPos
        // 2 and endPos 6, covering indices 2 to 5.
        startPos = (int) Math.floor(start_frame);
        endPos = (int) Math.ceil(end_frame);

        // Clearing the flags on every thumbnail drops marks left by an earlier rebuild, since the
        // same objects are reused.
        videoBitmapList.clear();
        for (VideoBitmap frame : videoBitmapListTotal) {
            frame.setHeaderFrame(false);
            frame.setFooterFrame(false);
        }

        // The copy constructor and adjustCropRange both pass 0, so endPos stays at the ceiling
        // computed above.
        if (duration_per_bitmap != 0) {
            endPos = (int) (startPos * duration_per_bitmap * speed);
        }

        for (int i = startPos; i < endPos; i++) {
            // Throws IndexOutOfBoundsException if the full list is shorter than endPos; if endPos
            // is not above startPos, nothing is added.
            VideoBitmap bitmap = videoBitmapListTotal.get(i);

            // Ratios are reset for every thumbnail in range, so only the two ends keep a cut.
            bitmap.setLeftExpendRatio(0f);
            bitmap.setRightExpendRatio(0f);
            if (i == startPos) {
                bitmap.setHeaderFrame(true);
                // Example: start position 2.3 gives a left ratio of about 0.3 on thumbnail 2.
                if (startPos < start_frame) {
                    bitmap.setLeftExpendRatio(start_frame - startPos);
                }
            }
            if (i == (endPos - 1)) {
                bitmap.setFooterFrame(true);
                // Example: end position 5.6 with endPos 6 gives a right ratio of about 0.4 on
                // thumbnail 5; a range of one thumbnail sets both header and footer on the same
                // item.
                if (endPos > end_frame) {
                    bitmap.setRightExpendRatio(endPos - end_frame);
                }
            }

            videoBitmapList.add(bitmap);
        }

        Logger.d(TAG, "videoBitmapList, end:" + this.durationCropStart + "~" + this.durationCropEnd + ";" + videoBitmapList.size() + " videoBitmapListTotal:" + videoBitmapListTotal.size());
        Logger.d(TAG, "videoBitmapList:" + videoBitmapList);
        Logger.d(TAG, "videoBitmapListTotal:" + videoBitmapListTotal);

    }

    /**
     * Rebuilds clips from a Parcel through the Parcel constructor.
     */
    public static final Creator<VideoFrames> CREATOR = new Creator<VideoFrames>() {
        @Override
        public VideoFrames createFromParcel(Parcel in) {
            return new VideoFrames(in);
        }

        @Override
        public VideoFrames[] newArray(int size) {
            return new VideoFrames[size];
        }


    };
}
