/*
 * Gives Stream.toArray a String array of the requested size, so its result can be cast to
 * String[].
 */
package logupload;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    public StringArrayFactory() {}

    public StringArrayFactory(int unused) {}

    @Override
    public final Object apply(int size) {
        return LogFileUtils.newStringArray(size);
    }
}
