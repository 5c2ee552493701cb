package binding;

/**
 * The data-binding variable ids under the name that this package's bindings import: the same ids
 * as {@link binding.BR}.
 */
public final class BindingIds extends binding.BR {
    private BindingIds() {
    }
}
