package device.connection;

import io.reactivex.functions.Action;

/**
 * 完成回调的空操作
 * 用于 subscribe 的 onComplete 回调
 */
public final class NoOpAction implements Action {
    /**
     * Completion has no effect; any cleanup must happen elsewhere in the chain.
     */
    @Override
    public void run() throws Exception {
        // 不执行任何操作
    }
}
