/*
 * Wraps the Android Storage Access Framework for one app. Picker launchers start system intents
 * under request codes 201 to 203. The host must forward its result to SafHelper.onActivityResult,
 * which persists the granted URI permissions. Then, for an OK result with data on those codes, it
 * calls the one static listener last stored by launchCreateDocument or openTree, and clears it
 * afterwards. Around this sit DocumentFile helpers for checking, creating and deleting documents,
 * plus copy routines that stream into a content URI. The copies use a shared CancelControl flag
 * and per-chunk progress callbacks, alongside bitmap load and save through the content resolver.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;

import com.dorratec.common.util.IoUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.List;

import app.util.Logger;

/**
 * Storage Access Framework
 */
public class SafHelper {

    public static final String TAG = "saf";

    /**
     * These codes are also matched as the literals 201, 202 and 203 in onActivityResult's switch,
     * so changing a value here needs the switch changed too.
     */
    public static final int REQUEST_OPEN_FILE = 201;
    public static final int REQUEST_OPEN_TREE = 202;
    public static final int REQUEST_CREATE_FILE = 203;

    /**
     * Invoked by onActivityResult with its own arguments unchanged. This happens only for
     * RESULT_OK with non-null data on one of the three request codes, and at most once per
     * registration.
     */
    public interface ActivityResultListener {
        void onActivityResult(final Context context, final int requestCode, final int resultCode, Intent data);
    }

    //多次进入多窗口activity需要注意，这里应该是只有最新的activity中的listerner好使吧
    public static ActivityResultListener activityResultListener;

    /**
     * Groups the external storage provider's URI prefix, its primary volume id and the
     * display-path formatting built from them.
     */
    public static class ExternalStoragePaths {
        public static final String EXTERNAL_DOCUMENTS_URI_PREFIX =
                "content://com.android.externalstorage.documents";

        public static final String PRIMARY_VOLUME = "primary";

        /**
         * Keeps the text after the first colon of the URI path, or the whole path if there is
         * none. For example, "/tree/primary:DCIM/Camera" gives "DCIM/Camera" with the primary
         * label in front. The primary label is chosen only when the volume id before the first
         * colon is "primary".
         */
        public static String getDisplayPath(@NonNull final Context context, final Uri uri) {
            String path = uri.getPath();
            int colon = path.indexOf(':');
            String displayText = colon >= 0 ? path.substring(colon + 1, path.length()) : path;
            // Cut the possible colon so the text is similar to the expected text.
            if (colon >= 0 && path.substring(0, colon).endsWith("/" + PRIMARY_VOLUME)) {
                return ResourceUtil.getString(context, R.string.media_path_primary) + displayText;
            } else {
                // Any other volume id falls back to the sdcard label, and so does a path with no
                // colon. For example, "/tree/1A2B-3C4D:Music" gives the sdcard label followed by
                // "Music".
                return ResourceUtil.getString(context, R.string.media_path_sdcard) + displayText;
            }
        }
    }

