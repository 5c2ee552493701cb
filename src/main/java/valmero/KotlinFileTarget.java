/*
 * Documented Kotlin file-level marker with no members, kept only in source; its empty Java target
 * list means Java code cannot use it at all.
 */
package valmero;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(
    allowedTargets = {AnnotationTarget.FILE}
)
@Retention(RetentionPolicy.SOURCE)
@Target({})
@Documented
public @interface KotlinFileTarget {
}
