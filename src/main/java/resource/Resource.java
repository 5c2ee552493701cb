/*
 * Immutable result wrapper pairing a status with optional data and message, built through one
 * factory per status.
 */
package resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.editor.data.Resource.Status;

public class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String message;


    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equal only for the same runtime class with the same status, message and data; two null
        // messages or two null data values count as matching.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) {
            return false ;
        }
        Resource<?> other = (Resource<?>) obj;
        if (status != other.status) {
            return false;
        }
        if (message != null ? !message.equals(other.message) : other.message != null) {
            return false;
        }
        return data != null ? data.equals(other.data) : other.data == null;
    }

    @Override
    public int hashCode() {
        // Combines the status, message and data hashes with factor 31, counting null as 0, so
        // equal resources give equal hashes.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    public static <T> Resource<T> forCache(@Nullable T data) {
        return new Resource<T>(Status.CACHE,data,null) ;
    }

    /**
     * The argument order is message first, then data.
     */
    public static <T> Resource<T> forError(String msg,@Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> forLoading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> forSuccess(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
