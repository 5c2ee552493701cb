/*
 * Immutable holder of a Status, optional data and an optional message, built through four
 * factories, of which only error sets a message. equals and hashCode use all three fields, which
 * lets setResultIfChanged skip values equal to the current one.
 */
package data.resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.community.data.resource.Status;

public class Resource<T>
{
    @Nullable
    public final T data;
    @Nullable
    public final String message;
    @NonNull
    public final Status status;
    
    public Resource(@NonNull final Status status, @Nullable final T data, @Nullable final String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }
    
    public static <T> Resource<T> cache(@Nullable final T t) {
        return new Resource<T>(Status.CACHE, t, null);
    }
    
    /**
     * The message comes first; FetchCallback passes the error code as text, so code 404 becomes
     * the message "404".
     */
    public static <T> Resource<T> error(final String s, @Nullable final T t) {
        return new Resource<T>(Status.ERROR, t, s);
    }
    
    public static <T> Resource<T> loading(@Nullable final T t) {
        return new Resource<T>(Status.LOADING, t, null);
    }
    
    public static <T> Resource<T> success(@Nullable final T t) {
        return new Resource<T>(Status.SUCCESS, t, null);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes means a subclass instance never equals a plain Resource.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final Resource resource = (Resource)o;
        if (this.status != resource.status) {
            return false;
        }
        final String message = this.message;
        if (message != null ? !message.equals(resource.message) : resource.message != null) {
            return false;
        }
        final T data = this.data;
        final T otherData = (T)resource.data;
        // Data uses its own equals; for Lists that compares element by element.
        if (data != null) {
            return data.equals(otherData);
        }
        return otherData == null;
    }
    
    @Override
    public int hashCode() {
        final int statusHash = this.status.hashCode();
        final String message = this.message;
        int dataHash = 0;
        int messageHash;
        if (message != null) {
            messageHash = message.hashCode();
        }
        else {
            messageHash = 0;
        }
        // With nulls counted as 0, the hash is (status*31 + message)*31 + data; a null message and
        // null data give status*961.
        final int n = (statusHash * 31 + messageHash) * 31;
        final T data = this.data;
        if (data != null) {
            dataHash = data.hashCode();
        }
        return n + dataHash;
    }
    
    @Override
    public String toString() {
        // A null message prints as 'null' inside the quotes.
        final StringBuilder sb = new StringBuilder();
        sb.append("Resource{status=");
        sb.append(this.status);
        sb.append(", message='");
        sb.append(this.message);
        sb.append('\'');
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return sb.toString();
    }
}
