/*
 * Gives Player implementations one slot per event listener, plus a matching notify method that a
 * subclass calls when that event happens. Each setter overwrites its slot, so only the listener
 * set most recently receives events. A null slot turns the matching notification into a no-op.
 * resetListeners clears all seven slots at once and drops the references to the listeners.
 */
package app.player;

public abstract class AbstractPlayer implements Player {
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {}

    @Override
    public final void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    @Override
    public final void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    @Override
    public final void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    @Override
    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }

    @Override
    public final void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    public final boolean notifyError(int what, int extra) {
        // Returns false when no error listener is set, and otherwise the listener's own answer, so
        // the caller can tell whether the error was handled.
        return onErrorListener != null && onErrorListener.onError(this, what, extra);
    }

    public final void notifyCompletion() {
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    public final void notifyPrepared() {
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    public final void notifyBufferingUpdate(int percent) {
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(this, percent);
        }
    }

    public final boolean notifyInfo(int what, int extra) {
        // Same contract as notifyError: false when no listener is set, otherwise whatever the
        // listener returns.
        return onInfoListener != null && onInfoListener.onInfo(this, what, extra);
    }

    public final void notifySeekComplete() {
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(this);
        }
    }

    public final void notifyVideoSizeChanged(int width, int height) {
        if (onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, width, height);
        }
    }

    public void resetListeners() {
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onPreparedListener = null;
        onVideoSizeChangedListener = null;
        onInfoListener = null;
        onErrorListener = null;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /**
     * These fields are public, so other code can read or assign them directly without going
     * through the final setters.
     */
    public OnCompletionListener onCompletionListener;
    public OnErrorListener onErrorListener;
    public OnInfoListener onInfoListener;
    public OnBufferingUpdateListener onBufferingUpdateListener;
    public OnVideoSizeChangedListener onVideoSizeChangedListener;
    public OnSeekCompleteListener onSeekCompleteListener;
    public OnPreparedListener onPreparedListener;
}
