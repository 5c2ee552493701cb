package dagger.internal;

/**
 * Marks a scoped provider's value as not yet computed; {@link f_2} treats a value of this type like
 * its own empty marker.
 */
public final class n_2 {
}
