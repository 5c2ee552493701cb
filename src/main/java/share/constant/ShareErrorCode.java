package share.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds a share platform's failure reason (as ShareCallback.onError reports it:
 * 2 the platform's app is not installed, 3 the share screen was dismissed).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ShareErrorCode {
}
