/*
 * Timeout callback created by SynParamUseCase.loadCameraParams. It holds the per-path camera state
 * LiveData, and when the 8000 ms countdown completes it has SynParamUseCase.onCameraTimeout post
 * STATE_FAIL with null params into it.
 */
package app.camera.usecase;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.zyplay.app.cam.logic.ccs.params.EntityCameraParams;
import com.dorratec.zyplay.app.cam.logic.ccs.params.SynState;

import io.reactivex.disposables.Disposable;

/**
 * Observer for camera countdown timeout.
 */
public final class CameraTimeoutObserver implements CommonUtilHelper.CommonUtilCallback {
    /**
     * This is the same MutableLiveData the load posted STATE_LOADING to, and the one
     * cameraParamsLive exposes through switchMap.
     */
    public final MutableLiveData<Pair<SynState, EntityCameraParams>> cameraState;

    public CameraTimeoutObserver(MutableLiveData<Pair<SynState, EntityCameraParams>> cameraState) {
        this.cameraState = cameraState;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onTick(Long number) {
    }

    /**
     * Runs only if neither onSuccess nor onFail of the fetch cancelled the timeout first.
     */
    @Override
    public void onComplete() {
        SynParamUseCase.onCameraTimeout(cameraState);
    }

    @Override
    public void onError(Throwable e) {
    }
}
