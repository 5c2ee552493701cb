package callback;

import androidx.annotation.Nullable;

/**
 * 错误回调。
 */
public interface ErrorCallback {

  /**
   * 出现异常。
   *
   * @param info 提示文本
   * @param e    异常
   */
  void onError(@Nullable String info, @Nullable Exception e);
}
