/*
 * Single-method callback invoked through onStep, with no arguments and no result.
 */
package camera.timelapse;

public interface StepCallback {
    void onStep();
}
