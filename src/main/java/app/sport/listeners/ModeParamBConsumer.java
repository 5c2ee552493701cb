/*
 * Same shape as ModeParamAConsumer, but it routes each Integer to SpcModeParamText.showRawValue
 * instead of showValue; errors are ignored.
 */
package app.sport.listeners;

import app.callback2.ValueCallback2;

import com.dorratec.zyplay.app.sport.widget.SpcModeParamText;

public final class ModeParamBConsumer implements ValueCallback2 {
    public final SpcModeParamText widget;

    public ModeParamBConsumer(SpcModeParamText widget) {
        this.widget = widget;
    }

    @Override
    public final void call(Object t) {
        SpcModeParamText.showRawValue(widget, (Integer) t);
    }

    @Override
    public void onError2(Throwable error) {

    }
}
