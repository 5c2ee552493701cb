/*
 * Adapts a device read result for the battery widget: it casts the result to Integer and passes it
 * to showFormattedValue for the target view.
 */
package app.ui.widgets;

import app.callback2.ValueCallback2;

public final class FormattedValueCallback implements ValueCallback2 {

    public final BatteryStatusView target;

    public FormattedValueCallback(BatteryStatusView target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        // A value that is not an Integer would throw ClassCastException here.
        BatteryStatusView.showFormattedValue(this.target, (Integer) value);
    }

    @Override
    public void onError2(Throwable throwable) {
    }
}
