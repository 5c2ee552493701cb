/*
 * Annotation, kept in class files but not at runtime, that names Glide module and extension
 * classes as strings; both lists default to empty.
 */
package app.glide;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists Glide module and extension class names.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GlideModules {
    String[] modules() default {};

    String[] extensions() default {};
}
