package feedback;

import androidx.arch.core.util.Function;

import com.dorratec.community.data.PagedResource;

/** Maps a resource to its data. */
public final class PagedResourceDataFunction implements Function {
    /**
     * Non-PagedResource input throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public final Object apply(Object o) {
        return ((PagedResource) o).data;
    }
}
