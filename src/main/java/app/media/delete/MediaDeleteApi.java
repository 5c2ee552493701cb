package app.media.delete;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dorratec.mediaprovider.data.MediaBean;

import java.util.List;

/**
 * Single-item methods return the provider's row count or a negative code. Batch methods return how
 * many items removed exactly one row, or -2 for empty input. A failing item adds nothing to the
 * batch count and does not stop the batch, so input where every item fails returns 0 rather than
 * an error code.
 */
public interface MediaDeleteApi extends MediaOperation {

    /**
     * 根据 URI 删除指定的图像、视频或文件.
     *
     * @param uri 从 {@link android.provider.MediaStore} 查询出的 URI. 可以直接使用 {@link android.content.ContentUris} 构造.
     *            例如 {@link android.content.ContentUris#withAppendedId(Uri, long)}.
     * @return 返回删除的行数，或以下值中的一个：
     * <p>
     * [-3] [Context]{@link android.content.Context} 为空，请检查参数
     * [-4] 抛出 [SecurityException]{@link SecurityException}；在 Android Q 及以上，
     * 若为 [RecoverableSecurityException]{@link android.app.RecoverableSecurityException}，
     * 会通过回调传出 IntentSender，通常需要用户确认后重试
     */
    int deleteByUri(@NonNull Uri uri);

    /**
     * 根据 [Bean]{@link MediaBean} 删除指定的图像、视频或文件.
     *
     * @return 同上
     */
    <T extends MediaBean> int deleteMedia(@NonNull T bean);

    /**
     * 根据 URI 删除指定的图像、视频或文件.
     *
     * @return 成功删除的数量；数组为空时返回 [-2]
     */
    int deleteUris(@NonNull Uri[] arr, @Nullable IntentSenderCallback callback);

    /**
     * 根据 [Bean]{@link MediaBean} 删除指定的图像、视频或文件.
     *
     * @return 同上
     */
    <T extends MediaBean> int deleteMediaWithCallback(@NonNull T bean,
                                                      @Nullable IntentSenderCallback callback);

    /**
     * 根据 URI 删除指定的图像、视频或文件.
     *
     * @return 同上
     */
    int deleteUriWithCallback(@NonNull Uri uri, @Nullable IntentSenderCallback callback);

    /**
     * 根据 ID 删除指定的图像、视频或文件.
     *
     * @param id 媒体文件 [ID][MediaStore.MediaColumns#_ID]
     *
     * @return 同上
     */
    @Deprecated
    int deleteById(int id);

    /**
     * Marked for API 30 and above; do not call it on older devices.
     */
    @RequiresApi(api = 30)
    int countPendingDeletes();

    /**
     * 根据列表删除指定的图像、视频或文件
     *
     * @param beanList [Bean]{@link MediaBean} 列表
     *
     * @return 成功删除的数量；列表为空时返回 [-2]
     */
    <T extends MediaBean> int deleteMediaList(@NonNull List<T> beanList);

    /**
     * 根据列表删除指定的图像、视频或文件
     *
     * @return 成功删除的数量；列表为空时返回 [-2]
     */
    <T extends MediaBean> int deleteMediaListWithCallback(@NonNull List<T> beanList,
                                                          @Nullable IntentSenderCallback callback);

    /**
     * 根据 ID 数组删除指定的图像、视频或文件
     *
     * @param ids ID 数组
     *
     * @return 成功删除的数量；数组为空时返回 [-2]
     */
    @Deprecated
    int deleteIds(@NonNull int[] ids);

    /**
     * 根据 URI 数组删除指定的图像、视频或文件
     *
     * @param arr URI 数组
     *
     * @return 成功删除的数量；数组为空时返回 [-2]
     */
    int deleteUriArray(@NonNull Uri[] arr);
}
