/*
 * Two-outcome completion callback. Neither method passes a result or an error.
 */
package app.image;

public interface ResourceCallback {

    void onSuccess();

    void onFailure();
}
