package params;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;
import com.dorratec.zyplay.app.sport.param.ParamSubItem;
import com.dorratec.zyplay.app.sport.settings.VideoFormat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.capture.mode.SpcMode;

/**
 * What the app knows of the action camera's settings while the sport screen runs: the camera's
 * version, its video format, the current mode and the values last applied or read back
 * (resolution, frame rate, shutter, interval...), the viewports each frame rate allows, and the
 * camera's free space. One instance for the whole app, in memory; the params and the sport widgets
 * read it to build their choices (e.g. the frame rates offered depend on the resolution).
 * The callers reach it under several holder names; all give the same instance.
 */
public class ParamManager {

    public static final class Holder {
        public static final ParamManager INSTANCE = new ParamManager();

        public static ParamManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class AppSettings {
        public static final ParamManager INSTANCE = Holder.INSTANCE;
        public static final ParamManager store = Holder.INSTANCE;

        public static ParamManager getInstance() {
            return INSTANCE;
        }

        public static ParamManager getSettings() {
            return INSTANCE;
        }

        public static ParamManager get() {
            return INSTANCE;
        }
    }

    public static final class Companion {
        public static ParamManager getInstance() {
            return Holder.INSTANCE;
        }
    }

    /** Until the camera tells its version, the newer table is used. */
    public GoproVersion goproVersion = GoproVersion.GOPRO_6;
    public VideoFormat videoFormat = VideoFormat.NTSC;
    public SpcMode spcMode;
    public ParamSubItem resolution = ParamSubItem.RES_1080;
    public ParamSubItem fps = ParamSubItem.FPS_30;
    public ParamSubItem shutter = ParamSubItem.SHUTTER_AUTO;
    public ParamSubItem interval = ParamSubItem.INTERVAL_MAX;
    public ParamSubItem whiteBalanceItem;
    public ParamSubItem textureItem;
    public ParamSubItem isoItem;
    public Map<ParamSubItem, List<ParamSubItem>> viewportMap = new HashMap<>();
    /** The camera's free space as the interval check compares it (ParamSubItem.getIntValue). */
    public int freeSpace = Integer.MAX_VALUE;
    public int remaining;

    public GoproVersion getGoproVersion() {
        return goproVersion;
    }

    public void setGoproVersion(GoproVersion goproVersion) {
        this.goproVersion = goproVersion;
    }

    /** The camera the support tables are read for (ParamSubItem.getSupportModes keys). */
    public GoproVersion getDevice() {
        return goproVersion;
    }

    public GoproVersion getCurrentVersion() {
        return goproVersion;
    }

    public VideoFormat getVideoFormat() {
        return videoFormat;
    }

    public void setVideoFormat(VideoFormat videoFormat) {
        this.videoFormat = videoFormat;
    }

    public SpcMode getSpcMode() {
        return spcMode;
    }

    public void setSpcMode(SpcMode spcMode) {
        this.spcMode = spcMode;
    }

    public ParamSubItem getResolution() {
        return resolution;
    }

    public void setResolution(ParamSubItem resolution) {
        this.resolution = resolution;
    }

    public ParamSubItem getFps() {
        return fps;
    }

    public void setFps(ParamSubItem fps) {
        this.fps = fps;
    }

    public ParamSubItem getShutter() {
        return shutter;
    }

    public void setShutter(ParamSubItem shutter) {
        this.shutter = shutter;
    }

    public void setShutterItem(ParamSubItem shutter) {
        this.shutter = shutter;
    }

    public ParamSubItem getInterval() {
        return interval;
    }

    public void setInterval(ParamSubItem interval) {
        this.interval = interval;
    }

    /** The chosen interval in whole seconds (its ParamSubItem int value). */
    public int getIntervalSeconds() {
        return interval == null ? 0 : interval.getIntValue();
    }

    public void setWhiteBalanceItem(ParamSubItem item) {
        this.whiteBalanceItem = item;
    }

    public void setTextureItem(ParamSubItem item) {
        this.textureItem = item;
    }

    public void setIsoItem(ParamSubItem item) {
        this.isoItem = item;
    }

    /** FpsParam hands over, with each rebuild, the viewports allowed with each frame rate. */
    public void setViewportMap(Map<ParamSubItem, List<ParamSubItem>> viewportMap) {
        this.viewportMap = viewportMap;
    }

    public Map<ParamSubItem, List<ParamSubItem>> getFpsRelatedViewportMap() {
        return viewportMap;
    }

    public int getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(int freeSpace) {
        this.freeSpace = freeSpace;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }
}
