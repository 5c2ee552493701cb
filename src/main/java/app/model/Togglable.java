/*
 * Contract for an enabled flag, plus a nested Label holding one immutable string.
 */
package app.model;

import annotation.Keep2;

public interface Togglable {
    void setEnabled(boolean enabled);

    boolean isEnabled();
    final class Label {
        @Keep2
        public final String value;
        /**
         * Stores the given string as is, with no checks.
         */
        public Label(@Keep2 String value) {
            this.value = value;
        }

        @Keep2
        public final String getValue() {
            return value;
        }
    }
}
