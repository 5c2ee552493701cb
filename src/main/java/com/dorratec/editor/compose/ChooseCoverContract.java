/*
 * Pairs a view and a presenter for choosing a video cover frame. The presenter turns scroll
 * offsets into preview frames, a selected time and loading state, and then shows them through the
 * view.
 */
package com.dorratec.editor.compose;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import video.VideoBitmap;
import app.editor.VideoFrame;

public interface ChooseCoverContract {
    interface ChooseCoverView {
        void showLoading();

        void hideLoading();

        void showCoverFrame(VideoBitmap cover);

        void showVideoFrames(VideoFrame videoFrames);

        void showSelectedTime(String selected);

        int getFrameWidth();

        int getFrameHeight();
    }

    interface Presenter {
        void start();

        void onScrolled(int scrollOffset, int dx);

        void onScrollIdle(int scrollOffset);

        /**
         * May be null when no frame has been extracted yet.
         */
        @Nullable
        Bitmap getCover();
    }
}
