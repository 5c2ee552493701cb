/*
 * Member-less marker for methods, kept at run time so reflection can detect it; unlike its
 * neighbours it is not a Dagger map key.
 */
package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
public @interface MarkerAnnotation {
}