    /**
     * Streams src into destUri in 4096-byte chunks. It returns true only after the input reaches
     * end of stream, and false on cancellation or on any exception, including a null stream,
     * cancelControl or listener. Both streams are closed in finally on every path.
     */
    public static boolean copyUriToUri(final Context context, final Uri destUri, Uri src,
                                       CancelControl cancelControl, ProgressListener progressListener) {
        InputStream is = null;
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(destUri);
            is = context.getContentResolver().openInputStream(src);
            byte[] bytes = new byte[4096];

            int length;
            while ((length = is.read(bytes)) != -1) {
                // Checked before each write, so the chunk just read is dropped and destUri keeps
                // only earlier chunks. The flag is volatile, so cancel() called from another
                // thread is seen here.
                if (cancelControl.cancelled) {
                    return false;
                }
                os.write(bytes, 0, length);
                // Each 4096-byte block is pushed out before its progress is reported.
                os.flush();
                // Receives this chunk's size, not a running total. A 10000-byte source reports
                // 4096, 4096, then 1808.
                progressListener.onProgress(length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.closeQuietly(os);
            IoUtils.closeQuietly(is);

        }
        return true;
    }

    /**
     * Same chunked loop, cancel check and per-chunk progress as copyUriToUri, but the source is a
     * local path. A missing or unreadable file throws on open and is returned as false.
     */
    public static boolean copyFileToUri(final Context context, final Uri destUri, final String filePath,
                                        CancelControl cancelControl, ProgressListener progressListener) {
        FileInputStream is = null;
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(destUri);
            is = new FileInputStream(new File(filePath));
            byte[] bytes = new byte[4096];
            int length;
            while ((length = is.read(bytes)) != -1) {
                if (cancelControl.cancelled) {
                    return false;
                }
                os.write(bytes, 0, length);
                os.flush();
                progressListener.onProgress(length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.closeQuietly(os);
            IoUtils.closeQuietly(is);

        }
        return true;
    }

    /**
     * 通过DocumentFile判断单个文件是否存在，出错时返回false
     */
    public static boolean singleFileExists(final Context context, final Uri uri) {
        // Any exception raised while building the document or querying the provider leaves ret
        // false, so false covers both "absent" and "could not be checked".
        boolean ret = false;
        try {
            DocumentFile document = DocumentFile.fromSingleUri(context.getApplicationContext(), uri);
            ret = document.exists();
        } catch (Exception e) {

        }
        return ret;
    }

    public static boolean treeUriExists(final Context context, final Uri uri) {
        // Tree counterpart of singleFileExists; any exception from building the tree document or
        // the provider query yields false.
        boolean ret = false;
        try {
            DocumentFile document = DocumentFile.fromTreeUri(context.getApplicationContext(), uri);
            ret = document.exists();
        } catch (Exception e) {

        }
        return ret;
    }

    public static boolean hasReadWritePermission(final Context context, final Uri uri) {
        // Looked up before the null check, and on a match this call also re-persists read and
        // write for the URI as a side effect.
        UriPermission persistedPermission = findPersistedPermission(context, uri);
        // True only when a persisted entry equals this exact URI and grants both read and write,
        // and the URI still resolves as an existing tree or single document.
        return uri != null//若在库中找到对应的uri//通过对应的permission确认判断权限
                && persistedPermission != null
                && persistedPermission.isWritePermission() && persistedPermission.isReadPermission()
                && (SafHelper.treeUriExists(context, uri) || SafHelper.singleFileExists(context, uri));
    }

    /**
     * Creates fileName with mimeType under treeUri and returns the new document's URI, or null
     * when the provider refuses. On success the read and write grant is persisted on treeUri, not
     * on the returned file URI.
     */
    public static Uri createFile2(@NonNull final Context context,
                                  @NonNull final Uri treeUri,
                                  @NonNull final String mimeType,
                                  @NonNull final String fileName
    ) {
        Logger.debug(TAG, "createFile-URI:" + treeUri.toString() + " fileName:" + fileName);
        DocumentFile documentFile = DocumentFile.fromTreeUri(context.getApplicationContext(), treeUri);
        // createFile returns null when the provider cannot create the document; that case returns
        // before any permission call.
        DocumentFile newFile = documentFile.createFile(mimeType, fileName);
        if (newFile == null) {

            Logger.warn(TAG, "file uri is null!");
            return null;
        } else {
            // The persist call below comes after the document already exists. Anything it throws
            // reaches the caller, and the file is left in place.
            Uri uri = newFile.getUri();
            //保存读写权限
            context.getContentResolver().takePersistableUriPermission(treeUri, Intent
                    .FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return uri;
        }
    }

    /**
     * 打开编辑界面进行创建文件并获取uri（注意这里的uri是一个文件）
     */
    public static void launchCreateDocument(Activity activity, Fragment fragment
            , final String mimeType, final String fileName
            //这里传递了监听器过来，对结果做出了处理
            , ActivityResultListener resultHander
    ) {
        // Stored in the shared static field before launching so the matching onActivityResult
        // reaches it. A second launch before that result arrives replaces this handler.
        activityResultListener = resultHander;
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType);
        // EXTRA_TITLE is the name suggested in the create dialog; the user can change it.
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        // The fragment wins when both hosts are given, so the result is routed to it. With both
        // null nothing is launched, and the handler stays stored until the next onActivityResult
        // call.
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CREATE_FILE);
        } else if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CREATE_FILE);
        }
    }

    //DocumentFile
    public static Uri createFolder(Context context, Uri treeUri, String folderName) {
        {
            // Mirrors createFile2 for a directory: a null from createDirectory means the provider
            // refused, and success persists read and write on treeUri.
            DocumentFile dir = DocumentFile.fromTreeUri(context.getApplicationContext(), treeUri);
            DocumentFile newDir = dir.createDirectory(folderName);
            if (newDir == null) {
                Logger.warn(TAG, "dir uri is null!");
                return null;
            }
            Uri resultUri = newDir.getUri();
            //保存读写权限
            context.getContentResolver().takePersistableUriPermission(treeUri, Intent
                    .FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return resultUri;
        }
    }

    public static boolean deleteSingleFile(Context context, Uri uri) {
        // Returns DocumentFile.delete's outcome unchanged; use this variant for URIs obtained from
        // single-document pickers.
        DocumentFile dir = DocumentFile.fromSingleUri(context.getApplicationContext(), uri);
        return dir.delete();
    }

    public static boolean deleteTreeDocument(Context context, Uri treeUri) {
        // Tree counterpart of deleteSingleFile, building the DocumentFile from a tree URI before
        // deleting.
        DocumentFile dir = DocumentFile.fromTreeUri(context.getApplicationContext(), treeUri);
        return dir.delete();
    }

    public static void logFileInfo(Context context, Uri uri) {
        Uri returnUri = uri;
        // The query, since it only applies to a single document, will only return
        // one row. There's no need to filter, sort, or select fields, since we want
        // all fields for one document.
        //通过URI查询命令
        Cursor cursor = context.getContentResolver().query(returnUri, null, null, null, null, null);

        // The finally closes the cursor even if a column read inside throws, and a null cursor
        // skips both logging and closing.
        try {
            //moveToFirst 方法将指针定位到第一行
            if (cursor != null && cursor.moveToFirst()) {

                // Note it's called "Display Name". This is
                // provider-specific, and might not necessarily be the file name.
                //通过索引拿到对应的名字
                String displayName = cursor.getString(
                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                Logger.debug(TAG, "Display Name: " + displayName);
                //这个索引文件大小
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                String size = null;
                //检查是否为空
                if (!cursor.isNull(sizeIndex)) {
                    // Technically the column stores an int, but cursor.getString()
                    // will do the conversion automatically.
                    size = cursor.getString(sizeIndex);
                } else {
                    size = "Unknown";
                }
                Logger.debug(TAG, "Size: " + size);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //获取bitmap
    //通过FileDescriptor通道打开文件进行读写，解码返回bitmap，关闭文件通道
    public static Bitmap loadBitmap(Context context, Uri uri) {
        // Returns null when the descriptor cannot be opened or anything throws while decoding.
        // BitmapFactory's own null for undecodable data is passed through as is.
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            // Closed here and again in finally, so the descriptor is released before returning on
            // success and on every failure path.
            parcelFileDescriptor.close();
            return image;
        } catch (Exception e) {
            Logger.debug(TAG, "Failed to load image." + e);
            return null;
        } finally {
            try {
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Logger.debug(TAG, "Error closing ParcelFile Descriptor" + e);
            }
        }
    }

    /**
     * 查找uri对应的持久化权限，找到时重新获取读写权限
     */
    public static UriPermission findPersistedPermission(final Context context, @Nullable Uri uri) {
        //获取所有具有持久化权限的uri列表
        List<UriPermission> permissionList = context.getContentResolver().getPersistedUriPermissions();
        //遍历所有uri列表
        for (UriPermission uriPermission : permissionList) {
            //判断该路径的uri是否存在，不存在则返回null//uri不是持久化权限对应的uri
            if (!uriPermission.getUri().equals(uri)) {
                // Equality is exact Uri.equals, so a document URI inside a granted tree does not
                // match the tree's entry.
                continue;
            } else {
                //如果存在则该轮权限是有效的，获取该uri的读写权限
                //赋予uri读写权限，并且是持久存在的
                context.getContentResolver().takePersistableUriPermission(
                        uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                );
                // The match is re-persisted for both read and write before the listed entry is
                // returned; the returned object reflects the state read before that call.
                return uriPermission;
            }
        }
        // Reached when no persisted entry equals uri, which includes every call with a null uri.
        return null;
    }

    //三种方式都能解析到目录选择界面时才认为可用
    public static boolean isTreePickerAvailable(final PackageManager packageManager) {
        // All three resolution routes must find an activity; any single one finding nothing makes
        // the result false.
        final Intent testIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        boolean availableWay1 = testIntent
                .resolveActivity(packageManager) != null;
        boolean availableWay2 = packageManager
                .resolveActivity(testIntent, PackageManager.MATCH_DEFAULT_ONLY) != null;
        boolean availableWay3 = packageManager
                .queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        return availableWay1 && availableWay2 && availableWay3;
    }

    public static void onActivityResult(final Context context, final int requestCode,
                                        final int resultCode, Intent data) {
        // Stays false for cancelled results, null data or other request codes, so those skip the
        // listener but still clear it below.
        boolean needListenerCallBack = false;
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                // Literal values of REQUEST_OPEN_FILE, REQUEST_OPEN_TREE and REQUEST_CREATE_FILE.
                case 201:
                case 202:
                case 203:
                    needListenerCallBack = true;
                    Uri uri = data.getData();
                    if (uri != null) {
                        // Single-pick results carry the URI in getData; the result intent's flags
                        // are masked to read and write before persisting.
                        SafHelper.persistUriPermissionFlags(context, uri, data.getFlags());
                        Logger.debug(TAG, "uri: " + uri);
                        Logger.debug(TAG, "uriPath: " + uri.getPath());
                    } else {
                        // Multi-select results from EXTRA_ALLOW_MULTIPLE arrive as ClipData with
                        // no getData URI, and each item is persisted with the same intent flags.
                        ClipData clipData = data.getClipData();
                        if (clipData != null) {
                            int count = data.getClipData().getItemCount();
                            for (int j = 0; j < count; j++) {
                                ClipData.Item item = data.getClipData().getItemAt(j);
                                uri = item.getUri();
                                persistUriPermissionFlags(context, uri, data.getFlags());
                                Logger.debug(TAG, "uri: " + uri);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        if (needListenerCallBack) {
            // Copied to a local so the call uses the same value that was just null-checked.
            ActivityResultListener tmp = activityResultListener;
            if (tmp != null) {
                tmp.onActivityResult(context, requestCode, resultCode, data);
            }
        }
        // Cleared after every call, matching or not, so each stored listener serves at most one
        // result.
        if (activityResultListener != null) {
            activityResultListener = null;
        }
    }

    //C: 打开uri的单个文件，并获取权限
    public static void openDocument(Activity activity, Fragment fragment) {
        // Registers no listener. The result still reaches onActivityResult as REQUEST_OPEN_FILE,
        // which calls whatever listener is stored at that moment.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // Any MIME type is accepted, while CATEGORY_OPENABLE limits choices to documents that can
        // be opened as streams.
        intent.setType("*/*");
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_OPEN_FILE);
        } else if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_OPEN_FILE);
        }
    }

    //C: 打开目录树选择
    public static boolean openTree(Activity activity, Fragment fragment, ActivityResultListener resultHander) {
        // Stored before launching like launchCreateDocument. If no tree picker exists it returns
        // false, and the handler stays stored until the next onActivityResult.
        activityResultListener = resultHander;
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_OPEN_TREE);
            } else if (activity != null) {
                activity.startActivityForResult(intent, REQUEST_OPEN_TREE);
            }

            // True also when both hosts are null and nothing was started.
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    //C: 指定了初始 uri 打开目录树选择
    //初始地址：EXTRA_INITIAL_URI
    @Deprecated
    public static boolean openTreeWithInitialUri(Activity activity, Fragment fragment, final String uriString) {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // EXTRA_INITIAL_URI is added only for a non-null string. This launcher stores no
            // listener, and its result arrives as REQUEST_OPEN_TREE.
            if (uriString != null) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(uriString));
            }
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_OPEN_TREE);
            } else if (activity != null) {
                activity.startActivityForResult(intent, REQUEST_OPEN_TREE);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    //C: 为图库单个图片进行选择（里面的仅仅是图片）
    public static void pickImage(Activity activity, Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Restricts the picker to images; the result arrives as REQUEST_OPEN_FILE like
        // openDocument.
        intent.setType("image/*");

        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_OPEN_FILE);
        } else if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_OPEN_FILE);
        }
    }

    //C: 文件多选
    public static void pickMultipleFiles(Activity activity, Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Several picks come back as ClipData, which the loop in onActivityResult walks item by
        // item.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("*/*");

        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_OPEN_FILE);
        } else if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_OPEN_FILE);
        }
    }

    //C: 图片多选
    public static void pickMultipleImages(Activity activity, Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Same multi-select path as pickMultipleFiles, limited to images.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");

        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_OPEN_FILE);
        } else if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_OPEN_FILE);
        }
    }

    //持久化
    public static void persistUriPermission(final Context context, Uri uri) {

        // Always asks for both read and write regardless of what the result carried;
        // persistUriPermissionFlags follows the result intent's own flags instead.
        context.getContentResolver().takePersistableUriPermission(uri, Intent
                .FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    //持久化
    public static void persistUriPermissionFlags(final Context context, Uri uri, int flags) {
        //takePersistableUriPermission方法参数第二个只支持读写模式
        // Check which flags are supported for persistence. But as we don't known where
        // the uri has come from, we cannot be sure if persisting is supported.
        // Assume the best and try to persist what makes sense.
        flags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Masking drops every other bit. For example, read, write and
        // FLAG_GRANT_PERSISTABLE_URI_PERMISSION become read and write, and read-only flags persist
        // read only.
        context.getContentResolver().takePersistableUriPermission(uri, flags);
    }

    public static void saveBitmap(final Context context, final Uri uri
            , final Bitmap bitmap, final Bitmap.CompressFormat format) {
        // Failures are only printed, not returned. flush runs only when compress reports success,
        // and the stream is closed in every case.
        OutputStream outputStream = null;
        try {
            //加载uri处理数据是写出
            outputStream = context.getContentResolver().openOutputStream(uri, "w");
            //将bitmap转为字节流形式
            if (bitmap.compress(format, 100, outputStream)) {
                outputStream.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Shared cancel flag polled by the copy loops. volatile makes cancel() from another thread
     * visible to the copying thread, and clearCancel lets one instance serve the next copy.
     */
    public static class CancelControl {
        public volatile boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }

        public void clearCancel() {
            cancelled = false;
        }
    }

    /**
     * onProgress receives each chunk's byte count from the copy loops, so a listener needing a
     * total must sum them itself.
     */
    public interface ProgressListener {
        void onProgress(long byteCount);

        void onTotal(long sum);
    }

    //写入和回调监听
    public static boolean timedCopyUri(final Context context, final Uri destUri, final Uri src
            , CancelControl taskCallback, ProgressListener progressListener) {
        // Measures wall-clock time around copyUriToUri and logs it whether or not the copy
        // succeeded; the result is returned unchanged.
        long startTime = System.currentTimeMillis();
        boolean success = copyUriToUri(context, destUri, src, taskCallback, progressListener);
        final long interval = System.currentTimeMillis() - startTime;
        Logger.info(TAG, "writeFileToUri复制耗时：" + interval + "ms");
        return success;
    }

    //写入和回调监听
    public static boolean timedCopyFile(final Context context, final Uri destUri, final String filePath
            , CancelControl taskCallback, ProgressListener progressListener) {
        // Same timing wrapper as timedCopyUri, around copyFileToUri.
        long startTime = System.currentTimeMillis();
        boolean success = copyFileToUri(context, destUri, filePath, taskCallback, progressListener);
        final long interval = System.currentTimeMillis() - startTime;
        Logger.info(TAG, "writeFileToUri复制耗时：" + interval + "ms");
        return success;
    }

    // C: 通过FileChannel复制文件
    public static void copyFileViaChannels(final Context context, final Uri destUri, String filePath) {
        // Copies the whole file in one transferFrom call, with no cancel check or progress. A
        // provider stream that is not a FileOutputStream makes the cast throw ClassCastException,
        // which the IOException handler does not catch.
        FileInputStream fis = null;
        FileChannel inChannel = null;
        FileOutputStream fos = null;
        FileChannel outChannel = null;
        try {
            fis = new FileInputStream(new File(filePath));
            fos = (FileOutputStream) context.getContentResolver().openOutputStream(destUri);
            inChannel = fis.getChannel();
            outChannel = fos.getChannel();
            // Transfers from position 0 for the input's size as measured at this call.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a stream also closes its channel, so the later channel close has no further
            // effect.
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(inChannel);
            IoUtils.closeQuietly(fos);
            IoUtils.closeQuietly(outChannel);

        }
    }

    /**
     * java.nio.file.Files exists only from API 26, so the lint check is silenced here and older
     * devices fail at runtime when this runs.
     */
    @SuppressLint("NewApi")
    public static void copyFileViaNio(final Context context, final Uri destUri, String filePath) {
        OutputStream outputStream = null;
        try {
            outputStream = context.getContentResolver().openOutputStream(destUri);
            // Files.copy does not close the output stream, which is why finally closes it.
            Files.copy(new File(filePath).toPath(), outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
