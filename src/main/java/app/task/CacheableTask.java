package app.task;

import androidx.annotation.NonNull;

import net.valroza.SocketSenderBase;

/**
 * A task which could be cached, so it must have a status and timeout ms
 */
public abstract class CacheableTask extends SocketSenderBase {
    /**
     * An arbitrary integer value given by user.
     * <p>
     * By Default it's 0.
     */
    public int status;
    public String name;
    public int timeoutMillis; //0 means never timeout
    public long lastUpdateTime;

    public CacheableTask() {
    }

    public CacheableTask(int i) {
    }

    /**
     * Expires only when a timeout is set and more than that time has passed since markUpdated. For
     * example, a 5000 ms timeout updated 5001 ms ago is expired. If markUpdated was never called,
     * lastUpdateTime is 0, so any nonzero timeout already counts as expired.
     */
    public boolean isExpired() {
        return timeoutMillis != 0 && (System.currentTimeMillis() - lastUpdateTime) > timeoutMillis;
    }

    public abstract void execute();

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimeoutMillis(int milliseconds) {
        this.timeoutMillis = milliseconds;
    }

    public void markUpdated() {
        lastUpdateTime = System.currentTimeMillis();
    }
}
