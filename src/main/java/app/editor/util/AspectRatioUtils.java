/*
 * Works out a preview size for one of four named aspect ratios, starting from the screen width and
 * a given height. indexOfRatio maps the ratio string to a position that RATIO_NAMES and
 * ASPECT_RATIOS share, so the two arrays must stay in the same order. An unknown or empty string
 * gives -1 and leaves the size unchanged.
 */
package app.editor.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Size;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.Windows;

/**
 * 描述：宽高比的一些工具方法
 */
public class AspectRatioUtils {

    public static Size calcPreviewSize(Context mContext, int height, String ratio) {
        int width = Windows.getScreenSize(mContext).getWidth();
        int index = indexOfRatio(ratio);
        // For 9:16 the height is kept and the width follows, so a height of 1600 gives a width of
        // 900. For the other ratios the screen width is kept and height is width / ratio, so 1080
        // wide at 16:9 gives 607.
        float radio = index == -1 ? 1.0f : ASPECT_RATIOS[index];
        switch (index) {
            case -1:
                break;
            case 0:
                width = (int) (radio * height);
                break;
            case 1:
            case 2:
            case 3:
                height = (int) (width / radio);
                break;
        }
        return new Size(width, height);
    }

    public static Size calcPreviewSizeLimited(Context mContext, int height, String ratio) {
        int width = Windows.getScreenSize(mContext).getWidth();

        double ratio1_1 = 0.75;
        double ratio3_4 = 0.94;
        //左右各减 28dp
        int _1_1Width = (int) (width * ratio1_1 - DensityUtil.dp2px(28) - DensityUtil.dp2px(28));
        int _3_4Width = (int) (width * ratio3_4 - DensityUtil.dp2px(28) - DensityUtil.dp2px(28));

        int index = indexOfRatio(ratio);
        float radio = 1.0f;
        if (index != -1) {
            radio = ASPECT_RATIOS[index];
            switch (index) {
                case 0:
                    width = (int) (radio * height);
                    if (width > _1_1Width) {
                        width = _1_1Width;
                        height = (int) (width / radio);
                    }
                    break;
                case 1:
                case 2:
                case 3:
                    // For indexes 1 to 3 the height shrinks to 37% and the width is 16:9 of that
                    // height for all three. The chosen ratio only enters when the width passes the
                    // cap, and then height becomes width / ratio.
                    height = (int) (0.37 * height);
                    width = (int) (16f * height / 9f);
                    if (width > _3_4Width) {
                        width = _3_4Width;
                        height = (int) (width / radio);
                    }
                    break;
            }
        }

        return new Size(width, height);
    }

    public static int indexOfRatio(String ratio) {
        if (TextUtils.isEmpty(ratio)){
            return -1;
        }
        for (int i = 0; i < RATIO_NAMES.length; i++){
            if (ratio.equals(RATIO_NAMES[i])){
                return i;
            }
        }
        return -1;
    }

    /**
     * Index-aligned with RATIO_NAMES; each value is width divided by height.
     */
    public static float[] ASPECT_RATIOS = {9f / 16, 1.0f, 4f / 3f, 16f / 9};
    public static String[] RATIO_NAMES = new String[]{"9:16", "1:1", "4:3", "16:9"};
}
