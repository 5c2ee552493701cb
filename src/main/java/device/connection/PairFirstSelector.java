/*
 * A BiFunction that returns its Integer argument unchanged and discards the Boolean.
 */
package device.connection;

import io.reactivex.functions.BiFunction;

/**
 * 返回第一个参数，忽略第二个参数
 */
public final class PairFirstSelector implements BiFunction<Integer, Boolean, Integer> {
    @Override
    public Integer apply(Integer value, Boolean flag) throws Exception {
        return value;
    }
}
