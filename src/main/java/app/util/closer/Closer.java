/*
 * Declares a close method taking a Closeable and a boolean isClosed query.
 */
package app.util.closer;

import java.io.Closeable;

public interface Closer {

    void close(Closeable c);

    boolean isClosed();
}
