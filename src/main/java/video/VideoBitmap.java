/*
 * Describes one thumbnail slot of a video strip: the video Uri, a psd value, and how much of the
 * slot is cut off on the left and right, as fractions of its width. The ratios and the header and
 * footer flags are set by the owning clip when it rebuilds its visible list, and the pixel getters
 * turn the ratios into widths against DEFAULT_BITMAP_SIZE. copy makes a field-by-field copy
 * through the copy constructor.
 */
package video;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.editor.util.Constants;
import app.editor.util.Copyable;

public class VideoBitmap implements Parcelable, Copyable {
    public Uri videoUri;
    public long psd;

    /**
     * Fractions of one slot; if left plus right is above 1, getCenterPx turns negative.
     */
    public float leftExpendRatio = 0f;
    public float rightExpendRatio = 0f;

    public boolean isHeaderFrame = false; //是否为头部分镜
    public boolean isFooterFrame = false; //是否为尾部分镜

    public static final int DEFAULT_BITMAP_SIZE = Constants.DEFAULT_DP_32;


    public VideoBitmap() {

    }

    /**
     * Copies all six fields; the Uri object is shared by reference.
     */
    public VideoBitmap(VideoBitmap _copy_from) {
        this.videoUri = _copy_from.videoUri;
        this.psd = _copy_from.psd;

        this.leftExpendRatio = _copy_from.leftExpendRatio;
        this.rightExpendRatio = _copy_from.rightExpendRatio;

        this.isHeaderFrame = _copy_from.isHeaderFrame;
        this.isFooterFrame = _copy_from.isFooterFrame;
    }

    /**
     * Reads psd and the two ratios in the order writeToParcel writes them; every other field keeps
     * its default.
     */
    public VideoBitmap(Parcel in) {
        this.psd = in.readLong();
        this.leftExpendRatio = in.readFloat();
        this.rightExpendRatio = in.readFloat();
    }

    public VideoBitmap(Uri videoUri, long psd) {
        this.videoUri = videoUri;
        this.psd = psd;
    }

    public Bitmap getBitmap() {
        return null;
    }

    public void setBitmap(Bitmap bitmap) {
    }

    public float getLeftExpendRatio() {
        return this.leftExpendRatio;
    }

    public float getRightExpendRatio() {
        return this.rightExpendRatio;
    }

    /**
     * Truncates toward zero: with a size of 100, a ratio of 0.25 gives 25 pixels.
     */
    public int getLeftExpendPx() {
        int leftPxLen = (int) (leftExpendRatio * DEFAULT_BITMAP_SIZE);
        return leftPxLen;
    }

    public int getRightExpendPx() {
        int leftPxLen = (int) (rightExpendRatio * DEFAULT_BITMAP_SIZE);
        return leftPxLen;
    }

    /**
     * The center is what the two cut-off parts leave, e.g. ratios 0.25 and 0.5 on a size of 100
     * give 25; float rounding before the cast can lose a pixel.
     */
    public int getCenterPx() {
        float centerRatio = 1.0f - getLeftExpendRatio() - getRightExpendRatio();
        int centerPxLen = (int) (DEFAULT_BITMAP_SIZE * centerRatio);
        return centerPxLen;
    }

    public void setLeftExpendRatio(float leftExpendRatio) {
        this.leftExpendRatio = leftExpendRatio;
    }

    public void setRightExpendRatio(float rightExpendRatio) {
        this.rightExpendRatio = rightExpendRatio;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public long getPsd() {
        return psd;
    }

    public boolean isHeaderFrame() {
        return isHeaderFrame;
    }

    public void setHeaderFrame(boolean headerFrame) {
        isHeaderFrame = headerFrame;
    }

    public boolean isFooterFrame() {
        return isFooterFrame;
    }

    public void setFooterFrame(boolean footerFrame) {
        isFooterFrame = footerFrame;
    }

    /**
     * Unlike the other setters, this one returns this for chaining.
     */
    public VideoBitmap setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
        return this;
    }

    public void setPsd(long psd) {
        this.psd = psd;
    }

    public static final Creator<VideoBitmap> CREATOR = new Creator<VideoBitmap>() {
        @Override
        public VideoBitmap createFromParcel(Parcel in) {
            return new VideoBitmap(in);
        }

        @Override
        public VideoBitmap[] newArray(int size) {
            return new VideoBitmap[size];
        }
    };

    @Override
    public VideoBitmap copy() {
        return new VideoBitmap(this);
    }

    @NonNull
    @Override
    public String toString() {
        return "VideoBitmap{" +
                "videoUri='" + videoUri + '\'' +
                ", psd=" + psd +
                ", leftExpendRatio=" + leftExpendRatio +
                ", rightExpendRatio=" + rightExpendRatio +
                ", isHeaderFrame=" + isHeaderFrame +
                ", isFooterFrame=" + isFooterFrame +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(psd);
        dest.writeFloat(leftExpendRatio);
        dest.writeFloat(rightExpendRatio);
    }
}
