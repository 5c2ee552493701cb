package app.base;

import core.BasePreferences;

/** The named-preferences helpers under the name the live cover settings extend. */
public class PreferenceBase extends BasePreferences {

    public PreferenceBase() {
    }

    /** The same as the no-argument constructor. */
    public PreferenceBase(int i) {
    }
}
