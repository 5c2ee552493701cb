/*
 * ValueCallback2 that shows each Integer it receives on an SpcModeParamText through showValue;
 * errors are ignored, so the last shown value stays.
 */
package app.sport.listeners;

import app.callback2.ValueCallback2;

import com.dorratec.zyplay.app.sport.widget.SpcModeParamText;

public final class ModeParamAConsumer implements ValueCallback2 {
    public final SpcModeParamText widget;

    public ModeParamAConsumer(SpcModeParamText widget) {
        this.widget = widget;
    }

    @Override
    public final void call(Object t) {
        SpcModeParamText.showValue(widget, (Integer) t);
    }

    @Override
    public void onError2(Throwable e) {

    }
}
