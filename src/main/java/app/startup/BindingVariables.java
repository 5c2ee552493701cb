package app.startup;

/**
 * The data-binding variable ids under the name that this package's bindings import: the same ids
 * as {@link binding.BR}.
 */
public final class BindingVariables extends binding.BR {
    private BindingVariables() {
    }
}
