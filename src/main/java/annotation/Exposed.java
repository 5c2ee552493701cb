package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member or parameter that code outside its own part reads (other modules, data binding,
 * callers by name); it documents that its name and form are part of the class's outward face.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Exposed {
}
