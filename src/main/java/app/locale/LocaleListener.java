/*
 * Callback contract through which an implementer receives the locale to apply.
 */
package app.locale;

import java.util.Locale;

public interface LocaleListener {
    void applyLocale(Locale locale);
}
