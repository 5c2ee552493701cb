/*
 * Builds the frame-rate choices for the current resolution and video format, pairing each rate
 * with the list of viewports allowed at it. initItems clears items and fills a new fpsViewports
 * map from one of two tables, chosen by whether the stored camera version is GOPRO_5. It then
 * copies the map's keys into items in insertion order and hands the map to the settings store.
 * getItemNames runs that rebuild and then filterBySupportModes on every call, so the names always
 * reflect the settings at call time. onValueSet writes the chosen rate back to settings, and
 * getItemByValueCode turns a numeric code back into a frame-rate item.
 */
package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;
import com.dorratec.zyplay.app.sport.settings.VideoFormat;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import params.ParamManager;
import app.capture.mode.SpcMode;

/**
 * 帧率
 */
public class FpsParam extends SportParam {

    public FpsParam(SpcMode spcMode) {
        super(spcMode);
    }

    public FpsParam(SpcMode spcMode, int i) {
        super(spcMode);
    }

    /**
     * Fixed type code for this parameter; IntervalParam uses 2.
     */
    @Override
    public int getType() {
        return 1;
    }

    /**
     * The rebuild must come first, because filterBySupportModes then works on the fresh list
     * rather than on items left over from an earlier resolution or video format.
     */
    @Override
    public List<String> getItemNames() {
        initItems();
        filterBySupportModes();
        return super.getItemNames();
    }

    /**
     * Maps each frame-rate item to its allowed viewports, and LinkedHashMap keeps keys in the
     * order the fill method put them, which becomes the order of items. It is null until initItems
     * first runs. Each rebuild replaces it with a new map, so a reference taken earlier keeps the
     * old contents.
     */
    public Map<ParamSubItem, List<ParamSubItem>> fpsViewports;

    @Override
    public String getTitle(Context context) {
        return "FPS";
    }

    @Override
    public void initItems() {
        // Clearing first stops repeated getItemNames calls from piling up duplicate rates.
        items.clear();
        fpsViewports = new LinkedHashMap<>();
        if (ParamManager.AppSettings.getSettings().getGoproVersion() == GoproVersion.GOPRO_5) {
            fillGopro5Map();
        } else {
            fillDefaultMap();
        }
        // A resolution with no case in the chosen table leaves the map empty, so items ends up
        // empty as well.
        items.addAll(fpsViewports.keySet());
        // The store receives this exact map object; because the next initItems builds a new map
        // rather than clearing this one, what was passed here is not altered by later rebuilds.
        ParamManager.AppSettings.store.setViewportMap(fpsViewports);
    }

    @Override
    public void onValueSet(@NonNull Context context, ParamSubItem paramSubItem) {
        ParamManager.AppSettings.getSettings().setFps(paramSubItem);
    }

