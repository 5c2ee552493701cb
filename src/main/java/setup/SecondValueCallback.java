/*
 * Passes each Integer delivered to call on to the owner's time-formatted row through
 * RenviDexView.updateFormattedFrom, and drops errors.
 */
package setup;

import app.callback.ValueCallback2;

public final class SecondValueCallback implements ValueCallback2 {
    public final RenviDexView owner;

    public SecondValueCallback(RenviDexView owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object object) {
        Integer value = (Integer) object;
        RenviDexView.updateFormattedFrom(owner, value);
    }

    @Override
    public void onError4(Throwable throwable) {
    }
}
