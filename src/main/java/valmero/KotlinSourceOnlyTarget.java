/*
 * Undocumented class marker available from Kotlin 1.4; source retention in both languages means
 * compilers discard it, so it never appears in bytecode.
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
    version = "1.4"
)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(
    allowedTargets = {AnnotationTarget.CLASS}
)
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface KotlinSourceOnlyTarget {
}
