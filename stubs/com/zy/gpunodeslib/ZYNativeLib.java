// Stand-in for the native side of the maker's GPU node library (libgpunodes, JNI; not available here), written
// from its Java callers in com.zy.gpunodeslib. It renders nothing: every native object (animation, path, value,
// framebuffer, processing environment) is a handle into a table of plain Java records that hold what they are
// given; frames are passed through unchanged by the Java classes that use it. Checks of files (GIF, LUT) are
// real checks of the file's header or existence.
package com.zy.gpunodeslib;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class ZYNativeLib {
    public static final String VERSION = "0.0-standin";

    /** One native object: its kind, its properties and its children (e.g. the animations of a group). */
    public static final class NativeObject {
        public final String kind;
        public final Map<String, Object> values = new HashMap<>();
        public final List<Long> children = new ArrayList<>();
        /** True after ZYOnce: the object is owned by whoever it was handed to. */
        public boolean once;

        NativeObject(String kind) {
            this.kind = kind;
        }
    }

    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, NativeObject> OBJECTS = new ConcurrentHashMap<>();
    private static final List<String> SEARCH_PATHS = new ArrayList<>();
    private static volatile Context context;
    private static volatile AssetManager assets;
    private static volatile boolean enablePrint;
    private static volatile String defaultFontName;

    private ZYNativeLib() {
    }

    // ---- objects -------------------------------------------------------------------------------

    public static long create(String kind) {
        long handle = NEXT.getAndIncrement();
        OBJECTS.put(handle, new NativeObject(kind));
        return handle;
    }

    public static NativeObject get(long handle) {
        return OBJECTS.get(handle);
    }

    public static void set(long handle, String key, Object value) {
        NativeObject o = OBJECTS.get(handle);
        if (o != null) {
            synchronized (o) {
                o.values.put(key, value);
            }
        }
    }

    public static Object value(long handle, String key) {
        NativeObject o = OBJECTS.get(handle);
        if (o == null) return null;
        synchronized (o) {
            return o.values.get(key);
        }
    }

    public static void ZYOnce(long handle) {
        NativeObject o = OBJECTS.get(handle);
        if (o != null) o.once = true;
    }

    public static void ZYRelease(long handle) {
        NativeObject o = OBJECTS.remove(handle);
        if (o != null) {
            for (Long child : o.children) {
                NativeObject c = OBJECTS.get(child);
                if (c != null && c.once) ZYRelease(child);
            }
        }
    }

    // ---- library -------------------------------------------------------------------------------

    public static String ZYGetNativeLibVersion() {
        return VERSION;
    }

    public static String ZYGetNativeLibVersionInfo() {
        return "GPU node library stand-in " + VERSION + " (no native renderer)";
    }

    public static void ZYSetNativeContext(Context ctx, AssetManager assetManager) {
        context = ctx;
        assets = assetManager;
    }

    public static void ZYNativeAddAssetsSubFolder(String folder) {
        addSearchPath("asset:" + folder);
    }

    public static void ZYNativeAddGlobalSearchPath(String folder) {
        addSearchPath(folder);
    }

    private static void addSearchPath(String path) {
        synchronized (SEARCH_PATHS) {
            if (!SEARCH_PATHS.contains(path)) SEARCH_PATHS.add(path);
        }
    }

    public static void ZYSetEnablePrint(boolean enable) {
        enablePrint = enable;
    }

    public static void ZYSetSystemDefaultFontName(String fontFilePath) {
        defaultFontName = fontFilePath;
    }

    public static String defaultFontName() {
        return defaultFontName;
    }

    public static void nodeProjectionSetInputDebug(int index, boolean debug) {
    }

    public static void nodeProjectionSetOutputDebug(int index, boolean debug) {
    }

    // ---- files ---------------------------------------------------------------------------------

    /** Opens name as a file path, else as an asset in one of the asset folders that were added. */
    public static InputStream open(String name) throws IOException {
        if (name == null) throw new IOException("no name");
        File f = new File(name);
        if (f.isFile()) return new FileInputStream(f);
        List<String> paths;
        synchronized (SEARCH_PATHS) {
            paths = new ArrayList<>(SEARCH_PATHS);
        }
        for (String p : paths) {
            if (p.startsWith("asset:")) {
                if (assets == null) continue;
                try {
                    return assets.open(p.substring(6) + "/" + name);
                } catch (IOException ignore) {
                }
            } else {
                File g = new File(p, name);
                if (g.isFile()) return new FileInputStream(g);
            }
        }
        if (assets != null) return assets.open(name);
        throw new IOException("not found: " + name);
    }

    private static byte[] head(String name, int n) {
        try (InputStream in = open(name)) {
            byte[] b = new byte[n];
            int read = 0;
            while (read < n) {
                int r = in.read(b, read, n - read);
                if (r < 0) break;
                read += r;
            }
            return read == n ? b : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** A GIF starts with "GIF87a" or "GIF89a". */
    public static boolean validateGif(String name) {
        byte[] b = head(name, 6);
        return b != null && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8'
                && (b[4] == '7' || b[4] == '9') && b[5] == 'a';
    }

    public static boolean isLutFileValidWithName(String name) {
        return head(name, 1) != null;
    }

    /** The LUT image as it is (the stand-in does not resample LUTs). */
    public static Bitmap lut8BitmapOfLutSrcFile(String name) {
        try (InputStream in = open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    // ---- animations ----------------------------------------------------------------------------

    public static long createZYAnimation() {
        return create("animation");
    }

    public static void animationAddBaseAnimation(long animation, long baseAnimation) {
        NativeObject o = OBJECTS.get(animation);
        if (o != null && baseAnimation != 0) {
            synchronized (o) {
                o.children.add(baseAnimation);
            }
        }
    }

    public static void animationSetDiscreteTimeWithDefault(long a) {
        set(a, "discreteTime", "default");
    }

    public static void animationSetDiscreteTimeWithLinear(long a) {
        set(a, "discreteTime", "linear");
    }

    public static void animationSetDiscreteTimeWithSinFunc(long a, int sinFunc, float xRatio, float yRatio) {
        set(a, "discreteTime", new float[]{sinFunc, xRatio, yRatio});
    }

    public static void animationSetDiscreteTimeWithSmoothCoeffDuration(long a, float coeff, float startX, float endX) {
        set(a, "discreteTime", new float[]{coeff, startX, endX});
    }

    public static void animationSetDiscreteTimeWithSmoothConstDuration(long a, float coeff, float startX, float endX) {
        set(a, "discreteTime", new float[]{coeff, startX, endX});
    }

    public static void animationSetDiscreteTimeWithSmoothFunc(long a, float duration, float startPosition) {
        set(a, "discreteTime", new float[]{duration, startPosition});
    }

    public static void baseAnimationSetStartTime(long a, float v) {
        set(a, "startTime", v);
    }

    public static void baseAnimationSetDuration(long a, float v) {
        set(a, "duration", v);
    }

    public static void baseAnimationSetTimeFuncType(long a, int v) {
        set(a, "timeFuncType", v);
    }

    public static void baseAnimationSetRepeatCount(long a, int v) {
        set(a, "repeatCount", v);
    }

    public static void baseAnimationSetRepeatDuration(long a, float v) {
        set(a, "repeatDuration", v);
    }

    public static void baseAnimationSetAutoreverses(long a, boolean v) {
        set(a, "autoreverses", v);
    }

    public static long createZYPositionAnimation() {
        return create("positionAnimation");
    }

    public static long createZYBezierPath(float[] xs, float[] ys, int count, boolean closed) {
        long h = create("bezierPath");
        set(h, "x", xs == null ? null : xs.clone());
        set(h, "y", ys == null ? null : ys.clone());
        set(h, "count", count);
        set(h, "closed", closed);
        return h;
    }

    public static void positionAnimationSetPath(long a, long path) {
        NativeObject p = OBJECTS.get(path);
        if (p != null) {
            synchronized (p) {
                set(a, "path", new HashMap<>(p.values));
            }
        }
    }

    public static void positionAnimationSetPathNormalizeLength(long a, float length) {
        set(a, "normalizeLength", length);
    }

    public static void positionAnimationSetPathTimeFuncType(long a, int type) {
        set(a, "pathTimeFuncType", type);
    }

    public static void positionAnimationSetAlignTo(long a, int alignTo) {
        set(a, "alignTo", alignTo);
    }

    public static void positionAnimationSetAlignToEndPoint(long a, float x, float y) {
        set(a, "alignToEnd", new float[]{x, y});
    }

    public static void positionAnimationSetAlignToStartPoint(long a, float x, float y) {
        set(a, "alignToStart", new float[]{x, y});
    }

    public static long createZYPropertyAnimation(int propertyType) {
        long h = create("propertyAnimation");
        set(h, "propertyType", propertyType);
        return h;
    }

    public static void propertyAnimationSetInitValue(long a, long value) {
        set(a, "initValue", value);
    }

    public static void propertyAnimationSetFromValue(long a, long value) {
        set(a, "fromValue", value);
    }

    public static void propertyAnimationSetToValue(long a, long value) {
        set(a, "toValue", value);
    }

    public static void propertyAnimationSetEndValue(long a, long value) {
        set(a, "endValue", value);
    }

    public static long createZYKeyframeAnimation() {
        long h = create("keyframeAnimation");
        set(h, "frames", new ArrayList<Object>());
        return h;
    }

    @SuppressWarnings("unchecked")
    private static void addFrame(long a, Object frame) {
        NativeObject o = OBJECTS.get(a);
        if (o == null) return;
        synchronized (o) {
            Object l = o.values.get("frames");
            if (!(l instanceof List)) {
                l = new ArrayList<Object>();
                o.values.put("frames", l);
            }
            ((List<Object>) l).add(frame);
        }
    }

    public static void keyframeAnimationAddKeyFrameWithBitmap(long a, Bitmap bitmap) {
        addFrame(a, bitmap);
    }

    public static void keyframeAnimationAddKeyFrameWithImageName(long a, String imageName) {
        addFrame(a, imageName);
    }

    public static void keyframeAnimationClear(long a) {
        set(a, "frames", new ArrayList<Object>());
    }

    public static long createZYGifAnimation() {
        return create("gifAnimation");
    }

    public static long createZYGifAnimationWithName(String name) {
        long h = createZYGifAnimation();
        gifAnimationSetGifName(h, name);
        return h;
    }

    /** Reads the GIF's logical screen size from its header. */
    public static void gifAnimationSetGifName(long a, String name) {
        set(a, "gifName", name);
        byte[] b = head(name, 10);
        if (b != null && validateGif(name)) {
            set(a, "width", (b[6] & 0xff) | (b[7] & 0xff) << 8);
            set(a, "height", (b[8] & 0xff) | (b[9] & 0xff) << 8);
        }
    }

    public static float gifAnimationGetGifDuration(long a) {
        Object v = value(a, "duration");
        return v instanceof Float ? (Float) v : 0f;
    }

    public static int gifAnimationGetGifWidth(long a) {
        Object v = value(a, "width");
        return v instanceof Integer ? (Integer) v : 0;
    }

    public static int gifAnimationGetGifHeight(long a) {
        Object v = value(a, "height");
        return v instanceof Integer ? (Integer) v : 0;
    }
}
