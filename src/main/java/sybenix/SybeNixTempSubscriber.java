/*
 * A ValueCallback2 that casts each value to Integer and passes it with the held SybeNixPresenter
 * to the static showIntValue; onError2 has an empty body.
 */
package sybenix;

import app.callback2.ValueCallback2;

import com.dorratec.zyplay.app.device.dc.SybeNixPresenter;

public final class SybeNixTempSubscriber implements ValueCallback2 {
    public final SybeNixPresenter owner;

    public SybeNixTempSubscriber(SybeNixPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError2(Throwable throwable) {

    }

    @Override
    public final void call(Object obj) {
        SybeNixPresenter.showIntValue(owner, (Integer) obj);
    }
}
