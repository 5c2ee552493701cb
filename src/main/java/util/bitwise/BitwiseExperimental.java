/*
 * Declares a meta-annotation, placeable only on annotation types, that Kotlin's opt-in checks
 * treat at error level, so uses of what it marks fail to compile unless opted in.
 */
package util.bitwise;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Experimental;
import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * CLASS retention keeps it in class files but not at runtime.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@vq.a_2
@vq.c_2(AnnotationRetention.BINARY)
@vq.d_2(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@Experimental(
        level = Experimental.Level.ERROR
)
@RequiresOptIn(
        level = RequiresOptIn.Level.ERROR
)
@SinceKotlin(
        version = "1.3"
)
public @interface BitwiseExperimental {
}
