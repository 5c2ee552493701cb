/*
 * Kotlin opt-in marker at warning level: using an API annotated with it gives a warning unless the
 * caller opts in. It is kept in class files only and is available since Kotlin 1.9.
 */
package optin;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;
import kotlin.SinceKotlin;

import meta.KotlinRetention;
import meta.OptInMarker;

@Documented
@Retention(value=RetentionPolicy.CLASS)
@OptInMarker
@KotlinRetention(AnnotationRetention.BINARY)
@RequiresOptIn(level=RequiresOptIn.Level.WARNING)
@SinceKotlin(version="1.9")
public @interface OptInWarning19 {
}
