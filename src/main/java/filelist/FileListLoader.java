/*
 * Pages through the device's file listing via StabilizerApi, filters each page by the requested
 * type, and reports through a FileListCallback. It also fetches a single file's detail and
 * extracts lowercased extensions. requestFiles stores its call in the static listCall so
 * cancelListRequest can cancel it, and re-requests itself when a full page filters down to
 * nothing. Under applyTypeFilter, "all" keeps entries typed photo or video, "file" keeps names
 * ending in cube, 3dl or m3d, photo and video pass through, and any other type yields an empty
 * list.
 */
package filelist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.dorratec.device.net.StabilizerApi;
import com.dorratec.device.net.entities.FileList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import album.AlbumFile;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileListLoader {
    /**
     * Checked only at compile time, so runtime strings are not validated; TYPE_CUBE, TYPE_3DL and
     * TYPE_M3D are not part of this set.
     */
    @StringDef({TYPE_ALL, TYPE_PHOTO, TYPE_VIDEO, TYPE_FILE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyAnnotation {
    }

    public static final String TYPE_ALL = "all";
    public static final String TYPE_PHOTO = "photo";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_FILE = "file";
    /**
     * Extensions matched by filterCubeFiles; TYPE_CUBE is also sent as the extra query parameter
     * for TYPE_FILE requests.
     */
    public static final String TYPE_CUBE = "cube";
    public static final String TYPE_3DL = "3dl";
    public static final String TYPE_M3D = "m3d";

    /**
     * onCount reports start plus the raw page size before filtering, and may fire twice for one
     * response when a page is skipped.
     */
    public interface FileListCallback {
        void onEmpty();

        void onCount(int count);

        void onMessage(String message);

        void onFiles(List<FileList.ExFile> files);
    }

    /**
     * Holds only the most recent list call, overwritten by every requestFiles including recursive
     * ones, so a cancel reaches the page currently loading in a chain.
     */
    public static Call<FileList> listCall;

    public static void cancelListRequest() {
        if (listCall != null) {
            listCall.cancel();
        }
    }

    /**
     * For start 0, count 20, type "file": a 20-entry page with no LUT names gives onCount(20)
     * twice and a request at start 20; a 12-entry page with none gives onEmpty.
     */
    public static void requestFiles(int start, int count, @SourceOnlyAnnotation String type, FileListCallback callback) {
        // The extra parameter stays empty for every type except TYPE_FILE, which sends "cube".
        String param_type = "";
        if (type.equals(TYPE_FILE)) {
            param_type = TYPE_CUBE;
        }
        listCall = StabilizerApi.INSTANCE.listFile(start, count, type, param_type);
        listCall.enqueue(new Callback<FileList>() {
            @Override
            public void onFailure(@NonNull Call<FileList> call, Throwable t) {
                // Cleared only if no newer request has replaced it, so a later call stays
                // cancellable.
                if (listCall == call) {
                    listCall = null;
                }
                // A cancel from cancelListRequest arrives here as a failure and is reported
                // silently.
                if (!call.isCanceled()) {
                    callback.onMessage(t.toString());
                }
            }

            @Override
            public void onResponse(@NonNull Call<FileList> call, @NonNull Response<FileList> response) {
                listCall = null;
                FileList body = response.body();
                // body 为 null 视为请求异常
                if (body == null) {
                    callback.onMessage("");
                    return;
                }
                if (body.errcode != 0) {
                    // The message comes from the HTTP response status, not from the body's error
                    // fields.
                    callback.onMessage(response.message());
                    return;
                }
                List<FileList.ExFile> list = response.body().getList();
                if (list == null || list.size() == 0) {
                    callback.onEmpty();
                } else {
                    callback.onCount(start + list.size());
                    List<FileList.ExFile> extra = applyTypeFilter(type, list);
                    // Only a full page suggests more entries may follow; a short page means the
                    // listing ended.
                    if (extra.size() == 0 && list.size() == count) {
                        // 本页过滤后没有符合格式的文件，但可能还有下一页，继续拉取
                        callback.onCount(start + count);
                        requestFiles(start + count, count, type, callback);
                    } else if (extra.size() == 0) {
                        // 已经拉到列表尾部了
                        callback.onEmpty();
                    } else {
                        // 返回过滤后的文件
                        callback.onFiles(extra);
                    }
                }
            }
        });
    }

    /**
     * type must be non-null, since a switch on a null String throws NullPointerException; photo
     * and video return the same list instance unchanged.
     */
    public static List<FileList.ExFile> applyTypeFilter(@SourceOnlyAnnotation String type, List<FileList.ExFile> list) {
        List<FileList.ExFile> emptyList = new ArrayList<>();
        switch (type) {
            case TYPE_ALL:
                list = filterMediaFiles(list);
                break;
            case TYPE_VIDEO:
            case TYPE_PHOTO:
                break;
            case TYPE_FILE:
                list = filterCubeFiles(list);
                break;
            default:
                list = emptyList;
                break;
        }
        return list;
    }

    /**
     * A null callback is allowed; the request is still sent and its result dropped.
     */
    public static void requestFileDetail(@NonNull String objectId, @Nullable FileDetailCallback callback) {
        StabilizerApi.INSTANCE.getFileDetail(objectId).enqueue(new Callback<AlbumFile>() {
            @Override
            public void onFailure(Call<AlbumFile> call, Throwable t) {
                if (callback != null) {
                    callback.onError(t);
                }
            }

            @Override
            public void onResponse(Call<AlbumFile> call, Response<AlbumFile> response) {
                // Success needs an HTTP success, a non-null body and errcode 0; any other response
                // calls onError with null, while a transport failure passes its Throwable.
                if (response.isSuccessful() && response.body() != null && response.body().errcode == 0) {
                    if (callback != null) {
                        callback.onSuccess(response.body());
                    }
                } else {
                    if (callback != null) {
                        callback.onError(null);
                    }
                }

            }
        });
    }

    /**
     * "LUT.Cube" gives "cube", "a." gives an empty string, and ".hidden" or "name" give null
     * because the dot must come after the first character; lowercasing uses the default locale.
     */
    public static String getFileExtension(String filename) {
        if (filename != null) {
            int lastIndex = filename.lastIndexOf(".");
            if (lastIndex > 0) {
                return filename.substring(lastIndex + 1).toLowerCase();
            }
        }
        return null;
    }

    public static void requestFileTypeList(int start, int count, FileListCallback callback) {
        requestFiles(start, count, TYPE_FILE, callback);
    }

    public interface FileDetailCallback {
        void onSuccess(@NonNull AlbumFile file);

        void onError(@Nullable Throwable cause);
    }

    /**
     * Matching is case-insensitive through getFileExtension; a name with no usable extension
     * yields null and never matches. Null or empty input returns a new empty list.
     */
    public static List<FileList.ExFile> filterCubeFiles(List<FileList.ExFile> list) {
        List<FileList.ExFile> cubeFiles = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return cubeFiles;
        }
        for (FileList.ExFile file : list) {
            String extension = getFileExtension(file.getName());
            if (!TYPE_CUBE.equals(extension) && !TYPE_3DL.equals(extension) && !TYPE_M3D.equals(extension)) {
                continue;
            }
            cubeFiles.add(file);
        }
        return cubeFiles;
    }

    /**
     * Matches on each entry's type field rather than its name, so getType must be non-null for
     * every entry.
     */
    public static List<FileList.ExFile> filterMediaFiles(List<FileList.ExFile> list) {
        List<FileList.ExFile> videoFiles = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return videoFiles;
        }
        for (FileList.ExFile file : list) {
            if (file.getType().equals(TYPE_PHOTO) || file.getType().equals(TYPE_VIDEO)) {
                videoFiles.add(file);
            }
        }
        return videoFiles;
    }
}
