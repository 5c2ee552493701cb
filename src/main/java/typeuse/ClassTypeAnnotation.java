/*
 * Checker Framework qualifier placed directly under LocalTypeAnnotation. It takes a Class argument
 * that defaults to Object.class when none is given.
 */
package typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

/**
 * An annotation that has a parameter.
 */
@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(value=LocalTypeAnnotation.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassTypeAnnotation {
    Class<?> value() default Object.class;
}
