/*
 * Dagger map key for provider methods: the long given as value becomes that entry's key in a
 * multibound map.
 */
package markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@dagger.MapKey
public @interface LongValueMarker {
    long value();
}
