/*
 * Maps an aspect label such as "16:9" to a pixel size for a video preview, sized from the screen
 * width and a placeholder height.
 */
package editor.template;

import android.content.Context;
import android.text.TextUtils;
import android.util.Size;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;

public class AspectRatioUtils {
    /**
     * Parallel to RATIO_LABELS by index; each value is width divided by height.
     */
    public static float[] RATIO_VALUES = {9f / 16, 1f, 4f / 3, 16f / 9};
    public static String[] RATIO_LABELS = {"9:16", "1:1", "4:3", "16:9"};

    public static Size getSizeForRatio(Context context, int placeholderHeight, String currentAspect) {
        final int screenW = Windows.getScreenSize(context).getWidth();

        int videoW = screenW;
        int videoH = placeholderHeight;
        int index = indexOfRatio(currentAspect);
        float ratio = RATIO_VALUES[index];

        // Example with a 1080 px wide screen and placeholder 1000: "16:9" keeps width 1080 and
        // gives height (int)(1080 / 1.778) = 607, while "9:16" keeps height 1000 and gives width
        // (int)(1000 * 0.5625) = 562.
        switch (index) {
            case 1 : // 1:1
            case 2: // 4:3
            case 3: // 16:9
                videoH = (int) (videoW / ratio);
                break;
            case 0: // 9:16
                videoW = (int) (videoH * ratio);
                break;
        }
        return new Size(videoW, videoH);
    }

    public static Size getSizeForRatioWithMargin(Context context, int placeholderHeight, String currentAspect) {
        final int screenW = Windows.getScreenSize(context).getWidth();

        int videoW = screenW;
        int videoH = placeholderHeight;

        // 竖屏比例的最大宽度
        final int maxPortraitW = (int) (screenW*0.75 - DensityUtil.dpToPx(28) - DensityUtil.dpToPx(28));
        // Both caps subtract 28 dp twice from a share of the screen width: 75% for portrait, 94%
        // for the other labels.
        final int maxVideoW = (int) ((screenW * 0.94) - DensityUtil.dpToPx(28) - DensityUtil.dpToPx(28));
        int index = indexOfRatio(currentAspect);

        // An unknown or empty label returns the full screen width and the placeholder height
        // unchanged.
        if (index == -1) {
            return new Size(videoW,videoH);
        }

        float ratio = RATIO_VALUES[index];

        switch (index) {
            case 1 : // 1:1
            case 2: // 4:3
            case 3: // 16:9
                // Height is 37% of the placeholder and width follows at 16:9 for all three labels;
                // only a width above maxVideoW is capped, and then height is recomputed from the
                // chosen ratio. Example: placeholder 1000 gives 370 high and 657 wide.
                videoH = (int) (placeholderHeight * 0.37);
                videoW = (int) (videoH * 16.0F / 9.0F);
                if (videoW > maxVideoW) {
                    videoW = maxVideoW;
                    videoH = (int) (videoW / ratio);
                }
                break;
            case 0: // 9:16
                // Height stays the placeholder height unless the width must be capped to
                // maxPortraitW.
                videoW = (int) (placeholderHeight * ratio);
                if (videoW > maxPortraitW) {
                    videoW = maxPortraitW;
                    videoH = (int) (videoW / ratio);
                }
                break;
            default:
                break;
        }
        return new Size(videoW, videoH);
    }

    /**
     * Exact, case-sensitive match; null, empty or unlisted labels give -1.
     */
    public static int indexOfRatio(String ratio) {
        if (TextUtils.isEmpty(ratio)) {
            return -1;
        }
        for (int i = 0; i < RATIO_LABELS.length; i++) {
            if (ratio.equals(RATIO_LABELS[i])) {
                return i;
            }
        }
        return -1;
    }
}
