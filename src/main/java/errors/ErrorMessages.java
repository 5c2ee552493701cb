/*
 * Prints the exception's stack trace, then returns a builder seeded with the message.
 */
package errors;

public final class ErrorMessages {

    public static StringBuilder printStackAndBuild(final Exception e, final String string) {
        e.printStackTrace();
        return new StringBuilder(string);
    }
}
