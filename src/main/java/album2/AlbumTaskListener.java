/*
 * Binds one CamAlbumFragment.ReconnectListener to a TimerHelper countdown. Subscription, ticks and
 * errors are ignored, so only a countdown that completes normally reaches the static load-failure
 * step.
 */
package album2;

// Countdown callbacks that only react to completion by handing the owner to
// ReconnectListener.handleLoadFailure.
public final class AlbumTaskListener implements app.storage.TimerHelper.CountdownListener {
    public final com.dorratec.zyplay.app.cam.album.CamAlbumFragment.ReconnectListener owner;

    public AlbumTaskListener(com.dorratec.zyplay.app.cam.album.CamAlbumFragment.ReconnectListener owner) {
        this.owner = owner;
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
        // Runs once, when the countdown ends, with the owner given at construction.
        com.dorratec.zyplay.app.cam.album.CamAlbumFragment.ReconnectListener.handleLoadFailure(owner);
    }
}
