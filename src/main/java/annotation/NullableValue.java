package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation; it changes nothing at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface NullableValue {
}
