/*
 * A ValueCallback2 that casts each value to CameraConfigs.CameraConfig and passes it with the held
 * SybeNixPresenter to the static showPreview; onError2 has an empty body.
 */
package sybenix;

import app.callback2.ValueCallback2;

import com.dorratec.zyplay.app.device.dc.SybeNixPresenter;

import config.CameraConfigs;

public final class SybeNixUpdateSubscriber implements ValueCallback2 {
    public final SybeNixPresenter owner;

    public SybeNixUpdateSubscriber(SybeNixPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError2(Throwable throwable) {

    }

    @Override
    public final void call(Object obj) {
        SybeNixPresenter.showPreview(owner, (CameraConfigs.CameraConfig) obj);
    }
}
