package com.dorratec.zyplay.app.sport.param;

import android.content.Context;

import java.util.List;

import app.callback2.ValueCallback2;

/**
 * One setting of the action camera that a sport mode offers (SpcMode.getParams): its title, its
 * kind (getType: 1 frame rate, 2 interval, 3 shutter, 6 exposure...), the names of its choices
 * for the current camera and mode, and the camera round trip: the choice's value is sent under
 * the setting's query code, and the camera's current value is read back as a choice name.
 */
public interface SpcParam {

    String getTitle(Context context);

    int getType();

    /** The names of the choices, in the order shown. */
    List<String> getItemNames();

    /** The choice whose value code is given; the first choice for an unknown code. */
    ParamSubItem getItemByValueCode(int valueCode);

    /** Sends the choice named {@code name} to the camera. */
    void setValue(Context context, String name);

    /** Reads the camera's current value and answers its choice name (the first one on an error). */
    void queryCurrentName(ValueCallback2<String> callback);

    /** The camera's code of this setting. */
    int getQueryCode2();

    /** True for an exposure (EV) setting. */
    boolean isEvParam();

    /** ParamPopup's name for setValue: sends the choice named {@code name} to the camera. */
    default void applyParam(Context context, String name) {
        setValue(context, name);
    }

    /** ParamPopup's name for getItemNames. */
    default List<String> getParamList() {
        return getItemNames();
    }

    /** ParamPopup's name for queryCurrentName. */
    default void fetchSelected(ValueCallback2<String> callback) {
        queryCurrentName(callback);
    }

    /** A hidden setting is read but not listed in the mode's parameter text (SpcModeParamText). */
    default boolean isHidden() {
        return false;
    }
}
