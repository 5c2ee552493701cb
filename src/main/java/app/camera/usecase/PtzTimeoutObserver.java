/*
 * Timeout callback created by SynParamUseCase.loadPtzParams. It holds the per-path PTZ state
 * LiveData, and when the 8000 ms countdown completes it has SynParamUseCase.onPtzTimeout post
 * STATE_FAIL with null params into it.
 */
package app.camera.usecase;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityPtzParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;

import io.reactivex.disposables.Disposable;

/**
 * Observer for PTZ countdown timeout.
 */
public final class PtzTimeoutObserver implements CommonUtilHelper.CommonUtilCallback {
    /**
     * This is the same MutableLiveData the PTZ load posted STATE_LOADING to, and the one
     * ptzParamsLive exposes through switchMap.
     */
    public final MutableLiveData<Pair<SynState, EntityPtzParams>> ptzState;

    public PtzTimeoutObserver(MutableLiveData<Pair<SynState, EntityPtzParams>> ptzState) {
        this.ptzState = ptzState;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onTick(Long number) {
    }

    /**
     * Runs only if neither fetch callback cancelled the timeout first.
     */
    @Override
    public void onComplete() {
        SynParamUseCase.onPtzTimeout(ptzState);
    }

    @Override
    public void onError(Throwable e) {
    }
}
