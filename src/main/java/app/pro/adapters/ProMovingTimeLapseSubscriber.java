package app.pro.adapters;

import app.callback2.ValueCallback2;

import com.dorratec.zyplay.app.pro.ui.settings.timelapse.ProMovingTimeLapse;

public final class ProMovingTimeLapseSubscriber implements ValueCallback2 {
    public final ProMovingTimeLapse owner;

    public ProMovingTimeLapseSubscriber(ProMovingTimeLapse owner) {
        this.owner = owner;
    }

    @Override
    public void onError2(Throwable throwable) {

    }

    @Override
    public final void call(Object obj) {
        // A value that is not a Float makes the cast throw ClassCastException. onError2 drops
        // errors.
        ProMovingTimeLapse.showRollValue(owner, (Float) obj);
    }
}
