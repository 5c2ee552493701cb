/*
 * Turns each BooleanSettingMessage into Boolean.TRUE, so the stream only signals that a message
 * arrived and never carries its content.
 */
package app.device.rx;

import app.device.message.BooleanSettingMessage;

import io.reactivex.functions.Function;

public final class BooleanSettingAcceptor implements Function {
    public BooleanSettingAcceptor() {
    }

    /**
     * The int argument is ignored.
     */
    public BooleanSettingAcceptor(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        BooleanSettingMessage booleanSettingMessage = (BooleanSettingMessage) obj;
        return Boolean.valueOf(true);
    }
}
