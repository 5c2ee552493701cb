/*
 * Mutable record for one text label in the editor. It pairs a decoration and its text with an
 * original time range and a trimmed time range. Only getDuration computes anything; every other
 * accessor reads or writes a single field.
 */
package app.editor;

import decoration.LabelDecoration;
import editor.template.EditorConstants;

public class TextBean {
    public static final int TYPE = EditorConstants.TRACK_HEIGHT;

    public LabelDecoration labelInfo;

    public float startTime; //原始开始时间
    public float endTime;//原始结束时间
    public float startTimeShow;//裁剪后开始时间
    public float endTimeShow;//裁剪后结束时间
    public float period;//裁剪的时间

    public String labelContent;

    public TextBean() {
    }

    public float getEndTime() {
        return endTime;
    }

    public float getEndTimeShow() {
        return endTimeShow;
    }

    public String getLabelContent() {
        return labelContent;
    }

    public LabelDecoration getLabelInfo() {
        return labelInfo;
    }

    public float getPeriod() {
        return period;
    }

    public float getDuration() {
        // Length of the trimmed range: startTimeShow 1.5 and endTimeShow 4.0 give 2.5. Nothing
        // keeps the end after the start, so reversed values give a negative result.
        return endTimeShow - startTimeShow;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getStartTimeShow() {
        return startTimeShow;
    }

    public void setEndTime(final float endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeShow(final float endTimeShow) {
        this.endTimeShow = endTimeShow;
    }

    public void setLabelContent(final String labelContent) {
        this.labelContent = labelContent;
    }

    public void setLabelInfo(final LabelDecoration labelInfo) {
        this.labelInfo = labelInfo;
    }

    public void setPeriod(final float period) {
        this.period = period;
    }

    public void setStartTime(final float startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeShow(final float startTimeShow) {
        this.startTimeShow = startTimeShow;
    }

    @Override
    public String toString() {
        // Lists all seven fields, with labelContent in quotes; the labels use m-prefixed names
        // rather than the field names.
        return "TextBean{" +
                "mLabelInfo=" + labelInfo +
                ", mStartTime=" + startTime +
                ", mEndTime=" + endTime +
                ", mStartTimeShow=" + startTimeShow +
                ", mEndTimeShow=" + endTimeShow +
                ", mPeriod=" + period +
                ", labelContent='" + labelContent + '\'' +
                '}';
    }
}
