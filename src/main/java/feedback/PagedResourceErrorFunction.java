package feedback;

import androidx.arch.core.util.Function;

import com.dorratec.community.data.PagedResource;

/** Maps a resource to its error. */
public final class PagedResourceErrorFunction implements Function {
    /**
     * Non-PagedResource input throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public final Object apply(Object o) {
        return ((PagedResource) o).apiError;
    }
}
