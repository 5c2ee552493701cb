/*
 * Checks the music volume slider's touch handling under Robolectric: once measured to a height of
 * 100, a press at the middle of its track followed by a move back to the track's start must
 * produce exactly one listener call, with the value 0.
 */
package com.dorratec.editor.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The music volume slider: a drag to the start of its track reports a volume of 0.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerMusicLeveVoiceTest {

    @Test
    public void aDragToTheStartOfTheTrackReportsZero() {
        CustomerMusicLeveVoice slider = new CustomerMusicLeveVoice(RuntimeEnvironment.getApplication());
        slider.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        List<Integer> reported = new ArrayList<>();
        slider.setOnChangeListener(reported::add);

        long now = SystemClock.uptimeMillis();
        int start = slider.paddingStart;
        // The press lands halfway along the track, at paddingStart plus half of trackWidth; y 50
        // is the middle of the measured height.
        slider.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, start + slider.trackWidth / 2f, 50, 0));
        // Moving to paddingStart reaches the track's start. Only one report is expected in all, so
        // the press by itself must report nothing.
        slider.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, start, 50, 0));

        assertEquals(1, reported.size());
        assertEquals(0, (int) reported.get(0));
    }
}
