/*
 * Immutable holder pairing a load Status with optional data and a message. It is built through
 * four factories, and only error sets a message.
 */
package app.resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.community.data.resource.Status;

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

    /**
     * Equality covers status, message and data, so cache(list) and loading(list) differ and both
     * reach observers through setResultValue. Status is compared by reference.
     */
    @SuppressWarnings("SimplifiableIfStatement") @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null) {
            return false;
        }
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    /**
     * Combines the same three fields as equals, counting null as 0, so equal resources hash alike.
     */
    @Override public int hashCode() {
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    public static <T> Resource<T> cache(@Nullable T data) {
        return new Resource<>(Status.CACHE, data, null);
    }

    /**
     * The message comes first here, unlike the constructor's data-first order;
     * NetworkBoundResource passes the error code as text, for example "404".
     */
    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    @Override public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
