package app.callback;

/**
 * Failures are reported through onError4, inherited from ErrorListener.
 */
public interface ParameterListener extends ErrorListener {

    void onStarted();

    /**
     * @param index the index of current param that to update
     */
    void onIndexChanged(int index);

    /**
     * called when received values from stabilizer.
     */
    void onValuesUpdated(int[] values);

    void onModeChanged(int mode);

    void onDone();
}
