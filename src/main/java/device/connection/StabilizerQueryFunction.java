/*
 * Ignores its input and returns the result of requestStatus on the stored Stabilizer, calling it
 * once per upstream item.
 */
package device.connection;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

/**
 * 稳定器查询函数，收到布尔值后向稳定器请求状态。
 */
public final class StabilizerQueryFunction implements Function {
    public final Stabilizer stabilizerRef;

    public StabilizerQueryFunction(Stabilizer stabilizerRef) {
        this.stabilizerRef = stabilizerRef;
    }

    @Override
    public Object apply(Object boolFlag) {
        return this.stabilizerRef.requestStatus();
    }
}
