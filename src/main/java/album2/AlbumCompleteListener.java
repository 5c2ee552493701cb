/*
 * Binds one CamAlbumFragment to a TimerHelper countdown. Subscription, ticks and errors are
 * ignored, so only a countdown that completes normally reaches the fragment's static
 * reconnect-failed step.
 */
package album2;

// Countdown callbacks that only react to completion by handing the fragment to
// CamAlbumFragment.showReconnectFailed.
public final class AlbumCompleteListener implements app.storage.TimerHelper.CountdownListener {
    public final com.dorratec.zyplay.app.cam.album.CamAlbumFragment fragment;

    public AlbumCompleteListener(com.dorratec.zyplay.app.cam.album.CamAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @Override
    public void onTick(Long t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
        // Runs once, when the countdown ends, with the fragment given at construction.
        com.dorratec.zyplay.app.cam.album.CamAlbumFragment.showReconnectFailed(fragment);
    }
}
