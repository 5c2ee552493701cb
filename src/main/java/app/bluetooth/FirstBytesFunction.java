package app.bluetooth;

import io.reactivex.functions.BiFunction;

// Keeps the first value and ignores the second one.
public final class FirstBytesFunction implements BiFunction<byte[], byte[], byte[]> {
    @Override
    public byte[] apply(byte[] oldValue, byte[] newValue) {
        return oldValue;
    }
}
