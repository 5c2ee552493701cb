package valmero;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Fields only with source retention, so it is gone after compilation.
 */
@fr.a_2
@fr.c_2(AnnotationRetention.SOURCE)
@fr.d_2(
    allowedTargets = {AnnotationTarget.FIELD}
)
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
public @interface KotlinFieldSourceTarget {
}
