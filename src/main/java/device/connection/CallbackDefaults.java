package device.connection;

/**
 * 回调默认实现工具
 * 提供StabilizerCallback接口的默认实现
 */
public final class CallbackDefaults {

    /**
     * 获取默认角度值
     *
     * @param callback 回调接口
     * @return 默认角度值 (1.0f)
     */
    public static float defaultAngle(StabilizerController.StabilizerCallback callback) {
        // The callback is ignored; returns 1.0f, matching the default of
        // StabilizerCallback.getAngle.
        return 1.0f;
    }

    /**
     * 忽略错误回调
     *
     * @param callback 回调接口
     * @param throwable 错误对象
     */
    public static void ignoreError(StabilizerController.StabilizerCallback callback, Throwable throwable) {
        // 默认不处理错误
    }
}
