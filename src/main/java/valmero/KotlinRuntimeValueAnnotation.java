package valmero;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Runtime retention on classes, so the required String value can be read by reflection.
 */
@fr.a_2
@fr.c_2(AnnotationRetention.RUNTIME)
@fr.d_2(
    allowedTargets = {AnnotationTarget.CLASS}
)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface KotlinRuntimeValueAnnotation {
    String value();
}
