package typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qual.Subtypes;
import qual.Locations;
import qual.Marker;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Applies at implicit bounds and exception parameters, the bound positions that BoundedType leaves
 * out.
 */
@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(value=RetentionPolicy.RUNTIME)
@Documented
@Subtypes(value={LocalTypeAnnotation.class})
@Marker
@Locations(value={TypeUseLocation.IMPLICIT_UPPER_BOUND, TypeUseLocation.IMPLICIT_LOWER_BOUND, TypeUseLocation.EXCEPTION_PARAMETER})
public @interface NullableType {
}