    /**
     * Default table, used for every version except GOPRO_5. Each ternary picks the NTSC rate or
     * its PAL counterpart, while FPS_24 is listed the same in both formats. For example, RES_4K
     * under PAL gives keys FPS_50_PAL, FPS_25_PAL, FPS_24 in that order. Value lists come from
     * singletonList or Arrays.asList, so they are fixed-size and adding a viewport to one throws
     * UnsupportedOperationException.
     */
    public final void fillDefaultMap() {
        final ParamSubItem item = ParamManager.AppSettings.getSettings().getResolution();
        // Any video format other than NTSC, including null, takes the PAL rates.
        boolean isNtsc = ParamManager.AppSettings.store.getVideoFormat() == VideoFormat.NTSC;
        // A resolution without a case adds nothing, and a null resolution makes the enum switch
        // throw NullPointerException.
        switch (item) {
            case RES_4K_4_3:
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                fpsViewports.put(ParamSubItem.FPS_24, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                break;
            case RES_4K:
                // Under 4K the highest rate offers only the wide viewport, while the lower two
                // also offer superview.
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_60 : ParamSubItem.FPS_50_PAL, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                fpsViewports.put(ParamSubItem.FPS_24, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                break;
            case RES_2_7k_4_3:
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_60 : ParamSubItem.FPS_50_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO));
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO));
                fpsViewports.put(ParamSubItem.FPS_24, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO));
                break;
            case RES_2_7K:
                // At 2.7K the top rate (120 or 100) is wide-only, and each lower rate also offers
                // linear and superview.
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_120 : ParamSubItem.FPS_100, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_60 : ParamSubItem.FPS_50_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                fpsViewports.put(ParamSubItem.FPS_24, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                break;
            case RES_1440:
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_60 : ParamSubItem.FPS_50_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO));
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO));
                fpsViewports.put(ParamSubItem.FPS_24, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO));
                break;
            case RES_1080:
                // RES_1080 is the only resolution in this table with a 240/200 entry, and it is
                // wide-only.
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_240 : ParamSubItem.FPS_200, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_120 : ParamSubItem.FPS_100, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_60 : ParamSubItem.FPS_50_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                fpsViewports.put(ParamSubItem.FPS_24, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                break;
            case RES_720:
                // RES_720 yields a single rate here, so the item list has one entry.
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_60 : ParamSubItem.FPS_50_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO));
                break;
        }

    }

    /**
     * 根据分辨率的切换，对应改变FPS所对应的视场角
     */
    public final void fillGopro5Map() {
        // Same NTSC/PAL pairing as the default table, but it also covers RES_960 and RES_480 and
        // adds rates such as FPS_48, FPS_80 and FPS_90, which have no PAL variant.
        final ParamSubItem item = ParamManager.AppSettings.getSettings().getResolution();
        boolean isNtsc = ParamManager.AppSettings.store.getVideoFormat() == VideoFormat.NTSC;
        switch (item) {
            case RES_4K:
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                fpsViewports.put(ParamSubItem.FPS_24, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                break;
            case RES_2_7K:
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_60 : ParamSubItem.FPS_50_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO));
                fpsViewports.put(ParamSubItem.FPS_48, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO));
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                fpsViewports.put(ParamSubItem.FPS_24, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO));
                break;
            case RES_2_7k_4_3:
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                break;
            case RES_1440:
                // When spcMode index is 1, RES_1440 offers FPS_24 alone instead of the five-rate
                // list.
                if (spcMode.getIndex() == 1) {
                    fpsViewports.put(ParamSubItem.FPS_24, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                } else {
                    fpsViewports.put(ParamSubItem.FPS_80, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                    fpsViewports.put(isNtsc ? ParamSubItem.FPS_60 : ParamSubItem.FPS_50_PAL, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                    fpsViewports.put(ParamSubItem.FPS_48, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                    fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                    fpsViewports.put(ParamSubItem.FPS_24, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                }
                break;
            case RES_1080:
                if (spcMode.getIndex() == 1) {
                    // Under index 1 the lowest rate is put first, so the item order here runs 24
                    // then 30/25, unlike the descending order elsewhere.
                    fpsViewports.put(ParamSubItem.FPS_24, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_NARROW_VIDEO));
                    fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_NARROW_VIDEO));
                } else {
                    // FPS_120, FPS_90 and FPS_80 are identical under NTSC and PAL, and each of the
                    // three has its own short viewport list.
                    fpsViewports.put(ParamSubItem.FPS_120, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_NARROW_VIDEO));
                    fpsViewports.put(ParamSubItem.FPS_90, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                    fpsViewports.put(ParamSubItem.FPS_80, Collections.singletonList(ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                    fpsViewports.put(isNtsc ? ParamSubItem.FPS_60 : ParamSubItem.FPS_50_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO, ParamSubItem.VIEWPORT_NARROW_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                    fpsViewports.put(ParamSubItem.FPS_48, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO, ParamSubItem.VIEWPORT_NARROW_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                    fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO, ParamSubItem.VIEWPORT_NARROW_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                    fpsViewports.put(ParamSubItem.FPS_24, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_LINEAR_VIDEO, ParamSubItem.VIEWPORT_NARROW_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                }
                break;
            case RES_960:
                fpsViewports.put(ParamSubItem.FPS_120, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                fpsViewports.put(isNtsc ? ParamSubItem.FPS_60 : ParamSubItem.FPS_50_PAL, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                break;
            case RES_720:
                if (spcMode.getIndex() == 1) {
                    // Under index 1 at 720, the 60/50 rate drops the wide viewport that the 30/25
                    // rate keeps.
                    fpsViewports.put(isNtsc ? ParamSubItem.FPS_60 : ParamSubItem.FPS_50_PAL, Arrays.asList(ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_NARROW_VIDEO));
                    fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_NARROW_VIDEO));
                } else {
                    // FPS_240 at 720 is narrow-only, and the FPS_120 list begins with superview
                    // rather than wide.
                    fpsViewports.put(ParamSubItem.FPS_240, Collections.singletonList(ParamSubItem.VIEWPORT_NARROW_VIDEO));
                    fpsViewports.put(ParamSubItem.FPS_120, Arrays.asList(ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO, ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_NARROW_VIDEO));
                    fpsViewports.put(ParamSubItem.FPS_100, Collections.singletonList(ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                    fpsViewports.put(isNtsc ? ParamSubItem.FPS_60 : ParamSubItem.FPS_50_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_NARROW_VIDEO, ParamSubItem.VIEWPORT_SUPERVIEW_VIDEO));
                    fpsViewports.put(isNtsc ? ParamSubItem.FPS_30 : ParamSubItem.FPS_25_PAL, Arrays.asList(ParamSubItem.VIEWPORT_WILD_VIDEO, ParamSubItem.VIEWPORT_MEDIUM_VIDEO, ParamSubItem.VIEWPORT_NARROW_VIDEO));
                }
                break;
            case RES_480:
                // RES_480 gives one rate with one viewport.
                fpsViewports.put(ParamSubItem.FPS_240, Collections.singletonList(ParamSubItem.VIEWPORT_WILD_VIDEO));
                break;
        }
    }

    @Override
    public ParamSubItem getItemByValueCode(int valueCode) {
        // Checks every known frame-rate item in this fixed order, whether or not it is in the
        // current items, and returns the first whose value code matches. If two items shared a
        // code, the one earlier in the array would win. Codes that match none fall through to the
        // parent lookup.
        for (ParamSubItem item : new ParamSubItem[]{ParamSubItem.FPS_240, ParamSubItem.FPS_200, ParamSubItem.FPS_120, ParamSubItem.FPS_100, ParamSubItem.FPS_90, ParamSubItem.FPS_80, ParamSubItem.FPS_60, ParamSubItem.FPS_50_PAL, ParamSubItem.FPS_48, ParamSubItem.FPS_30, ParamSubItem.FPS_25_PAL, ParamSubItem.FPS_24}) {
            if (valueCode == item.getValueCode()) return item;
        }
        return super.getItemByValueCode(valueCode);
    }
}
