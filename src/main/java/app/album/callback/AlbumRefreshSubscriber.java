/*
 * Adapts a timer to the album fragment: subscription, tick and error events do nothing, so only
 * completion reaches the fragment's download-complete handler.
 */
package app.album.callback;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.album.CamAlbumFragment;

import io.reactivex.disposables.Disposable;

public final class AlbumRefreshSubscriber implements Timers.TickListener {
    public final CamAlbumFragment fragment;

    public AlbumRefreshSubscriber(CamAlbumFragment fragment) {
        this.fragment = fragment;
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
        // never reach the fragment.
        CamAlbumFragment.onDownloadFileComplete(this.fragment);
    }
}
