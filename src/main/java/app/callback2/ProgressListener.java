package app.callback2;

public interface ProgressListener extends ErrorListener {

    void onStart();

    /**
     * onStep reports a change amount, while onIndex reports a position.
     */
    void onStep(int delta);

    void onIndex(int index);

    void onValues(int[] values);

    void onFinish();

}
