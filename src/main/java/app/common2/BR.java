package app.common2;

/**
 * The data-binding variable ids under the name that this package's bindings import: the same ids
 * as {@link binding.BR}.
 */
public final class BR extends binding.BR {
    private BR() {
    }
}
