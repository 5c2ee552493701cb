/*
 * Checks the frame-rate names FpsParam offers, built from ParamManager's camera version,
 * resolution and video format and cut down by the mode it is given.
 */
package com.dorratec.zyplay.app.sport.param;

import static org.junit.Assert.assertEquals;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;
import com.dorratec.zyplay.app.sport.settings.VideoFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.capture.mode.DefaultSportMode;
import app.capture.mode.RunMode;
import params.ParamManager;

/**
 * The frame rates the sport screen offers follow the camera's resolution and video format (PAL
 * turns 240/120/60/30 into 200/100/50/25), and only the rates the camera supports in the current
 * mode stay.
 */
@RunWith(RobolectricTestRunner.class)
public class FpsParamTest {

    /**
     * The shared ParamManager instance; each test sets the version, resolution and format itself
     * before building FpsParam, so neither test depends on the other.
     */
    private final ParamManager settings = ParamManager.Holder.getInstance();

    @Test
    public void ratesFollowResolutionAndFormat() {
        settings.setGoproVersion(GoproVersion.GOPRO_6);
        settings.setResolution(ParamSubItem.RES_1080);
        settings.setVideoFormat(VideoFormat.NTSC);
        FpsParam fps = new FpsParam(new DefaultSportMode());
        assertEquals(Arrays.asList("240", "120", "60", "30", "24"), fps.getItemNames());

        // The same FpsParam object gives the new list once the format changes, so getItemNames
        // reads the format on every call.
        settings.setVideoFormat(VideoFormat.PAL);
        assertEquals(Arrays.asList("200", "100", "50", "25", "24"), fps.getItemNames());
    }

    @Test
    public void loopModeKeepsOnlyItsRates() {
        settings.setGoproVersion(GoproVersion.GOPRO_6);
        settings.setResolution(ParamSubItem.RES_1080);
        settings.setVideoFormat(VideoFormat.NTSC);
        // With the same camera, resolution and format, RunMode keeps only 60, 30 and 24 of the
        // five rates.
        FpsParam fps = new FpsParam(new RunMode());
        assertEquals(Arrays.asList("60", "30", "24"), fps.getItemNames());
    }
}
