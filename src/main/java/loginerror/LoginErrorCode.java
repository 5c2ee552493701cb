package loginerror;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds a sign-in platform's failure reason (as LoginCallback.onError reports it:
 * 2 the platform's app is not installed).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LoginErrorCode {
}
