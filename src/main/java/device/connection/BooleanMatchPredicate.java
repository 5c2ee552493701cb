/*
 * An RxJava predicate that keeps a Stabilizer only when deviceManager.matchesFlag accepts it
 * together with the flag fixed at construction.
 */
package device.connection;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Predicate;

/**
 * BooleanMatchPredicate类实现了Predicate接口，在Rx链中按设备管理器的判断过滤稳定器
 */
public final class BooleanMatchPredicate implements Predicate {
    /**
     * 设备管理器实例，用于执行判断
     */
    public final DeviceManager deviceManager;
    /**
     * 传给判断的标志位
     */
    public final boolean enabled;

    /**
     * 构造函数，初始化设备管理器和标志位
     *
     * @param deviceManager 要操作的设备管理器实例
     * @param enabled       传给判断的标志位
     */
    public BooleanMatchPredicate(DeviceManager deviceManager, boolean enabled) {
        this.deviceManager = deviceManager;
        this.enabled = enabled;
    }

    /**
     * 重写test方法，用于Rx链中的条件判断
     *
     * @param device 要检查的设备
     * @return 如果设备符合条件则返回true，否则返回false
     */
    @Override
    public boolean test(Object device) {
        // The cast fails with ClassCastException for any item that is not a Stabilizer; the result
        // comes entirely from matchesFlag.
        return this.deviceManager.matchesFlag((Stabilizer) device, this.enabled);
    }
}
