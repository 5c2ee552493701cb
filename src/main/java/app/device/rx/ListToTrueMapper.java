/*
 * Maps each List item to Boolean.TRUE without reading its contents, keeping only the fact that a
 * list arrived.
 */
package app.device.rx;

import io.reactivex.functions.Function;

import java.util.List;

public final class ListToTrueMapper implements Function {
    public ListToTrueMapper() {
    }

    @Override
    public final Object apply(Object item) {
        List list = (List) item;
        return Boolean.TRUE;
    }

    public ListToTrueMapper(int i) {
    }
}
