/*
 * Adapts a CommonUtilCallback to paging: only onComplete acts, handing the stored request callback
 * and LiveData to PagingRequestHelper.completeRequest, while tick, error and subscribe signals are
 * ignored.
 */
package app.repository3;

import androidx.lifecycle.MutableLiveData;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.community.data.PagingRequestHelper;

import io.reactivex.disposables.Disposable;

public final class PagingCompleteObserver implements CommonUtilHelper.CommonUtilCallback {
    public final PagingRequestHelper.RequestCallback helper;
    public final MutableLiveData liveData;

    public PagingCompleteObserver(PagingRequestHelper.RequestCallback helper, MutableLiveData liveData) {
        this.helper = helper;
        this.liveData = liveData;
    }

    @Override
    public void onTick(Long value) {
    }

    @Override
    public final void onComplete() {
        // onError is empty, so this is the only route by which completeRequest is reached.
        PagingRequestHelper.completeRequest(this.helper, this.liveData);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
