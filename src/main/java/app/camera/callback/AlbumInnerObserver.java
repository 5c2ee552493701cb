/*
 * Timer observer that ignores subscription, ticks and errors, and acts only when the RxTimer
 * countdown completes, by passing the held AlbumListCallback to its static callTimeout.
 */
package app.camera.callback;

import com.dorratec.zyplay.app.cam.album.CamAlbumFragment.AlbumListCallback;

import timer.RxTimer;

import io.reactivex.disposables.Disposable;

public final class AlbumInnerObserver implements RxTimer.TickObserver {

    /**
     * The callback given at construction, passed unchanged on completion.
     */
    public final AlbumListCallback owner;

    public AlbumInnerObserver(AlbumListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onTick(Long aLong) {

    }

    @Override
    public final void onComplete() {
        AlbumListCallback.callTimeout(owner);
    }

    @Override
    public void onError(Throwable e) {

    }

}
