/*
 * Maps any server response to true in sendEvents without looking at the response content.
 */
package reporting;

import com.dorratec.net.BaseEntity;

import io.reactivex.functions.Function;

public final class ToTrueFunction implements io.reactivex.functions.Function<BaseEntity, Boolean> {
    public ToTrueFunction() {
    }

    @Override
    public final Boolean apply(BaseEntity it) {
        return Boolean.TRUE;
    }
}
