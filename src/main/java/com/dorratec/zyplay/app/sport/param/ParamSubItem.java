/*
 * Lists the selectable values of an action camera's settings as enum constants, each carrying its
 * display text, a query code and a value code, a comparable integer, and a per-version map of mode
 * indices. Each run of constants shares one query code and numbers its value codes from 0, but the
 * query and value code pair is not always unique, so for some constants only the mode lists tell
 * them apart. The version maps are anonymous HashMap subclasses whose instance initializers call
 * put once per version. Only queryCode can be reassigned after class loading, though the maps and
 * their lists stay reachable through getSupportModes.
 */
package com.dorratec.zyplay.app.sport.param;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One choice of an action-camera parameter: the name shown, the camera's query code (the setting it
 * belongs to) and value code, a number the code compares (seconds of an interval, pixels, ISO, ...),
 * and for each camera version the capture-mode indices (SpcMode.getIndex()) in which it is offered.
 * A null map offers the item in every mode. Query codes can be reset per capture mode
 * (BaseParam.resetQueryCode), which changes the shared constant.
 */
public enum ParamSubItem {
    /**
     * Resolutions under query code 2, value codes 0 to 8 in declaration order. intValue is 2160
     * here as for RES_4K, so a comparison by intValue ties the two 4K choices, and only the value
     * code, 0 against 1, and the mode lists separate them. Arrays.asList over an explicit Integer
     * array builds the same fixed-size list as the varargs form used below.
     */
    RES_4K_4_3("4K 4:3", 2, 0, 2160, new HashMap<GoproVersion, List<Integer>>() {
        {
            // Only GOPRO_6 has a key here, so for GOPRO_5 HashMap.get returns null even though the
            // map itself is non-null, unlike the null map passed by the EV and shutter constants.
            put(GoproVersion.GOPRO_6, Arrays.asList(new Integer[]{Integer.valueOf(0), Integer.valueOf(2)}));
        }
    }),
    RES_4K("4K", 2, 1, 2160, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 7));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2, 7));
        }
    }),
    /**
     * The 4:3 choice carries 2028 and the plain 2.7K carries 1520, so sorting by intValue puts
     * RES_2_7k_4_3 above RES_2_7K although its value code, 2, is lower than 3.
     */
    RES_2_7k_4_3("2.7K 4:3", 2, 2, 2028, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
        }
    }),
    RES_2_7K("2.7K", 2, 3, 1520, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 7));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2, 7));
        }
    }),
    /**
     * For GOPRO_5 the list also holds 1, in the order 0, 2, 1; List.contains ignores that order,
     * but indexOf returns 2 for mode 1 here against 1 in a list such as RES_1080's 0, 1, 2, 7.
     */
    RES_1440("1440", 2, 4, 1440, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
        }
    }),
    RES_1080("1080", 2, 5, 1080, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 1, 2, 7));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2, 7));
        }
    }),
    /**
     * RES_960 and RES_480 have only a GOPRO_5 key, so a GOPRO_6 lookup in their maps yields null.
     */
    RES_960("960", 2, 6, 960, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
        }
    }),
    RES_720("720", 2, 7, 720, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
        }
    }),
    RES_480("480", 2, 8, 480, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
        }
    }),
    /**
     * Frame rates under query code 3, value codes 0 to 11, highest rate first, so intValue falls
     * as the value code rises: FPS_240 is 240 at code 0 and FPS_24 is 24 at code 11.
     * Collections.singletonList gives an immutable one-element list, whereas the Arrays.asList
     * lists allow set but not add or remove.
     */
    FPS_240("240", 3, 0, 240, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    FPS_200("200", 3, 1, 200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Arrays.asList(new Integer[]{Integer.valueOf(0), Integer.valueOf(2)}));
        }
    }),
    FPS_120("120", 3, 2, 120, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    FPS_100("100", 3, 3, 100, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    FPS_90("90", 3, 4, 90, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(new Integer[]{Integer.valueOf(0), Integer.valueOf(2)}));
        }
    }),
    FPS_80("80", 3, 5, 80, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(new Integer[]{Integer.valueOf(0), Integer.valueOf(2)}));
        }
    }),
    FPS_60("60", 3, 6, 60, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
        }
    }),
    FPS_50_PAL("50", 3, 7, 50, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
        }
    }),
    FPS_48("48", 3, 8, 48, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
        }
    }),
    FPS_30("30", 3, 9, 30, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
        }
    }),
    FPS_25_PAL("25", 3, 10, 25, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
        }
    }),
    FPS_24("24", 3, 11, 24, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
        }
    }),
    /**
     * Field of view for video under query code 4. Every intValue in this group and in the photo
     * and multishot viewport groups is 0, so these choices can be ordered only by value code. The
     * texts Wide, Medium, Narrow and Linear recur under query codes 4, 17 and 28, so a match on
     * the display text alone can pick a constant of the wrong group.
     */
    VIEWPORT_SUPERVIEW_VIDEO("SuperView", 4, 0, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
        }
    }),
    VIEWPORT_WILD_VIDEO("Wide", 4, 1, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
            // GOPRO_6 lists mode 7 for this Wide choice but for no other constant of query code 4,
            // and the Medium choice below has no GOPRO_6 key at all.
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2, 7));
        }
    }),
    VIEWPORT_MEDIUM_VIDEO("Medium", 4, 2, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
        }
    }),
    VIEWPORT_NARROW_VIDEO("Narrow", 4, 3, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2, 1));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
        }
    }),
    VIEWPORT_LINEAR_VIDEO("Linear", 4, 4, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 2));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 2));
        }
    }),
    /**
     * The photo viewports under query code 17 list modes 4 and 6 only, while the video group above
     * uses 0, 1, 2 and 7. Their value codes restart at 0, so value code 0 is Wide here but
     * SuperView under query code 4.
     */
    VIEWPORT_WILD_PHOTO("Wide", 17, 0, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
            put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
        }
    }),
    VIEWPORT_MEDIUM_PHOTO("Medium", 17, 1, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        }
    }),
    VIEWPORT_NARROW_PHOTO("Narrow", 17, 2, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
        }
    }),
    VIEWPORT_LINEAR_PHOTO("Linear", 17, 3, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
            put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
        }
    }),
    /**
     * Multishot viewports under query code 28, listed under modes 5, 8 and 9 for every version
     * present; Medium and Narrow have only a GOPRO_5 key.
     */
    VIEWPORT_WILD_MULTISHOT("Wide", 28, 0, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
        }
    }),
    VIEWPORT_MEDIUM_MULTISHOT("Medium", 28, 1, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
        }
    }),
    VIEWPORT_NARROW_MULTISHOT("Narrow", 28, 2, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
        }
    }),
    VIEWPORT_LINEAR_MULTISHOT("Linear", 28, 3, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
        }
    }),
    /**
     * White balance under query code 11. Auto and Native carry intValue 0 and the rest their
     * kelvin number, so sorting by intValue puts both first. Every list in this group is 0, 4, 6,
     * 5, 8, 9, covering the mode numbers used by the video, photo and multishot groups above.
     */
    WB_AUTO("Auto", 11, 0, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    /**
     * 3000K and 6500K have only a GOPRO_5 key, while 2300K to 5000K further down, value codes 8 to
     * 12, have only a GOPRO_6 key.
     */
    WB_3000K("3000K", 11, 1, 3000, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    WB_4000K("4000K", 11, 2, 4000, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    WB_4800K("4800K", 11, 3, 4800, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    WB_5500K("5500K", 11, 4, 5500, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    WB_6000K("6000K", 11, 5, 6000, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    WB_6500K("6500K", 11, 6, 6500, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    WB_NATIVE("Native", 11, 7, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(0, 4, 6, 5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    /**
     * Value codes continue after WB_NATIVE at 7, so they do not follow kelvin order: 2300K is code
     * 8, yet its intValue 2300 is lower than the 3000 of WB_3000K at code 1.
     */
    WB_2300K("2300K", 11, 8, 2300, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    WB_2800K("2800K", 11, 9, 2800, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    WB_3200K("3200K", 11, 10, 3200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    WB_4500K("4500K", 11, 11, 4500, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    WB_5000K("5000K", 11, 12, 5000, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Arrays.asList(0, 4, 6, 5, 8, 9));
        }
    }),
    /**
     * Maximum ISO for video under query code 13, offered only in mode 0. The value codes are not
     * in ISO order, code 0 being 6400, code 1 being 1600 and code 2 being 400, so finding the
     * highest or lowest ISO needs intValue, not the value code.
     */
    ISO_MAX_6400("6400", 13, 0, 6400, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(0));
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    ISO_MAX_1600("1600", 13, 1, 1600, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(0));
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    ISO_MAX_400("400", 13, 2, 400, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(0));
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    /**
     * ISO 1200 has only a GOPRO_5 key, while 200 and 100 at codes 6 and 7 have only a GOPRO_6 key.
     */
    ISO_MAX_1200("1200", 13, 3, 1200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(0));
        }
    }),
    ISO_MAX_3200("3200", 13, 4, 3200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(0));
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    ISO_MAX_800("800", 13, 5, 800, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(0));
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    ISO_MAX_200("200", 13, 6, 200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    ISO_MAX_100("100", 13, 7, 100, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    /**
     * Photo maximum ISO under query code 24. The display texts repeat those of query codes 13, 37,
     * 102, 75 and 76; the text 1600 alone appears in six constants, so a display text does not
     * identify a constant.
     */
    ISO_MAX_3000_PHOTO("3000", 24, 0, 3000, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Collections.singletonList(4));
        }
    }),
    ISO_MAX_1600_PHOTO("1600", 24, 1, 1600, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(4));
            put(GoproVersion.GOPRO_6, Collections.singletonList(4));
        }
    }),
    ISO_MAX_800_PHOTO("800", 24, 2, 800, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
            put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
        }
    }),
    ISO_MAX_400_PHOTO("400", 24, 3, 400, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
            put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
        }
    }),
    ISO_MAX_200_PHOTO("200", 24, 4, 200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
            put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
        }
    }),
    ISO_MAX_100_PHOTO("100", 24, 5, 100, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
            put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
        }
    }),
    /**
     * Multishot maximum ISO under query code 37; 3200 and 1600 list modes 5 and 8, while 800 and
     * below also list 9.
     */
    ISO_MAX_3200_MULTISHOT("3200", 37, 0, 3200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8));
        }
    }),
    ISO_MAX_1600_MULTISHOT("1600", 37, 1, 1600, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8));
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8));
        }
    }),
    ISO_MAX_800_MULTISHOT("800", 37, 2, 800, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
        }
    }),
    ISO_MAX_400_MULTISHOT("400", 37, 3, 400, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
        }
    }),
    ISO_MAX_200_MULTISHOT("200", 37, 4, 200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
        }
    }),
    ISO_MAX_100_MULTISHOT("100", 37, 5, 100, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
        }
    }),
    /**
     * Minimum ISO for video under query code 102; all seven constants of this group have a GOPRO_6
     * key only, with mode 0, so a GOPRO_5 lookup returns null for each of them.
     */
    ISO_MIN_6400("6400", 102, 0, 6400, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    ISO_MIN_3200("3200", 102, 1, 3200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    ISO_MIN_1600("1600", 102, 2, 1600, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    ISO_MIN_800("800", 102, 3, 800, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    ISO_MIN_400("400", 102, 4, 400, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    ISO_MIN_200("200", 102, 5, 200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    ISO_MIN_100("100", 102, 6, 100, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Collections.singletonList(0));
        }
    }),
    /**
     * Photo minimum ISO under query code 75, codes 0 to 5, laid out like the photo maximum group
     * of query code 24 except that 3200 takes the place of 3000 at code 0.
     */
    ISO_MIN_3200_PHOTO("3200", 75, 0, 3200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Collections.singletonList(4));
        }
    }),
    ISO_MIN_1600_PHOTO("1600", 75, 1, 1600, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(4));
            put(GoproVersion.GOPRO_6, Collections.singletonList(4));
        }
    }),
    ISO_MIN_800_PHOTO("800", 75, 2, 800, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
            put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
        }
    }),
    ISO_MIN_400_PHOTO("400", 75, 3, 400, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
            put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
        }
    }),
    ISO_MIN_200_PHOTO("200", 75, 4, 200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
            put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
        }
    }),
    ISO_MIN_100_PHOTO("100", 75, 5, 100, new HashMap<GoproVersion, List<Integer>>() {
        // Not synchronized; concurrent writes to an instance need external locking.
        // Only GOPRO_5 and GOPRO_6 have entries, and both share codes 4 and 6.
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(4, 6));
            put(GoproVersion.GOPRO_6, Arrays.asList(4, 6));
        }
    }),
    /**
     * Multishot minimum ISO under query code 76, matching query code 37 constant by constant in
     * display text, intValue, versions and modes.
     */
    ISO_MIN_3200_MULTISHOT("3200", 76, 0, 3200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8));
        }
    }),
    ISO_MIN_1600_MULTISHOT("1600", 76, 1, 1600, new HashMap<GoproVersion, List<Integer>>() {
        // Two values, 5 then 8, identical for GOPRO_5 and GOPRO_6.
        // GOPRO_5 and GOPRO_6 both map to the fixed-size list 5, 8.
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8));
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8));
        }
    }),
    ISO_MIN_800_MULTISHOT("800", 76, 2, 800, new HashMap<GoproVersion, List<Integer>>() {
        // indexOf(8) returns 1 in the list 5, 8, 9.
        // Both versions map to 5, 8, 9; an Arrays.asList list cannot grow.
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
        }
    }),
    ISO_MIN_400_MULTISHOT("400", 76, 3, 400, new HashMap<GoproVersion, List<Integer>>() {
        // Keys are enum constants, and enum keys compare by identity.
        // Both versions map to 5, 8, 9; an Arrays.asList list cannot grow.
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
        }
    }),
    ISO_MIN_200_MULTISHOT("200", 76, 4, 200, new HashMap<GoproVersion, List<Integer>>() {
        // Each value list is fixed at three elements; set() may replace one.
        // Both versions map to 5, 8, 9; an Arrays.asList list cannot grow.
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
        }
    }),
    ISO_MIN_100_MULTISHOT("100", 76, 5, 100, new HashMap<GoproVersion, List<Integer>>() {
        // containsKey is true only for GOPRO_5 and GOPRO_6 after construction.
        // Both versions map to 5, 8, 9; an Arrays.asList list cannot grow.
        {
            put(GoproVersion.GOPRO_5, Arrays.asList(5, 8, 9));
            put(GoproVersion.GOPRO_6, Arrays.asList(5, 8, 9));
        }
    }),
    /**
     * Intervals under query code 6 in mode 1, GOPRO_5 only. The run INTERVAL_MAX to
     * INTERVAL_120min reuses query code 6 with value codes 0 to 4 in mode 2, so INTERVAL_1_PIC_10S
     * and INTERVAL_5min are both query 6 and value 1, and only the mode lists, 1 against 2, tell
     * them apart.
     */
    INTERVAL_1_PIC_5S("5s", 6, 0, 5, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(1));
        }
    }),
    INTERVAL_1_PIC_10S("10s", 6, 1, 10, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(1));
        }
    }),
    INTERVAL_1_PIC_30S("30s", 6, 2, 30, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(1));
        }
    }),
    INTERVAL_1_PIC_60S("60s", 6, 3, 60, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(1));
        }
    }),
    /**
     * intValue is Integer.MAX_VALUE, so MAX sorts above every other interval; adding anything
     * positive to it overflows, as 2147483647 + 1 wraps to -2147483648 in int arithmetic.
     */
    INTERVAL_MAX("MAX", 6, 0, 2147483647, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(2));
            put(GoproVersion.GOPRO_6, Collections.singletonList(2));
        }
    }),
    /**
     * intValue counts seconds as in the run above, 5min being 300 and 120min being 7200.
     */
    INTERVAL_5min("5min", 6, 1, 300, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(2));
            put(GoproVersion.GOPRO_6, Collections.singletonList(2));
        }
    }),
    INTERVAL_20min("20min", 6, 2, 1200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(2));
            put(GoproVersion.GOPRO_6, Collections.singletonList(2));
        }
    }),
    INTERVAL_60min("60min", 6, 3, 3600, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(2));
            put(GoproVersion.GOPRO_6, Collections.singletonList(2));
        }
    }),
    INTERVAL_120min("120min", 6, 4, 7200, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(2));
            put(GoproVersion.GOPRO_6, Collections.singletonList(2));
        }
    }),
    /**
     * Intervals under query code 5 in mode 7. A half second cannot be held in an int, so
     * INTERVAL_0_5S stores 0, which still orders below INTERVAL_1S at 1 but equals every other
     * intValue of 0 in the enum.
     */
    INTERVAL_0_5S("0.5s", 5, 0, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(7));
            put(GoproVersion.GOPRO_6, Collections.singletonList(7));
        }
    }),
    INTERVAL_1S("1s", 5, 1, 1, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(7));
            put(GoproVersion.GOPRO_6, Collections.singletonList(7));
        }
    }),
    INTERVAL_2S("2s", 5, 2, 2, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(7));
            put(GoproVersion.GOPRO_6, Collections.singletonList(7));
        }
    }),
    INTERVAL_5S("5s", 5, 3, 5, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(7));
            put(GoproVersion.GOPRO_6, Collections.singletonList(7));
        }
    }),
    INTERVAL_10S("10s", 5, 4, 10, new HashMap<GoproVersion, List<Integer>>() {
        {
            // The one Integer object goes into both versions' lists; Integer.valueOf caches small
            // values, so two separate calls would return the same object anyway.
            Integer value = Integer.valueOf(7);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_30S("30s", 5, 5, 30, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(7);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_60S("60s", 5, 6, 60, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(7);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    /**
     * The _TLP constants repeat query code 5, value codes 0 to 6, display texts and intValues of
     * the run above and differ only in the GOPRO_6 mode, 8 instead of 7. For GOPRO_5 both runs
     * list mode 7, so there the two constants of each value code carry the same codes and modes.
     */
    INTERVAL_0_5S_TLP("0.5s", 5, 0, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(Integer.valueOf(7)));
            put(GoproVersion.GOPRO_6, Collections.singletonList(Integer.valueOf(8)));
        }
    }),
    INTERVAL_1S_TLP("1s", 5, 1, 1, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(Integer.valueOf(7)));
            put(GoproVersion.GOPRO_6, Collections.singletonList(Integer.valueOf(8)));
        }
    }),
    INTERVAL_2S_TLP("2s", 5, 2, 2, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(Integer.valueOf(7)));
            put(GoproVersion.GOPRO_6, Collections.singletonList(Integer.valueOf(8)));
        }
    }),
    INTERVAL_5S_TLP("5s", 5, 3, 5, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(Integer.valueOf(7)));
            put(GoproVersion.GOPRO_6, Collections.singletonList(Integer.valueOf(8)));
        }
    }),
    INTERVAL_10S_TLP("10s", 5, 4, 10, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(Integer.valueOf(7)));
            put(GoproVersion.GOPRO_6, Collections.singletonList(Integer.valueOf(8)));
        }
    }),
    INTERVAL_30S_TLP("30s", 5, 5, 30, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(Integer.valueOf(7)));
            put(GoproVersion.GOPRO_6, Collections.singletonList(Integer.valueOf(8)));
        }
    }),
    INTERVAL_60S_TLP("60s", 5, 6, 60, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_5, Collections.singletonList(Integer.valueOf(7)));
            put(GoproVersion.GOPRO_6, Collections.singletonList(Integer.valueOf(8)));
        }
    }),
    /**
     * Multishot intervals under query code 30 in mode 9, value codes 0 to 11; Auto carries
     * intValue 0 and the rest their length in seconds, 1min as 60 and 60min as 3600.
     */
    INTERVAL_AUTO_MULTISHOT("Auto", 30, 0, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(9);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_4S_MULTISHOT("4s", 30, 1, 4, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(9);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_5S_MULTISHOT("5s", 30, 2, 5, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(9);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_10S_MULTISHOT("10s", 30, 3, 10, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(9);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_15S_MULTISHOT("15s", 30, 4, 15, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(9);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_20S_MULTISHOT("20s", 30, 5, 20, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(9);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_30S_MULTISHOT("30s", 30, 6, 30, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(9);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_1MIN_MULTISHOT("1min", 30, 7, 60, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(9);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_2MIN_MULTISHOT("2min", 30, 8, 120, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(9);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_5MIN_MULTISHOT("5min", 30, 9, 300, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(9);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_30MIN_MULTISHOT("30min", 30, 10, 1800, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(9);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    INTERVAL_60MIN_MULTISHOT("60min", 30, 11, 3600, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(9);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    /**
     * Speed choices under query code 29 in mode 5. Every intValue is 0, so they cannot be ranked
     * by it, only by value code. SPEED_30p_6s at code 0 has only a GOPRO_6 key, while SPEED_AUTO
     * follows at code 1.
     */
    SPEED_30p_6s("30/6s", 29, 0, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            put(GoproVersion.GOPRO_6, Collections.singletonList(Integer.valueOf(5)));
        }
    }),
    SPEED_AUTO("Auto", 29, 1, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(5);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    SPEED_30p_3s("30/3s", 29, 2, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(5);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    SPEED_30p_2s("30/2s", 29, 3, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(5);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    SPEED_30p_1s("30/1s", 29, 4, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(5);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    SPEED_10p_3s("10/3s", 29, 5, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(5);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    SPEED_10p_2s("10/2s", 29, 6, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(5);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    SPEED_10p_1s("10/1s", 29, 7, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(5);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    SPEED_5p_1s("5/1s", 29, 8, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(5);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    SPEED_3p_1s("3/1s", 29, 9, 0, new HashMap<GoproVersion, List<Integer>>() {
        {
            Integer value = Integer.valueOf(5);
            put(GoproVersion.GOPRO_5, Collections.singletonList(value));
            put(GoproVersion.GOPRO_6, Collections.singletonList(value));
        }
    }),
    /**
     * Exposure compensation under query code 15, from +2.0 at code 0 to -2.0 at code 8 in half
     * steps. These and all shutter constants pass a null map, so getSupportModes returns null for
     * them and calling get on that result throws NullPointerException.
     */
    EV_2("+2.0", 15, 0, 0, null),
    EV_1_5("+1.5", 15, 1, 0, null),
    EV_1("+1.0", 15, 2, 0, null),
    EV_0_5("+0.5", 15, 3, 0, null),
    EV_0("0", 15, 4, 0, null),
    EV__0_5("-0.5", 15, 5, 0, null),
    EV__1("-1.0", 15, 6, 0, null),
    EV__1_5("-1.5", 15, 7, 0, null),
    EV__2("-2.0", 15, 8, 0, null),
    /**
     * Shutter under query code 145, codes 0 to 29. For these fractions intValue is the denominator
     * shown, so a larger value means a shorter exposure: 1/240 holds 240 and 1/24 holds 24, while
     * Auto holds 0.
     */
    SHUTTER_AUTO("Auto", 145, 0, 0, null),
    SHUTTER_1_24("1/24", 145, 1, 24, null),
    SHUTTER_1_25("1/25", 145, 2, 25, null),
    SHUTTER_1_30("1/30", 145, 3, 30, null),
    SHUTTER_1_48("1/48", 145, 4, 48, null),
    SHUTTER_1_50("1/50", 145, 5, 50, null),
    SHUTTER_1_60("1/60", 145, 6, 60, null),
    SHUTTER_1_80("1/80", 145, 7, 80, null),
    SHUTTER_1_90("1/90", 145, 8, 90, null),
    SHUTTER_1_96("1/96", 145, 9, 96, null),
    SHUTTER_1_100("1/100", 145, 10, 100, null),
    SHUTTER_1_120("1/120", 145, 11, 120, null),
    SHUTTER_1_160("1/160", 145, 12, 160, null),
    SHUTTER_1_180("1/180", 145, 13, 180, null),
    SHUTTER_1_192("1/192", 145, 14, 192, null),
    SHUTTER_1_200("1/200", 145, 15, 200, null),
    SHUTTER_1_240("1/240", 145, 16, 240, null),
    SHUTTER_1_320("1/320", 145, 17, 320, null),
    SHUTTER_1_360("1/360", 145, 18, 360, null),
    SHUTTER_1_384("1/384", 145, 19, 384, null),
    SHUTTER_1_400("1/400", 145, 20, 400, null),
    SHUTTER_1_480("1/480", 145, 21, 480, null),
    SHUTTER_1_640("1/640", 145, 22, 640, null),
    SHUTTER_1_720("1/720", 145, 23, 720, null),
    SHUTTER_1_800("1/800", 145, 24, 800, null),
    SHUTTER_1_960("1/960", 145, 25, 960, null),
    SHUTTER_1_1600("1/1600", 145, 26, 1600, null),
    SHUTTER_1_1920("1/1920", 145, 27, 1920, null),
    SHUTTER_1_3200("1/3200", 145, 28, 3200, null),
    SHUTTER_1_3840("1/3840", 145, 29, 3840, null),
    /**
     * Photo shutter under query code 97 follows the same convention, 1/2000 being 2000 at code 5.
     */
    SHUTTER_AUTO_PHOTO("Auto", 97, 0, 0, null),
    SHUTTER_1_125_PHOTO("1/125", 97, 1, 125, null),
    SHUTTER_1_250_PHOTO("1/250", 97, 2, 250, null),
    SHUTTER_1_500_PHOTO("1/500", 97, 3, 500, null),
    SHUTTER_1_1000_PHOTO("1/1000", 97, 4, 1000, null),
    SHUTTER_1_2000_PHOTO("1/2000", 97, 5, 2000, null),
    /**
     * Night and multishot shutters under query codes 19 and 31 hold whole seconds instead, 2s as 2
     * and 30s as 30, so here a larger intValue means a longer exposure, the reverse of the
     * fraction groups above.
     */
    SHUTTER_AUTO_NIGHT("Auto", 19, 0, 0, null),
    SHUTTER_2_NIGHT("2s", 19, 1, 2, null),
    SHUTTER_5_NIGHT("5s", 19, 2, 5, null),
    SHUTTER_10_NIGHT("10s", 19, 3, 10, null),
    SHUTTER_15_NIGHT("15s", 19, 4, 15, null),
    SHUTTER_20_NIGHT("20s", 19, 5, 20, null),
    SHUTTER_30_NIGHT("30s", 19, 6, 30, null),
    SHUTTER_AUTO_MULTISHOT("Auto", 31, 0, 0, null),
    SHUTTER_2_MULTISHOT("2s", 31, 1, 2, null),
    SHUTTER_5_MULTISHOT("5s", 31, 2, 5, null),
    SHUTTER_10_MULTISHOT("10s", 31, 3, 10, null),
    SHUTTER_15_MULTISHOT("15s", 31, 4, 15, null),
    SHUTTER_20_MULTISHOT("20s", 31, 5, 20, null),
    SHUTTER_30_MULTISHOT("30s", 31, 6, 30, null);

    private final String name;
    /**
     * The only non-final field, reassigned by setQueryCode; it can then stop matching the other
     * constants of its run.
     */
    private int queryCode;
    private final int valueCode;
    /**
     * Its scale differs by group, from frames per second to kelvin, ISO, seconds or a shutter
     * denominator, so values are comparable only within one query code; 0 stands for Auto, Native,
     * the choices with no number and the half-second interval.
     */
    private final int intValue;
    /**
     * Null for the EV and shutter constants; otherwise holds a key only for the versions put in
     * that constant's initializer.
     */
    private final Map<GoproVersion, List<Integer>> supportModes;

    /**
     * Enum constructors are implicitly private, so only the constants above create instances; the
     * map reference is stored as given, so each constant keeps its own anonymous HashMap.
     */
    ParamSubItem(String name, int queryCode, int valueCode, int intValue, Map<GoproVersion, List<Integer>> supportModes) {
        this.name = name;
        this.queryCode = queryCode;
        this.valueCode = valueCode;
        this.intValue = intValue;
        this.supportModes = supportModes;
    }

    /**
     * Returns the display text, not the enum's name(): RES_4K.getName() is "4K" while
     * RES_4K.name() is "RES_4K".
     */
    public String getName() {
        return name;
    }

    public int getQueryCode() {
        return queryCode;
    }

    /**
     * Each enum constant exists once, so after this call every caller of getQueryCode sees the new
     * code until it is set again, while valueCode stays unchanged.
     */
    public void setQueryCode(int queryCode) {
        this.queryCode = queryCode;
    }

    /**
     * Numbered from 0 within each run, and the same number recurs under every query code and twice
     * under codes 6 and 5, so it identifies a choice only together with the query code and, for
     * those two codes, the mode list.
     */
    public int getValueCode() {
        return valueCode;
    }

    public int getIntValue() {
        return intValue;
    }

    /**
     * Returns the field itself, not a copy, so a put or remove on the returned map changes the
     * constant for every later reader; the lists inside are fixed-size or immutable, so add on any
     * of them, or set on a singleton list, throws UnsupportedOperationException.
     */
    public Map<GoproVersion, List<Integer>> getSupportModes() {
        return supportModes;
    }
}
