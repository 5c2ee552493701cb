/*
 * Callback for a CommonUtilHelper operation. When the operation completes, it calls
 * VideoPresenter.prepareAndPlay with the stored presenter and flag. The onTick, onError and
 * onSubscribe methods have empty bodies.
 */
package app.player.util;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.zyplay.app.player.VideoPresenter;

import io.reactivex.disposables.Disposable;

public final class PlayerCompletionObserver implements CommonUtilHelper.CommonUtilCallback
{
    public final VideoPresenter playerCore;
    /**
     * Fixed at construction and passed unchanged as the second argument to prepareAndPlay.
     */
    public final boolean showOnComplete;

    public PlayerCompletionObserver(VideoPresenter playerCore, boolean showOnComplete)
    {
        this.playerCore = playerCore;
        this.showOnComplete = showOnComplete;
    }

    @Override
    public void onTick(Long tick)
    {

    }

    @Override
    public final void onComplete()
    {
        VideoPresenter.prepareAndPlay(playerCore, showOnComplete);
    }

    @Override
    public void onError(Throwable e)
    {

    }

    @Override
    public void onSubscribe(Disposable d)
    {

    }
}
