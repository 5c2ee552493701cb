/*
 * Turns all logging on, or cuts it down to the wtf calls.
 */
package app.media2;

public class LogLevelSwitch {


    /**
     * 是否开打印
     */
    public static void setDebugLogging(boolean shouldLog){
        // When off, minLevel becomes LEVEL_ASSERT, which only Logger's wtf methods still pass.
        Logger.setMinLevel(shouldLog ? Logger.LEVEL_VERBOSE : Logger.LEVEL_ASSERT);
    }

}
