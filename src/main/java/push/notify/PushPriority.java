package push.notify;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Notifications have a set of properties that specify how important or interruptive they are.
 */
public class PushPriority {

    /**
     * Notification importance constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface  Importance {
        /**
         * Levels rise 0 to 2, a separate scale from the IMPORTANCE values in PushExtras.
         */
        int LEVEL_LOW = 0;
        int LEVEL_MEDIUM = 1;
        int LEVEL_HIGH = 2;

    }
}
