/*
 * For any upstream value, calls queryValue on the stored Stabilizer with the integer fixed at
 * construction and returns its result, ignoring the input.
 */
package device.connection;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

/**
 * 稳定器整数函数，以固定整数参数向稳定器查询。
 */
public final class StabilizerIntFunction implements Function {
    public final Stabilizer stabilizerRef;
    public final int intValue;

    public StabilizerIntFunction(Stabilizer stabilizerRef, int intValue) {
        this.stabilizerRef = stabilizerRef;
        this.intValue = intValue;
    }

    @Override
    public Object apply(Object version) {
        return this.stabilizerRef.queryValue(this.intValue);
    }
}
