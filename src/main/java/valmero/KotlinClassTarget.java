/*
 * Class marker usable from Kotlin 1.6 and kept only in source; unlike the documented markers
 * beside it, it does not appear in generated API docs.
 */
package valmero;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@SinceKotlin(
    version = "1.6"
)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(
    allowedTargets = {AnnotationTarget.CLASS}
)
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface KotlinClassTarget {
}
