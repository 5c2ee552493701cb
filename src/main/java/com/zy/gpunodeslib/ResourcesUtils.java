/*
 * Finds images, text files and resource ids for the library, using one shared Context kept in
 * static state. InitResourcesUtils must run before most lookups. It stores the context, fills the
 * default list of resource types, passes the context and asset manager to the native library, and
 * turns on debug printing for debuggable builds. An image name can be a filesystem path, an
 * Android resource name looked up across an ordered list of types, or an asset at the asset root
 * or under extra asset subfolders. Asset subfolders and global search paths are also forwarded to
 * the native side. Log output goes to an optional callback, or to Logcat when no callback is set.
 */
package com.zy.gpunodeslib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourcesUtils {
    static {
        // Loads the gpunodes_native shared library once, when the class is first initialized,
        // before any method here can reach the native calls.
        System.loadLibrary("gpunodes_native");
    }
    /**
     * Guards the one-time setup in InitResourcesUtils; close clears it so the next
     * InitResourcesUtils call runs the setup again.
     */
    private static boolean isInitlized = false;
    private static int imageFolderCount = 0;
    /**
     * Holds up to 20 asset subfolders; only the first imageFolderCount slots are valid, and each
     * is used as a "folder/name" prefix by getAssetBitmap and readTextFile.
     */
    private static String[] imageFolders = new String[20];
    private static int resFolderCount = 0;
    /**
     * Holds up to 30 resource type names; slots 0 to 15 are the defaults, and getImageResId
     * depends on their order because it only searches from the last used slot down to slot 12.
     */
    private static String[] resFolders = new String[30];

    public static void InitResourcesUtils(Context context) {
        if (context == null) return;

        // The context is replaced on every call, even after setup, so a later call changes what
        // lookups use but leaves the package name, APK path and native context as they were.
        mContext = context;

        if (!isInitlized) {
            // Setup refills slots 0 to 15 and sets resFolderCount back to 16, so addResFolder must
            // be called after this point or its entries are overwritten.
            imageFolderCount = 0;
            resFolders[0] = "color";
            resFolders[1] = "string";
            resFolders[2] = "layout";
            resFolders[3] = "dimen";
            resFolders[4] = "xml";
            resFolders[5] = "style";
            resFolders[6] = "anim";
            resFolders[7] = "array";
            resFolders[8] = "integer";
            resFolders[9] = "bool";
            resFolders[10] = "attr";
            resFolders[11] = "id";
            resFolders[12] = "font";
            resFolders[13] = "raw";
            /**此处为重要资源目录,R类中变量顺序不能打乱*/
            resFolders[14] = "drawable";
            resFolders[15] = "mipmap";
            // With a count of 16, the image search range in getImageResId is slots 12 to 15, tried
            // as mipmap, drawable, raw, then font.
            resFolderCount = 16;

            mPackageName = context.getPackageName();
            mApkPath = context.getApplicationInfo().sourceDir;

            // Gives the native side the context and asset manager, so native loading reads from
            // the same APK assets as this class.
            ZYNativeLib.ZYSetNativeContext(context, context.getAssets());

            // Debug printing is switched on only when the APK has FLAG_DEBUGGABLE set; release
            // builds keep it off unless setEnablePrint is called.
            if (isApkInDebug(context))
                setEnablePrint(true);

            isInitlized = true;
        }
    }

    /**
     * Returns false when the list already holds 20 folders or the folder is null. A duplicate
     * returns true without being stored or forwarded again. A new folder is appended and also
     * registered with the native library.
     */
    public static boolean addAssetImageFolder(String folder) {
        if (imageFolderCount >= 20 || folder == null) return false;
        for (int i = 0; i < imageFolderCount; ++i) {
            if (imageFolders[i].equals(folder))
                return true;
        }
        imageFolders[imageFolderCount++] = folder;
        ZYNativeLib.ZYNativeAddAssetsSubFolder(folder);
        return true;
    }

    /**
     * Same capacity, null and duplicate rules as addAssetImageFolder, but nothing is sent to
     * native code. An added type goes after the defaults, so getImageResId tries it first:
     * "custom" becomes slot 16 and is searched before mipmap.
     */
    public static boolean addResFolder(String folder) {
        if (resFolderCount >= 30 || folder == null)
            return false;
        for (int i = 0; i < resFolderCount; ++i) {
            if (resFolders[i].equals(folder))
                return true;
        }
        resFolders[resFolderCount++] = folder;
        return true;
    }

    /**
     * Only the native library keeps this path; no Java lookup here searches it.
     */
    public static void addGlobalSearchPath(String folder) {
        if (folder != null)
            ZYNativeLib.ZYNativeAddGlobalSearchPath(folder);
    }

    /**
     * Without a context the bare file name is returned, so the caller gets a relative name instead
     * of a path in the app's external cache directory.
     */
    public static String cachePathWithName(String fileName) {
        if (mContext == null) return fileName;
        return mContext.getExternalCacheDir().getAbsolutePath() + File.separator + fileName;
    }

    /**
     * Clears the context, the setup flag, the asset folder count and the native context. The
     * resource type list, package name and APK path are kept until the next setup refills or
     * overwrites them.
     */
    public static void close() {
        mContext = null;
        ResourcesUtils.isInitlized = false;
        imageFolderCount = 0;
        ZYNativeLib.ZYSetNativeContext(null, null);
    }

    public static byte[] conversionEncoding(byte[] data, String fromCode, String toCode) {
        // Decodes the bytes with fromCode and encodes the text with toCode; an unsupported charset
        // name on either side prints the error and returns null.
        try {
            String text = new String(data, fromCode);
            return text.getBytes(toCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /* Debug Callback */
    private static LibDebugCallback mDebugCallback = null;
    /**
     * Gates pprintln and println; expprint ignores this flag and always prints.
     */
    private static boolean LibDebugPrintEnable = false;

    /**
     * Lets a host app redirect library log lines. printMsg receives either "tag: info" or, from
     * println, the bare message.
     */
    public interface LibDebugCallback {
        void printMsg(String msg);
    }

    public static void setDebugCallback(LibDebugCallback callback) {
        mDebugCallback = callback;
    }

    /**
     * Version strings for the Java side; getNativeVersion and getNativeVersionInfo ask the native
     * library for its own strings instead.
     */
    private static String version = "v2.0.35-java-beta";
    private static String version_info = "修复华为P9 vertex shader if语句无效果的问题";
    /**
     * Cache for getSystemDefaultFontName; it stays null, and the search is repeated, until a
     * usable font file has been found.
     */
    private static String _systemDefaultFontName = null;
    /**
     * Counts calls to debugImagePixels so that only one debug image is saved.
     */
    private static int debugSaveSkipCount = 0;

    private static void debugBitmap(Bitmap bitmap) {
        // Logs the bitmap size, then makes the same two native projection debug calls as
        // debugImagePixels.
        pprintln("ResourcesUtils", "debug bitmap[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "]...");
        ZYNativeLib.nodeProjectionSetInputDebug(1, false);
        ZYNativeLib.nodeProjectionSetOutputDebug(1, false);
    }

    private static void debugImagePixels(byte[] pixels, int width, int height) {
        // The array must hold width*height*4 bytes in ARGB_8888 order, because
        // copyPixelsFromBuffer fails when the buffer holds fewer bytes than the bitmap needs.
        ByteBuffer buffer = ByteBuffer.wrap(pixels);
        ((Buffer) buffer).rewind();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);

        // The count is checked before the increment, so the PNG is written once, on the 301st
        // call, to debug.png in the external files directory.
        if (debugSaveSkipCount == 300)
            savePngBitmapToPath(bitmap, ResourcesUtils.filePathWithName("debug.png"));
        debugSaveSkipCount++;

        pprintln("ResourcesUtils", "debug pixels[" + width + "x" + height + "]...");
        ZYNativeLib.nodeProjectionSetInputDebug(1, false);
        ZYNativeLib.nodeProjectionSetOutputDebug(1, false);
    }

    /**
     * Always prints, at error level in Logcat, or through the callback as "tag: info" when one is
     * set.
     */
    public static void expprint(String tag, String info) {
        if (mDebugCallback != null) {
            mDebugCallback.printMsg(tag + ": " + info);
        } else {
            android.util.Log.e(tag, info);
        }
    }

    /**
     * Without a context the bare file name is returned; otherwise the name is placed in the app's
     * external files directory.
     */
    public static String filePathWithName(String fileName) {
        if (mContext == null) return fileName;
        return mContext.getExternalFilesDir(null).getAbsolutePath() + File.separator + fileName;
    }

    /**
     * Each typed getter looks up one resource type by name in the given context's package and
     * returns 0 when no such resource exists.
     */
    public static int getAnimId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "anim");
    }

    public static int getArrayId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "array");
    }

    /*
        * 将asset中的BMP文件解析成Bitmap并返回
        * @param BMPName
        * @return BMP对应的bitmap
        * @throws IOException
        */
    public static Bitmap getAssetBitmap(String BMPName) throws IOException {
        // A null name returns null before the setup check, so it never throws.
        if (BMPName == null)
            return null;
        if (ResourcesUtils.mContext == null) {
            throw new IOException("getAssetBitmap failed! ResourcesUtils not initlized!");
        }
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            // Tries the asset root first; a failed open is swallowed so that the folder searches
            // below still run.
            inputStream = ResourcesUtils.mContext.getAssets().open(BMPName);
            if (inputStream != null) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
        } finally {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
        }
        // Each loop runs only while no bitmap has been decoded, so the first location that decodes
        // wins.
        for (int i = 0; bitmap == null && i < ResourcesUtils.imageFolderCount; ++i) {
            String path = imageFolders[i] + "/" + BMPName;
            try {
                inputStream = ResourcesUtils.mContext.getAssets().open(path);
                if (inputStream != null) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
            } catch (IOException e) {
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        }
        // Reads folder + "/" + name as a filesystem path, which covers image folders that were
        // added as absolute directories.
        for (int i = 0; bitmap == null && i < ResourcesUtils.imageFolderCount; ++i) {
            String path = imageFolders[i] + "/" + BMPName;
            try {
                File fileDesc = new File(path);
                if (fileDesc.exists()) {
                    bitmap = BitmapFactory.decodeFile(path);
                }
            } catch (Exception e) {
                // 读取失败
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 获取asset中文件的描述符
     *
     * @param filePath
     * @return
     */
    public static AssetFileDescriptor getAssetsFileDescriptor(String filePath) {

        // Returns null when setup has not run or the path is null or empty.
        if (mContext == null || TextUtils.isEmpty(filePath)) {
            return null;
        }

        // A trailing slash names a directory, which cannot have a descriptor, so it is rejected
        // with an exception instead of a null result.
        if (filePath.charAt(filePath.length() - 1) == '/')
            throw new RuntimeException("getAssetsDescriptor invalide path: " + filePath);

        AssetFileDescriptor descriptor = null;
        try {
            // openFd works only for assets stored uncompressed in the APK; any other asset makes
            // it throw, so the error is printed and null is returned.
            descriptor = mContext.getAssets().openFd(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return descriptor;
    }

    public static int getAttrId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "attr");
    }

    public static Bitmap getBitmap(String imageName) {
        // Tries, in order, a filesystem path, a resource name, then an asset. Each failure is
        // printed and the next source is tried. Null is returned and logged only when all three
        // fail.
        Bitmap bitmap = null;

        try {
            File file = new File(imageName);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(imageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap == null) {
            try {
                bitmap = getResBitmap(imageName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            try {
                bitmap = getAssetBitmap(imageName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (bitmap == null) {
            pprintln("ResourcesUtils", "---------- get image: " + imageName + " failed!");
        }

        return bitmap;
    }

    public static int getBoolId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "bool");
    }

    public static int getColorId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "color");
    }

    public static int getDPI() {
        // Falls back to 160, the baseline density, when setup has not stored a context.
        if (mContext != null) {
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            int dpi = metrics.densityDpi;
            return dpi;
        }
        return 160;
    }

    public static int getDimenId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "dimen");
    }

    public static int getDrawableId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "drawable");
    }

    public static int getFontId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "font");
    }

    public static int getId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "id");
    }

    public static int getImageResId(Context context, String resName) {
        // Calls setup first, which is a no-op after the first time except that it replaces the
        // stored context with this one.
        InitResourcesUtils(context);
        int res = 0;
        // Walks from the last used type slot down to slot 12, so added types are tried before
        // mipmap, drawable, raw and font.
        for (int i = resFolderCount - 1; i >= 12; --i) {
            res = getIdentifierByType(context, resName, resFolders[i]);
            if (res != 0) break;
        }

        // A name made of digits is taken as a raw resource id, so "2131165184" returns that
        // number. An empty name also matches the digit pattern, but parseInt throws on it and 0 is
        // returned, as it is for a number too large for an int.
        if (res == 0 && isNumeric(resName)) {
            try {
                res = Integer.parseInt(resName);
            } catch (NumberFormatException e) {
                res = 0;
            }
        }

        return res;
    }

    public static int getIntegerId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "integer");
    }

    public static int getLayoutId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "layout");
    }

    public static int getMipmapId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "mipmap");
    }

    private static byte[] getPixels(Bitmap bitmap) {
        if (null != bitmap) {
            // Allocates 4 bytes per pixel, which matches ARGB_8888; a 2x3 bitmap needs 24 bytes.
            // copyPixelsToBuffer fails if the bitmap's format needs more bytes than that.
            final int bytesSize = bitmap.getHeight() * bitmap.getWidth() * 4;
            final byte[] pixels = new byte[bytesSize];
            final ByteBuffer buffer = ByteBuffer.wrap(pixels);
            buffer.order(ByteOrder.nativeOrder());
            bitmap.copyPixelsToBuffer(buffer);
            return pixels;
        }
        return null;
    }

    /**
     * A null name returns null; missing setup throws IOException. Otherwise the name is resolved
     * through getImageResId, and 0 returns null without decoding.
     */
    public static Bitmap getResBitmap(String images) throws IOException {
        Bitmap bitmap = null;
        if (images == null) {
            return null;
        }
        if (mContext == null) {
            throw new IOException("getResBitmap failed! ResourcesUtils not initlized!");
        }

        int resId = getImageResId(mContext, images);

        if (resId != 0) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
        } else return null;
        return bitmap;
    }

    /**
     * Id 0 returns null before the setup check; missing setup throws NullPointerException, where
     * getResBitmap throws IOException.
     */
    public static Bitmap getResBitmapById(int resId) {
        Bitmap bitmap = null;
        if (resId == 0) {
            return null;
        }
        if (mContext == null) {
            throw new NullPointerException(
                    "getResBitmap failed! ResourcesUtils not initlized!");
        }

        if (resId != 0) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
        } else return null;
        return bitmap;
    }

    public static int getResId(Context context, String resName) {
        // Unlike getImageResId, this tries the resFolders slots in index order from color onward,
        // so the first type that has a resource with this name wins.
        InitResourcesUtils(context);
        int res = 0;
        for (String resFolder : resFolders) {
            res = getIdentifierByType(context, resName, resFolder);
            if (res != 0)
                break;
        }

        // Same digits-only fallback as getImageResId: "42" returns 42, and an empty or overflowing
        // number returns 0.
        if (res == 0 && isNumeric(resName)) {
            try {
                res = Integer.parseInt(resName);
            } catch (NumberFormatException e) {
                res = 0;
            }
        }

        return res;
    }

    public static int getStringId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "string");
    }

    public static int getStyleId(Context paramContext, String paramString) {
        return getIdentifierByType(paramContext, paramString, "style");
    }

    private static String getSystemDefaultFontName() {
        // Returns the first file whose path contains DroidSansFallback as soon as it is seen.
        // Until then it keeps the largest existing file without "emoji" in its name. With 5 MB and
        // 10 MB candidates the 10 MB one is kept, unless a fallback file is listed later.
        if (_systemDefaultFontName == null) {
            String fontPath = null;
            long maxFontSize = 0;

            String[] fontList = getSystemFontNames();
            if (fontList != null) {
                for (int i = 0; i < fontList.length; ++i) {
                    if (fontList[i].contains("DroidSansFallback")) {
                        fontPath = new File(fontList[i]).getAbsolutePath();
                        break;
                    } else if (!fontList[i].toLowerCase().contains("emoji")) {
                        File file = new File(fontList[i]);
                        if (!file.exists()) continue;
                        if (file.length() > maxFontSize) {
                            fontPath = file.getAbsolutePath();
                            maxFontSize = file.length();
                        }
                    }
                }
            }
            _systemDefaultFontName = fontPath;
        }
        return _systemDefaultFontName;
    }

    private static String[] getSystemFontNames() {
        String[] fontList = null;
        // Lists the system fonts directory under the root directory; null is returned when it is
        // missing, unreadable or empty.
        String fontPath = Environment.getRootDirectory() + "/fonts";
        File file = new File(fontPath);
        if (!file.exists()) {
            return fontList;
        }
        String[] fileList = file.list();
        if (fileList != null) {
            if (fileList.length > 0) {
                fontList = new String[fileList.length];
                for (int i = 0; i < fileList.length; i++) {
                    fontList[i] = fontPath + "/" + fileList[i];
                }
            }
        }
        return fontList;
    }

    public static boolean isApkInDebug(Context context) {
        // A null argument falls back to the stored context; with neither, or on any exception, the
        // answer is false.
        if (context == null)
            context = mContext;
        if (context == null) return false;

        try {
            boolean debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            return debug;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isFileExist(String source, boolean match) {
        try {
            File file = new File(source);
            // An existing path counts when it is a file, or a directory when match is true; an
            // existing directory with match false returns false without checking resources or
            // assets.
            if (file.exists()) {
                return match || !file.isDirectory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing setup throws IllegalStateException only after the filesystem check fails, so
        // existing paths still work before setup.
        if (ResourcesUtils.mContext == null) {
            throw new IllegalStateException("isFileExist failed! ResourcesUtils not initlized!");
        }

        boolean ret = false;
        // Tries the image resource types first, then counts any asset that can be opened; the
        // stream is closed at once.
        if (getImageResId(mContext, source) != 0) {
            ret = true;
        } else {
            InputStream inputStream = null;
            try {
                inputStream = ResourcesUtils.mContext.getAssets().open(source);
                if (inputStream != null) {
                    ret = true;
                }
            } catch (IOException e) {
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                        inputStream = null;
                    }
                } catch (IOException e) {
                }
            }
        }
        return ret;
    }

    public static boolean isImageExist(String imageName) {
        if (ResourcesUtils.mContext == null) {
            throw new IllegalStateException("isImageExist failed! ResourcesUtils not initlized!");
        }
        // Decodes the whole image just to test whether it exists, so large images cost a full
        // decode.
        Bitmap bitmap = getBitmap(imageName);
        if (bitmap != null) {
            return true;
        }
        return false;
    }

    public static boolean isNumeric(String str) {
        // Matches only strings made of ASCII digits, and the empty string as well.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public static void pprintln(String tag, String info) {
        // With no callback, output goes to Logcat at debug level under the given tag.
        if (LibDebugPrintEnable) {
            if (mDebugCallback != null) {
                mDebugCallback.printMsg(tag + ": " + info);
            } else {
                android.util.Log.d(tag, info);
            }
        }
    }

    private static void println(String info) {
        if (LibDebugPrintEnable) {
            if (mDebugCallback != null) {
                // The callback gets the message with no tag; without a callback the message goes
                // through pprintln under the tag "---".
                mDebugCallback.printMsg(info);
            } else {
                pprintln("---", info);
            }
        }
    }

    public static String readTextFile(String filename) {
        if (mContext == null || TextUtils.isEmpty(filename)) return null;
        try {
            InputStream is = null;
            // A leading slash means a filesystem path; any other name is opened from the APK
            // assets.
            if (filename.charAt(0) == '/') {
                is = new FileInputStream(filename);
            } else {
                is = mContext.getAssets().open(filename);
            }

            InputStreamReader isr = null;
            isr = new InputStreamReader(is, "UTF-8");

            BufferedReader br = new BufferedReader(isr);
            String mimeTypeLine = null;
            StringBuffer sb = new StringBuffer("");
            // 读取出错时返回已读取的内容
            try {
                // readLine drops line endings and a newline is added after each line, so "a\r\nb"
                // becomes "a\nb\n" and non-empty output always ends with a newline.
                while ((mimeTypeLine = br.readLine()) != null) {
                    sb.append(mimeTypeLine);
                    sb = sb.append("\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only relative names fall back to the asset image folders, and the first folder whose
        // file opens returns its text.
        if (filename.charAt(0) != '/') {
            for (int i = 0; i < imageFolderCount; ++i) {
                String path = imageFolders[i] + "/" + filename;
                try {
                    InputStream is = mContext.getAssets().open(path);
                    InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                    BufferedReader br = new BufferedReader(isr);
                    String mimeTypeLine = null;
                    StringBuffer sb = new StringBuffer("");
                    try {
                        while ((mimeTypeLine = br.readLine()) != null) {
                            sb.append(mimeTypeLine);
                            sb = sb.append("\n");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            br.close();
                        } catch (IOException e) {
                        }
                    }
                    return sb.toString();
                } catch (UnsupportedEncodingException e) {
                } catch (FileNotFoundException e) {
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /* 保存jpg文件到指定路径 */
    public static boolean saveJpgBitmapToPath(Bitmap bitmap, String path) {
        boolean save = false;
        File fileDesc = new File(path);
        try {
            FileOutputStream fos = new FileOutputStream(fileDesc);
            try {
                // JPEG at quality 90; the stream is flushed and closed even if compress throws,
                // and the result is compress's return value.
                save = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (save) {
            return true;
        } else {
            return false;
        }
    }

    /* 保存png文件到指定路径 */
    public static boolean savePngBitmapToPath(Bitmap bitmap, String path) {
        boolean save = false;
        File fileDesc = new File(path);
        try {
            FileOutputStream fos = new FileOutputStream(fileDesc);
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                save = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (save) {
            return true;
        } else {
            return false;
        }
    }

    public static void setEnablePrint(boolean enable) {
        // Sets the Java flag and the native print switch together so both layers log, or both stay
        // silent.
        LibDebugPrintEnable = enable;
        ZYNativeLib.ZYSetEnablePrint(enable);
    }

    private static int getIdentifierByType(Context context, String resName, String type) {
        // Uses the passed context's package, not the stored mPackageName, and returns 0 when the
        // name does not exist for that type.
        return context.getResources().getIdentifier(resName, type, context.getPackageName());
    }

    public static String getNativeVersion() {
        return ZYNativeLib.ZYGetNativeLibVersion();
    }

    public static String getNativeVersionInfo() {
        return ZYNativeLib.ZYGetNativeLibVersionInfo();
    }

    private static String getPackageName() {
        return mPackageName;
    }

    public static String getVersion() {
        return version;
    }

    public static String getVersionInfo() {
        return version_info;
    }

    /**
     * Returns the APK path stored during setup, not a directory of assets.
     */
    private static String getAssetsPath() {
        return mApkPath;
    }

    /**
     * Set by InitResourcesUtils; close clears only mContext and keeps the package name and APK
     * path.
     */
    private static Context mContext = null;
    private static String mPackageName = null;
    private static String mApkPath = null;

    public static boolean isLutValidWithFileName(String fileName) {
        return ZYNativeLib.isLutFileValidWithName(fileName);
    }

    public static Bitmap lut8BitmapForLutSourceFile(String lutFile) {
        return ZYNativeLib.lut8BitmapOfLutSrcFile(lutFile);
    }

    /**
     * Unlike the other members this needs an instance; it only forwards the font file path to the
     * native library.
     */
    public void setDefaultFontName(String fontFilePath) {
        ZYNativeLib.ZYSetSystemDefaultFontName(fontFilePath);
    }
}
