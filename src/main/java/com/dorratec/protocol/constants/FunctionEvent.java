package com.dorratec.protocol.constants;

/** Functions that the app can trigger on the gimbal as if a key had been pressed. */
public enum FunctionEvent {
    BACK_CENTER(1);

    public final int value;

    FunctionEvent(int value) {
        this.value = value;
    }

    public static int to(FunctionEvent event) {
        return event.value;
    }
}
