/*
 * Static onError hook for a CompletionListener and a Throwable; the body is empty.
 */
package app.callback2;

public final class ErrorHelper {

    public static void onError(CompletionListener self, Throwable e) {
    }

}
