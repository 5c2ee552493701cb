package dagger.internal;

/**
 * Null checks of this package; they hand on to the library's {@link Preconditions}.
 */
public final class o_2 {
    private o_2() {
    }

    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T c(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
