/*
 * Kotlin expression annotation available from 1.8 and kept only in source; its empty Java target
 * list means Java code cannot place it anywhere.
 */
package valmero;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@SinceKotlin(
    version = "1.8"
)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(
    allowedTargets = {AnnotationTarget.EXPRESSION}
)
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface KotlinExpressionTarget {
}
