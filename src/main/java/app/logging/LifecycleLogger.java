/*
 * Holds a tag and a resumed flag for BaseActivity. logEvent receives each lifecycle entry and
 * exit, and isResumed returns the value from the latest setResumed call.
 */
package app.logging;

/**
 * 生命周期日志打印器
 */
public class LifecycleLogger {

    public static final boolean DEBUG = false;

    public final String tag; // 生命周期标签

    public boolean resumed; // 根据onPause()和onResume()调用管理，初始值为false

    public LifecycleLogger(String tag) {
        this.tag = tag;
    }

    public void logEvent(String event, boolean enter) {
    }

    public boolean isResumed() {
        return resumed;
    }

    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }
}
