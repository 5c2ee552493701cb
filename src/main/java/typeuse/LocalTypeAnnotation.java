/*
 * Top qualifier of this Checker Framework hierarchy, since it lists no supertypes. It is applied
 * by default to local and try-with-resources variables and takes an optional Class argument that
 * defaults to Object.class.
 */
package typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;

import org.checkerframework.framework.qual.TypeUseLocation;

@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultFor(value={TypeUseLocation.LOCAL_VARIABLE, TypeUseLocation.RESOURCE_VARIABLE})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@SubtypeOf(value={})
public @interface LocalTypeAnnotation {
    Class<?> value() default Object.class;
}
