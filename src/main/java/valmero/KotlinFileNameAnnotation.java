package valmero;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Kotlin file-level and source only. The required name element does not survive compilation.
 */
@fr.a_2
@SinceKotlin(
    version = "1.2"
)
@fr.c_2(AnnotationRetention.SOURCE)
@fr.d_2(
    allowedTargets = {AnnotationTarget.FILE}
)
@Retention(RetentionPolicy.SOURCE)
@Target({})
@Documented
public @interface KotlinFileNameAnnotation {
    String name();
}
