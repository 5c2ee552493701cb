package device.connection;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 类型转换函数，将传入的值作为{@link Observable}返回
 */
public final class ObservableCastFunction implements Function {
    /**
     * 将给定的输入值转换为{@link Observable}
     *
     * @param rawObservable 待转换的原始对象，期望是{@link Observable}
     * @return 转换后的{@link Observable}
     */
    @Override
    public Object apply(Object rawObservable) {
        // Input that is not an Observable throws ClassCastException here.
        return (Observable) rawObservable;
    }
}
