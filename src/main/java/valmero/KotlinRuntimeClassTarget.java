/*
 * Documented class marker available from Kotlin 1.5 with runtime retention, so code can detect it
 * on a class by reflection, for example with Class.isAnnotationPresent.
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
@SinceKotlin(
    version = "1.5"
)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(
    allowedTargets = {AnnotationTarget.CLASS}
)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface KotlinRuntimeClassTarget {
}
