/*
 * Filters responses by identifier, then receives their raw byte content.
 */
package request.queue;

import androidx.annotation.NonNull;

public interface ResponseHandler<DT> {
    boolean accepts(@NonNull DT uuid);
    void onBytes(byte[] content);
}
