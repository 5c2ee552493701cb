/*
 * PhotoAdapter implementation whose onAction does nothing when called.
 */
package listener;

public class NoOpListener implements PhotoAdapter {

    @Override
    public void onAction() {
        // do nothing
    }

}
