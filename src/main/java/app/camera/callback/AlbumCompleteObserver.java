/*
 * Timer observer that ignores subscription, ticks and errors, and acts only when the RxTimer
 * countdown completes, by passing the held album fragment to CamAlbumFragment.callReconnectFail.
 */
package app.camera.callback;

import com.dorratec.zyplay.app.cam.album.CamAlbumFragment;

import timer.RxTimer;

import io.reactivex.disposables.Disposable;

public final class AlbumCompleteObserver implements RxTimer.TickObserver {

    /**
     * The fragment given at construction, passed unchanged to the completion handler.
     */
    public final CamAlbumFragment fragment;

    public AlbumCompleteObserver(CamAlbumFragment fragment) {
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
        CamAlbumFragment.callReconnectFail(fragment);
    }

    @Override
    public void onError(Throwable e) {

    }

}
