/*
 * Guide-frame aspect ratios that PictureAuxiliaryView masks the view down to, each with an integer
 * code. get decodes a code and returns GUIDE_NONE for any unknown one. next steps through the
 * constants in declaration order.
 */
package com.dorratec.exfilter.module;

import androidx.annotation.NonNull;

public enum GuideFrame {
    GUIDE_NONE(0),
    GUIDE_16_9(1),
    GUIDE_4_3(2),
    GUIDE_1_82(3),
    GUIDE_9_16(4);

    private int code;

    GuideFrame(int code) {
        this.code = code;
    }

    public static GuideFrame get(int code) {
        if (GUIDE_NONE.getCode() == code) {
            return GUIDE_NONE;
        } else if (GUIDE_4_3.getCode() == code) {
            return GUIDE_4_3;
        } else if (GUIDE_16_9.getCode() == code) {
            return GUIDE_16_9;
        } else if (GUIDE_9_16.getCode() == code) {
            return GUIDE_9_16;
        } else if (GUIDE_1_82.getCode() == code) {
            return GUIDE_1_82;
        }

        return GUIDE_NONE;
    }

    /**
     * The loop stops before the last index, so the last constant and any value that matches none
     * wrap to the first: GUIDE_9_16 gives GUIDE_NONE, GUIDE_16_9 gives GUIDE_4_3.
     */
    @NonNull
    public static GuideFrame next(GuideFrame currentGuideFrame) {
        GuideFrame[] guideFrames = GuideFrame.values();

        for (int i = 0; i < guideFrames.length - 1; i++) {
            if (currentGuideFrame == guideFrames[i]) {
                return guideFrames[i + 1];
            }
        }
        return guideFrames[0];
    }

    public int getCode() {
        return code;
    }
}
