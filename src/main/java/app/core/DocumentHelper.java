package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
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

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.IoUtils;
import com.dorratec.zyplay.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import app.util.Logger;

/*
Android SAF API 操作工具类
*/

public class DocumentHelper {

    public static final String TAG_SAF = "saf";

    /**
     * onActivityResult only acts on these three codes. They share one static listener slot, so
     * only one request can be pending at a time.
     */
    public static final int REQUEST_OPEN_FILE = 201;
    public static final int REQUEST_OPEN_TREE = 202;
    public static final int REQUEST_CREATE_FILE = 203;

    /**
     * Single static slot. It is set by openCreateDocument and openFolderTree and called at most
     * once. onActivityResult clears it for every result it receives, including cancellations and
     * unrelated request codes. A second request before the first result replaces the earlier
     * listener.
     */
    public static ResultListener resultListener;

    /**
     * 保存图片到URI
     *
     * @param context 上下文
     * @param uri     目标地址Uri
     * @param bitmap  图片
     * @param format  压缩格式
     */
    public static void saveBitmap(Context context, Uri uri, Bitmap bitmap, Bitmap.CompressFormat
            format) {
        // Failures are only printed, so the caller cannot tell whether the image was written.
        // Quality 100 is ignored by lossless formats such as PNG.
        OutputStream outputStream = null;
        try {
            outputStream = context.getContentResolver().openOutputStream(uri, "w");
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
     * 将指定uri指向的文件内容复制到目标 uri 中
     *
     * @param context     上下文
     * @param destUri     目标地址Uri
     * @param srcUri      源地址Uri
     * @param callback    任务控制回调
     * @param progressCall 进度
     * @return 如果成功返回 true
     */
    public static boolean copyStreamToUri(Context context, Uri destUri, Uri srcUri, CancelControl callback,
                                          ProgressListener progressCall) {
        // Returns false on cancellation or any exception and true otherwise, including for an
        // empty source. The destination is opened before the source, so it may already be open or
        // created when the source fails to open.
        boolean ret = true;
        OutputStream os = null;
        InputStream is = null;
        try {
            os = context.getContentResolver().openOutputStream(destUri);
            is = context.getContentResolver().openInputStream(srcUri);
            byte[] buffer = new byte[4096];
            int len;
            int offset = 0;
            // Cancellation is checked after each read and before its write, so a cancelled copy
            // leaves a partial destination. For example, a 10000-byte source read in full
            // 4096-byte chunks gives onBytesWritten 4096, 4096, 1808 and onProgress 4096, 8192,
            // 10000.
            while ((len = is.read(buffer)) != -1) {
                // callback and progressCall must be non-null once data is read. A null one throws
                // here, and the catch turns that into a false result.
                if (callback.cancelled) {
                    ret = false;
                    break;
                }
                os.write(buffer, 0, len);
                os.flush();
                offset += len;
                progressCall.onBytesWritten(len);
                progressCall.onProgress(offset);
            }
        } catch (Exception e) {
            ret = false;
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(os);
            IoUtils.closeQuietly(is);
        }
        return ret;
    }

    /**
     * 将 file 指向的文件内容复制到目标 uri 中
     *
     * @param context     上下文
     * @param destUri     目标地址Uri
     * @param srcFilePath 源文件路径
     * @param callback    任务控制回调
     * @param progressCall 进度
     * @return 如果成功返回 true
     */
    public static boolean copyFileToUri(Context context, Uri destUri, String srcFilePath, CancelControl callback,
                                        ProgressListener progressCall) {
        // Same contract as copyStreamToUri, except the source is a filesystem path. A missing or
        // unreadable file ends in the catch and returns false.
        boolean ret = true;
        OutputStream os = null;
        FileInputStream is = null;
        try {
            os = context.getContentResolver().openOutputStream(destUri);
            is = new FileInputStream(new File(srcFilePath));
            byte[] buffer = new byte[4096];
            int len;
            int writeOffset = 0;
            while ((len = is.read(buffer)) != -1) {
                // 响应取消
                if (callback.cancelled) {
                    ret = false;
                    break;
                }
                os.write(buffer, 0, len);
                os.flush();
                writeOffset += len;
                progressCall.onBytesWritten(len);
                progressCall.onProgress(writeOffset);
            }
        } catch (Exception e) {
            ret = false;
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(os);
            IoUtils.closeQuietly(is);
        }
        return ret;
    }

    /**
     * 用于检测文档是否存在
     *
     * @param context 上下文
     * @param uri     文档uri
     * @return 如果存在 true
     */
    public static boolean existsSingle(final Context context, final Uri uri) {
        // Any exception, such as a null or unsuitable URI, counts as not existing.
        boolean ret;
        try {
            final DocumentFile documentFile = DocumentFile.fromSingleUri(context.getApplicationContext(), uri);
            ret = documentFile.exists();
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }

    /**
     * Tree counterpart of existsSingle; any exception counts as not existing.
     */
    public static boolean existsTree(final Context context, final Uri folderUri) {
        boolean ret;
        try {
            final DocumentFile folderFile = DocumentFile.fromTreeUri(context.getApplicationContext(), folderUri);
            ret = folderFile.exists();
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }


    /**
     * 判断是否已经授权，有读写权限并且文件uri存在
     *
     * @param context 上下文
     * @param uri     文件uri
     * @return 已授权且存在时 true
     */
    public static boolean hasPersistedWrite(Context context, Uri uri) {
        // Looking up the grant also re-takes read and write persistence on a match. The URI must
        // equal the persisted one exactly, hold both read and write, and exist either as a tree or
        // as a single document.
        UriPermission persistedPermission = findPersistedPermission(context, uri);
        return uri != null &&
                persistedPermission != null &&
                persistedPermission.isWritePermission() &&
                persistedPermission.isReadPermission() &&
                (existsTree(context, uri)
                        || existsSingle(context, uri));
    }

    /**
     * 在文件夹下创建 mimeType 文件，在指定的路径下创建新的空文件，<br/>
     * 成功执行后将返回该文件的路径URI
     *
     * @param context     上下文
     * @param folderUri   文件夹路径URI
     * @param mimeType    MIME类型 如 "image/*"
     * @param displayName 显示名称
     * @return 新创建文件的路径
     */
    @Nullable
    public static Uri createFile2(@NonNull final Context context, @NonNull final Uri folderUri, @NonNull final String mimeType,
                                  @NonNull final String displayName) {
        // Creates the file with the provider, then re-persists read and write on the folder, not
        // on the new file. Returns null when the provider refuses to create it. Persisting throws
        // SecurityException when the folder has no persistable grant, and by then the file already
        // exists.
        Logger.debug(TAG_SAF, "createFile-URI:" + folderUri.toString() + " fileName:" +
                displayName);
        final Context appContext = context.getApplicationContext();
        DocumentFile file = DocumentFile.fromTreeUri(appContext, folderUri).createFile(mimeType, displayName);
        Uri targetUri;
        if (file == null) {
            Logger.warn(TAG_SAF, "file uri is null!");
            return null;
        } else {
            targetUri = file.getUri();
            persistReadWritePermission(context, folderUri);
        }
        return targetUri;
    }

    /**
     * The listener is stored before launching, and a fragment wins over the activity. With both
     * null nothing starts, and the listener stays set until the next onActivityResult. Unlike
     * openFolderTree, ActivityNotFoundException is not caught here.
     */
    public static void openCreateDocument(Activity activity, Fragment fragment,
                                          String mineType, String docName, ResultListener listener) {
        resultListener = listener;
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mineType);
        intent.putExtra(Intent.EXTRA_TITLE, docName);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CREATE_FILE);
        } else if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CREATE_FILE);
        }
    }

    /**
     * 创建新目录，成功执行后将返回该目录的路径URI
     *
     * @param context             上下文
     * @param parentDirUri        父目录URI路径
     * @param preferredDisplayName 显示名称
     * @return 新创建文件夹的路径
     */
    public static Uri createDirectory2(Context context, Uri parentDirUri, String preferredDisplayName) {
        // Like createFile2, this persists read and write on the parent tree rather than on the new
        // directory.
        final Context appContext = context.getApplicationContext();
        final DocumentFile dirFile = DocumentFile.fromTreeUri(appContext, parentDirUri).createDirectory
                (preferredDisplayName);
        if (dirFile == null) {
            Logger.warn(TAG_SAF, "dir uri is null!");
            return null;
        }
        final Uri targetUri = dirFile.getUri();
        persistReadWritePermission(context, parentDirUri);
        return targetUri;
    }

    /**
     * 在日志中显示文件信息
     *
     * @param context 上下文
     * @param uri     文件uri
     */
    public static void logFileInfo(Context context, Uri uri) {
        // Only the first row is logged. The size column is read as text and shown as "Unknown"
        // when the provider leaves it null.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // Display file name
                int nameIndex = cursor.getColumnIndex((OpenableColumns.DISPLAY_NAME));
                String displayName = cursor.getString(nameIndex);
                Logger.debug(TAG_SAF, "Display Name: " + displayName);
                // Display file size
                int sizeIndex = cursor.getColumnIndex((OpenableColumns.SIZE));
                String sizeText = cursor.isNull(sizeIndex) ?
                        "Unknown" : cursor.getString(sizeIndex);
                Logger.debug(TAG_SAF, "Size: " + sizeText);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * java.nio.file Path and Files exist only from API level 26, and the lint check is suppressed
     * here, so callers must guard the API level themselves. Errors are only printed.
     */
    @SuppressLint("NewApi")
    public static void copyFileToStream(Context context, Uri uri, String srcFilePath) {
        OutputStream outputStream = null;
        try {
            outputStream = context.getContentResolver().openOutputStream(uri);
            //java.nio拿到源文件的String路径path 获得Path文件路径对象
            File file = new java.io.File(srcFilePath);
            Path srcFilePathObj = file.toPath();
            Files.copy(srcFilePathObj, outputStream);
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


    /**
     * Requires the resolver to return a FileOutputStream, because the copy runs channel to
     * channel. The whole source size is requested, written from position 0 of the target. Errors
     * are only printed.
     */
    public static void copyFileViaChannel(Context context, Uri uri, String srcFilePath) {
        OutputStream outputStream = null;
        FileInputStream fis = null;
        FileChannel ic = null;
        FileChannel oc = null;
        try {
            java.io.File file = new java.io.File(srcFilePath);
            fis = new FileInputStream(file);
            //拿到uri的FileOutputStream进行写入  所以无需进行额外的fis.read()和fos.write()等一次次的拷贝
            outputStream = context.getContentResolver().openOutputStream(uri);
            FileOutputStream fos = (FileOutputStream) outputStream;
            ic = fis.getChannel();
            oc = fos.getChannel();
            //直接通过nio的transfer完成拷贝
            oc.transferFrom(ic, 0, ic.size());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(ic);
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(oc);
        }
    }


    /**
     * Returns null when the URI cannot be opened or the data does not decode. The image is decoded
     * at full size.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        Bitmap image = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            // 此处可针对不同类型的uri使用不同的打开模式
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
            parcelFileDescriptor.close();
        } catch (Exception e) {
            image = null;
            Logger.debug(TAG_SAF, "Failed to load image." + e);
        } finally {
            try {
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Logger.debug(TAG_SAF, "Error closing ParcelFile Descriptor" + e);
            }
        }
        return image;
    }

    /**
     * Matches by exact Uri equality, so a null folderUri never matches. On a match, read and write
     * persistence is taken again as a side effect, which can throw SecurityException.
     */
    public static UriPermission findPersistedPermission(Context context, @Nullable Uri folderUri) {
        final List<UriPermission> persistedList = context.getContentResolver
                ().getPersistedUriPermissions();
        for (UriPermission permission : persistedList) {
            // 比较返回的路径是否相同
            if (permission.getUri().equals(folderUri)) {
                // 再次持久性授予读/写权限
                persistReadWritePermission(context, folderUri);
                return permission;
            }
        }
        return null;
    }

    /**
     * 是否支持 {@link Intent#ACTION_OPEN_DOCUMENT_TREE} 操作
     */
    public static boolean canOpenDocumentTree(PackageManager packageManager) {
        // All three checks must agree: resolving through the intent, resolving with
        // MATCH_DEFAULT_ONLY, and at least one default-category handler.
        Intent treeIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        boolean hasDefault = treeIntent.resolveActivity(packageManager) != null;
        boolean hasDefaultFilter =
                packageManager.resolveActivity(treeIntent, PackageManager.MATCH_DEFAULT_ONLY) != null;
        boolean hasHandlers =
                packageManager.queryIntentActivities(treeIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        return hasDefault && hasDefaultFilter && hasHandlers;
    }

    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent
            data) {
        // Grants are persisted, and the listener called, only for RESULT_OK with data and one of
        // the three request codes.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_OPEN_FILE:
                case REQUEST_OPEN_TREE:
                case REQUEST_CREATE_FILE:
                    // A single result arrives in getData(). Multiple selections arrive in clip
                    // data, which is read only when getData() is null. Each URI keeps only the
                    // read and write bits the result actually granted.
                    Uri uri = data.getData();
                    if (uri != null) {
                        persistPermissionWithFlags(context, uri, data.getFlags());
                        Logger.debug(TAG_SAF, "uri: " + uri);
                        Logger.debug(TAG_SAF, "uriPath: " + uri.getPath());
                    } else {
                        if (data.getClipData() != null) {
                            final int count = data.getClipData().getItemCount();
                            for (int i = 0; i < count; i++) {
                                uri = data.getClipData().getItemAt(i).getUri();
                                persistPermissionWithFlags(context, uri, data.getFlags());
                                Logger.debug(TAG_SAF, "uri: " + uri);
                            }
                        }
                    }
                    if (resultListener != null) {
                        resultListener.onResult(context, requestCode, resultCode, data);
                    }
                    break;
                default:
                    break;
            }
        }
        // Cleared on every call, so a listener is called at most once, and a result for any other
        // request also discards it.
        if (resultListener != null) {
            resultListener = null;
        }
    }

    /**
     * 打开文件选择器，在 onActivityResult 中返回文件uri
     */
    public static void openFile(Activity activity, Fragment fragment) {
        // Open and pick launchers register no listener. onActivityResult still persists the grant,
        // but resultListener keeps whatever an earlier request left there.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // Filter to only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // To search for all documents available via installed storage providers,
        // it would be "*/*".
        intent.setType("*/*");

        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_OPEN_FILE);
        } else if (activity != null)

        {
            activity.startActivityForResult(intent, REQUEST_OPEN_FILE);
        }
    }

    /**
     * 打开文件夹树选择器，在 onActivityResult 中返回文件树目录uri
     *
     * @param activity @nullable
     * @param fragment @nullable
     * @param listener @nullable
     * @return 支持时 true
     */
    public static boolean openFolderTree(Activity activity, Fragment fragment,
                                         ResultListener listener) {
        // Set before launching, so it stays registered even when no handler is found. Returns true
        // also when both activity and fragment are null and nothing starts.
        resultListener = listener;
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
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

    /**
     * 打开文件夹树选择器，启动时选定到指定目录
     *
     * @param activity              @nullable
     * @param fragment              @nullable
     * @param targetFolderUriString 指定的目录 Uri 字符串表示形式
     * @return 支持时 true
     */
    @Deprecated
    public static boolean openFolderTreeAt(Activity activity, Fragment fragment, String
            targetFolderUriString) {
        // Does not touch resultListener. EXTRA_INITIAL_URI is honoured by the system picker only
        // from API level 26; a null string opens the default location.
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            if (targetFolderUriString != null) {
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(targetFolderUriString));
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

    /**
     * 打开图片选择器，在 onActivityResult 中返回文件uri
     */
    public static void pickImage(Activity activity, Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // Filter to only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // Filter to show only images, using the image MIME data type.
        intent.setType("image/*");

        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_OPEN_FILE);
        } else if (activity != null)

        {
            activity.startActivityForResult(intent, REQUEST_OPEN_FILE);
        }
    }

    /**
     * 打开文件选择器，在 onActivityResult 中返回文件uri
     */
    public static void pickMultipleFiles(Activity activity, Fragment fragment) {
        // With EXTRA_ALLOW_MULTIPLE the chosen URIs come back in clip data, which onActivityResult
        // walks.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // Filter to only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // Allow multiple files to be selected
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        intent.setType("*/*");

        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_OPEN_FILE);
        } else if (activity != null)

        {
            activity.startActivityForResult(intent, REQUEST_OPEN_FILE);
        }
    }

    /**
     * 启动选取图片界面，在 onActivityResult 中返回文件uri
     */
    public static void pickMultipleImages(Activity activity, Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // Filter to only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // Allow multiple files to be selected
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // Filter to show only images, using the image MIME data type.
        intent.setType("image/*");

        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_OPEN_FILE);
        } else if (activity != null)

        {
            activity.startActivityForResult(intent, REQUEST_OPEN_FILE);
        }
    }

    /**
     * 将 srcUri 指向的文件内容写入到 destUri 指向的目标文件中，并记录耗时
     *
     * @param context   上下文
     * @param destUri   目标地址Uri
     * @param srcUri    源地址Uri
     * @param listener  任务控制回调
     * @param callback 进度
     * @return 如果成功返回 true
     */
    public static boolean writeStreamTimed(Context context, Uri destUri, Uri srcUri, CancelControl listener,
                                           ProgressListener callback) {
        // Wall-clock time, logged whether or not the copy succeeded.
        long st = System.currentTimeMillis();
        boolean isRight = copyStreamToUri(context, destUri, srcUri, listener, callback);
        Logger.info(TAG_SAF, "writeFileToUri复制耗时：" + (System.currentTimeMillis() - st) + "ms");
        return isRight;
    }

    /**
     * 将 file 指向的文件内容写入到 uri 指向的目标文件中，并记录耗时
     *
     * @param context   上下文
     * @param uri       目标地址Uri
     * @param file      源文件
     * @param listener  任务控制回调
     * @param callback 进度
     * @return 如果成功返回 true
     */
    public static boolean writeFileTimed(Context context, Uri uri, String file, CancelControl listener,
                                         ProgressListener callback) {
        long st = System.currentTimeMillis();
        boolean isRight = copyFileToUri(context, uri, file, listener, callback);
        Logger.info(TAG_SAF, "writeFileToUri复制耗时：" + (System.currentTimeMillis() - st) + "ms");
        return isRight;
    }

    /**
     * 用于删除指定文件
     *
     * @param context 上下文
     * @param uri     文件Uri
     * @return 删除成功返回 true
     */
    public static boolean deleteSingle(Context context, Uri uri) {
        final DocumentFile documentFile = DocumentFile.fromSingleUri(context.getApplicationContext(), uri);
        return documentFile.delete();
    }

    /**
     * 用于删除指定文件夹
     *
     * @param context 上下文
     * @param uri     文件夹Uri
     */
    public static boolean deleteTree(Context context, Uri uri) {
        // fromTreeUri points at the tree's root document, so this deletes the selected folder
        // itself.
        final DocumentFile documentFile = DocumentFile.fromTreeUri(context.getApplicationContext(), uri);
        return documentFile.delete();
    }

    /**
     * 去获取这个 Uri 的永久读写权限
     *
     * @param context 上下文
     * @param treeUri 目录Uri
     */
    public static void persistReadWritePermission(Context context, Uri treeUri) {
        final ContentResolver resolver = context.getContentResolver();
        // Asks for both read and write, and throws SecurityException when the URI was not granted
        // both as persistable.
        resolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static void persistPermissionWithFlags(Context context, Uri uri, int flag) {
        final ContentResolver resolver = context.getContentResolver();
        // Keeps only the read and write bits, the only ones takePersistableUriPermission accepts.
        // For example, result flags 0x43 (read, write and persistable) become 0x3.
        int takeFlags = flag & (Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        resolver.takePersistableUriPermission(uri, takeFlags);
    }


    /**
     * 取消操作，帮助类
     */
    public static class CancelControl {
        /**
         * The copy loops read this once per chunk. resume() lets the same instance drive another
         * copy.
         */
        public volatile boolean cancelled = false;

        public void cancel() {
            cancelled = true;
        }

        /**
         * 重新激活
         */
        public void resume() {
            cancelled = false;
        }
    }

    /**
     * 进度回调
     */
    public interface ProgressListener{

        /**
         * 进度变动
         *
         * @param offset 偏移量
         */
        void onProgress(long offset);

        /**
         * 字节写入
         *
         * @param writeImacter 本次写入的字节数
         */
        void onBytesWritten(long writeImacter);
    }

    /**
     * 操作结果回调
     */
    public interface ResultListener{
        /**
         * Called from onActivityResult only for RESULT_OK with data and one of the three request
         * codes.
         */
        void onResult(Context context, int requestCode, int resultCode, Intent data);
    }


    /**
     * 媒体路径转换
     */
    public static class MediaPaths {

        public static final String EXTERNAL_STORAGE_URI = "content://com.android.externalstorage.documents";
        public static final String PRIMARY_VOLUME = "primary";

        /**
         * 根据 Uri 的路径拼接出可读的媒体路径
         *
         * @param uri     The System URI
         * @param context  Context checked from resources
         * @return The converted path
         */
        public static String getPathFromUri(@NonNull final Context context,final Uri uri) {
            // For a tree path such as "/tree/primary:DCIM/Camera", the text after the first ':' is
            // kept, giving "DCIM/Camera" after the prefix. Without a ':' the index becomes 0 and
            // the whole path is kept. Only a path whose volume id before the first ':' is
            // "primary" is treated as the primary volume.
            String path = uri.getPath();
            int index = path.indexOf(':')+1;
            if(index > 0 && path.substring(0, index - 1).endsWith("/" + PRIMARY_VOLUME)){
                return ResourceUtils.getString(context, R.string.media_path_primary) + path.substring(index, path.length());
            }
            return ResourceUtils.getString(context, R.string.media_path_sdcard) + path.substring(index, path.length());
        }
    }
}
