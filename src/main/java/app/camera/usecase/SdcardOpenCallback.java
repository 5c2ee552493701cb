/*
 * Bridges the device's SD card open call to the RxJava emitter of CameraSdcardUseCase's open task:
 * a failure goes to emitter.onError, while a success is only logged.
 */
package app.camera.usecase;

import app.callback2.ValueCallback2;
import app.log.AppLog;

import io.reactivex.ObservableEmitter;

final class SdcardOpenCallback implements ValueCallback2<Void> {
    private final CameraSdcardUseCase useCase;

    private final ObservableEmitter emitter;

    public SdcardOpenCallback(final CameraSdcardUseCase useCase, final ObservableEmitter emitter) {
        this.useCase = useCase;
        this.emitter = emitter;
    }

    @Override
    public void onError2(Throwable e) {
        AppLog.error("相机存储卡打开回调错误");
        emitter.onError(e);
    }

    @Override
    public void call(Void t) {
        AppLog.info("相机存储卡打开回调");
    }
}
