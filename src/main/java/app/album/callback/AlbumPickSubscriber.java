/*
 * Adapts a timer to a reconnect listener: subscription, tick and error events do nothing, so only
 * completion reaches the listener's static poll handler.
 */
package app.album.callback;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.album.CamAlbumFragment.ReconnectListener;

import io.reactivex.disposables.Disposable;

public final class AlbumPickSubscriber implements Timers.TickListener {
    public final ReconnectListener listener;

    public AlbumPickSubscriber(ReconnectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onTick(Long t) {
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public final void onComplete() {
        // Runs only when the timer signals completion, because the empty onTick means ticks alone
        // never reach the listener.
        ReconnectListener.onPollComplete(this.listener);
    }
}
