/*
 * Documented class marker, available from Kotlin 1.5, with source retention in both Java and
 * Kotlin, so it exists only for compilers and source tools and never reaches class files.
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
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(
    allowedTargets = {AnnotationTarget.CLASS}
)
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@Documented
public @interface KotlinClassSourceTarget {
}
