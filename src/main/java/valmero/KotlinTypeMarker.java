/*
 * Documented class marker available from Kotlin 1.9 that is itself marked as experimental stdlib
 * API, so Kotlin callers must opt in to use it; binary retention keeps it in class files but hides
 * it from reflection.
 */
package valmero;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.MustBeDocumented
@kotlin.ExperimentalStdlibApi
@SinceKotlin(
    version = "1.9"
)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(
    allowedTargets = {AnnotationTarget.CLASS}
)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@Documented
public @interface KotlinTypeMarker {
}
