/*
 * Plain holder for one text label on a timeline: the label text, its LabelDecoration, a start and
 * end time, a separate start and end time for display, and a period. Nothing checks that an end
 * follows its start, and no method ties the two pairs of times together.
 */
package video;

import androidx.annotation.NonNull;

import app.decoration.sticker.LabelDecoration;
import app.editor.util.Constants;

public class TextBean {
    public float mStartTime;
    public float mEndTime;
    public float mStartTimeShow;
    public float mEndTimeShow;

    public float mPeriod;
    public String labelContent;
    public LabelDecoration mLabelInfo;
    /**
     * Takes its value from Constants.DEFAULT_DP_32.
     */
    public static final int DEFAULT_MARGIN = Constants.DEFAULT_DP_32;

    public float getEndTime() {
        return mEndTime;
    }

    public float getEndTimeShow() {
        return mEndTimeShow;
    }

    public String getLabelContent() {
        return labelContent;
    }

    public LabelDecoration getLabelInfo() {
        return mLabelInfo;
    }

    public float getPeriod() {
        return mPeriod;
    }

    /**
     * Computed on each call, e.g. a label shown from 1.5 to 4.0 gives 2.5; if the end is before
     * the start, the result is negative.
     */
    public float getShowDuration() {
        return mEndTimeShow - mStartTimeShow;
    }

    public float getStartTime() {
        return mStartTime;
    }

    public float getStartTimeShow() {
        return mStartTimeShow;
    }

    public void setEndTime(float endTime) {
        mEndTime = endTime;
    }

    public void setEndTimeShow(float endTimeShow) {
        mEndTimeShow = endTimeShow;
    }

    public void setLabelContent(String labelContent) {
        this.labelContent = labelContent;
    }

    public void setLabelInfo(LabelDecoration labelInfo) {
        mLabelInfo = labelInfo;
    }

    public void setPeriod(float period) {
        this.mPeriod = period;
    }

    public void setStartTime(float startTime) {
        mStartTime = startTime;
    }

    public void setStartTimeShow(float startTimeShow) {
        mStartTimeShow = startTimeShow;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints all fields; mLabelInfo appears through LabelDecoration's own toString.
        return "TextBean{" +
                "mLabelInfo=" + mLabelInfo +
                ", mStartTime=" + mStartTime +
                ", mEndTime=" + mEndTime +
                ", mStartTimeShow=" + mStartTimeShow +
                ", mEndTimeShow=" + mEndTimeShow +
                ", mPeriod=" + mPeriod +
                ", labelContent='" + labelContent + '\'' +
                '}';
    }
}
