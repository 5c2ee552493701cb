/*
 * Checker Framework qualifier just below LocalTypeAnnotation. It is the hierarchy's default
 * wherever no other default applies, and it is also explicitly the default for implicit wildcard
 * bounds and caught exception parameters.
 */
package typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

import org.checkerframework.framework.qual.TypeUseLocation;

@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(value=RetentionPolicy.RUNTIME)
@Documented
@SubtypeOf(value={LocalTypeAnnotation.class})
@DefaultQualifierInHierarchy
@DefaultFor(value={TypeUseLocation.IMPLICIT_UPPER_BOUND, TypeUseLocation.IMPLICIT_LOWER_BOUND, TypeUseLocation.EXCEPTION_PARAMETER})
public @interface NullableType {
}
