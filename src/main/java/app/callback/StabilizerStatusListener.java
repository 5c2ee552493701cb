/*
 * Callback contract for stabilizer connection, update and low-battery status, with inherited
 * errors.
 */
package app.callback;

public interface StabilizerStatusListener extends ErrorListener {

    void onConnected();

    void onDisconnected();

    void onUpdated();

    /**
     * 电量低时的提示
     */
    void onBatteryLow();
}
