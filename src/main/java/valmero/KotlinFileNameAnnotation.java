/*
 * Kotlin file annotation available from 1.2 that carries one required name string; Java cannot
 * apply it because its target list is empty, and source retention drops it at compile time.
 */
package valmero;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.MustBeDocumented
@SinceKotlin(
    version = "1.2"
)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(
    allowedTargets = {AnnotationTarget.FILE}
)
@Retention(RetentionPolicy.SOURCE)
@Target({})
@Documented
public @interface KotlinFileNameAnnotation {
    String name();
}
