/*
 * Timer observer that ignores subscription, ticks and errors, and acts only when the RxTimer
 * countdown completes, by passing the held album fragment to CamAlbumFragment.callFinishHost.
 */
package app.camera.callback;

import com.dorratec.zyplay.app.cam.album.CamAlbumFragment;

import timer.RxTimer;

import io.reactivex.disposables.Disposable;

public final class AlbumRefreshObserver implements RxTimer.TickObserver {

    /**
     * The fragment given at construction, passed unchanged to the completion handler.
     */
    public final CamAlbumFragment fragment;

    public AlbumRefreshObserver(CamAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onTick(Long aLong) {

    }

    @Override
    public final void onComplete() {
        CamAlbumFragment.callFinishHost(fragment);
    }

    @Override
    public void onError(Throwable e) {

    }

}
