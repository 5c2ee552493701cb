/*
 * Documented, runtime-visible annotation whose single element holds an array of strings.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface StringValuesMarker {
    /**
     * Because the element is named value, usages may omit the name, e.g. ({"a", "b"}).
     */
    String[] value();
}
