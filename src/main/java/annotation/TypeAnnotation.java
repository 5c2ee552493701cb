/*
 * Dagger map key for methods: the Class given in value() becomes the key of the map entry that
 * method contributes.
 */
package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Documented
@MapKey
public @interface TypeAnnotation {
    Class<?> value();
}
