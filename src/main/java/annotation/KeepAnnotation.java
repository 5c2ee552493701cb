package annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member or parameter that must keep its name and stay in a shrunk build (it is reached
 * by name: reflection, other modules).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface KeepAnnotation {
}
