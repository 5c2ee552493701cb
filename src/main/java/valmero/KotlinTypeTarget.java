package valmero;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Kotlin type usages only, with no Java target. It is kept in class files but not at runtime.
 */
@fr.a_2
@fr.c_2(AnnotationRetention.BINARY)
@fr.d_2(
    allowedTargets = {AnnotationTarget.TYPE}
)
@Retention(RetentionPolicy.CLASS)
@Target({})
@Documented
public @interface KotlinTypeTarget {
}
