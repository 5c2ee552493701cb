package valmero;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Kept in class files for types, but it cannot be seen through runtime reflection. The Java and
 * Kotlin retention settings agree.
 */
@fr.a_2
@kotlin.p_2
@SinceKotlin(
    version = "1.9"
)
@fr.c_2(AnnotationRetention.BINARY)
@fr.d_2(
    allowedTargets = {AnnotationTarget.CLASS}
)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@Documented
public @interface KotlinTypeMarker {
}
