/*
 * Wraps a non-null byte array as a Glide Resource. get hands back the same array reference, and
 * recycle does nothing, so the caller keeps ownership.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import util.ViewModelUtil;

/**
 * byte[].
 *
 */
public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    /**
     * @param bytes byte[]
     */
    public ByteArrayResource(byte[] bytes) {
        ViewModelUtil.checkNotNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    @NonNull
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        // The size is the array length in bytes, for example 1024 for a 1 KB array.
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
