package camapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.device.net.StabilizerApi;
import com.dorratec.device.net.entities.FileList;

import java.util.ArrayList;
import java.util.List;

import devicefile.FileDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Wi-Fi camera's file list and file details (StabilizerApi), with plain callbacks.
 */
public final class CamFileListApi {

    public interface FileListCallback {
        /** The page to ask for next, once a page has come. */
        void onStart(int startPage);

        void onSuccess(List<FileList.ExFile> fileList);

        void onError(String errorMsg);

        /** The page asked for holds no file. */
        default void empty() {
        }
    }

    public interface FileDetailCallback {
        void onSuccess(@NonNull FileDetail result);

        void onFailure(@Nullable Throwable t);
    }

    /** The calls in flight; clear cancels them. */
    public static final List<Call<?>> calls = new ArrayList<>();

    /**
     * @param page  1 for the first page
     * @param count files per page
     * @param type  "all", "photo" or "video"
     */
    public static void getFileList(int page, int count, String type, FileListCallback callback) {
        int start = Math.max(page - 1, 0) * count;
        enqueueList(StabilizerApi.instance.listFile(start, count, type, ""), page + 1, callback);
    }

    /** The files from index start on, count at most, of every type. */
    public static void fetchFileList(int start, int count, FileListCallback callback) {
        enqueueList(StabilizerApi.instance.listFile(start, count, "all", ""), start + count, callback);
    }

    public static void enqueueList(Call<FileList> call, int next, FileListCallback callback) {
        track(call);
        call.enqueue(new Callback<FileList>() {
            @Override
            public void onResponse(Call<FileList> c, Response<FileList> response) {
                untrack(c);
                FileList body = response.body();
                if (!response.isSuccessful() || body == null) {
                    callback.onError("file list answer " + response.code());
                } else if (body.getList() == null || body.getList().isEmpty()) {
                    callback.empty();
                } else {
                    callback.onStart(next);
                    callback.onSuccess(body.getList());
                }
            }

            @Override
            public void onFailure(Call<FileList> c, Throwable t) {
                untrack(c);
                if (!c.isCanceled()) {
                    callback.onError(String.valueOf(t.getMessage()));
                }
            }
        });
    }

    /**
     * @param id the file's id on the camera
     */
    public static void fetchFileDetail(String id, FileDetailCallback callback) {
        Call<FileDetail> call = StabilizerApi.instance.getFileDetail(id);
        track(call);
        call.enqueue(new Callback<FileDetail>() {
            @Override
            public void onResponse(Call<FileDetail> c, Response<FileDetail> response) {
                untrack(c);
                FileDetail body = response.body();
                if (response.isSuccessful() && body != null) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailure(Call<FileDetail> c, Throwable t) {
                untrack(c);
                if (!c.isCanceled()) {
                    callback.onFailure(t);
                }
            }
        });
    }

    public static synchronized void track(Call<?> call) {
        calls.add(call);
    }

    public static synchronized void untrack(Call<?> call) {
        calls.remove(call);
    }

    /** Cancels every call in flight. */
    public static synchronized void clear() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
