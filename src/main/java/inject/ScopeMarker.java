/*
 * Dependency-injection scope annotation, documented and retained at runtime, used to mark scoped
 * bindings.
 */
package inject;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
public @interface ScopeMarker {}
