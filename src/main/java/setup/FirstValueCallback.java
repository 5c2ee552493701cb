/*
 * Passes each Integer delivered to call on to the owner's percent row through
 * RenviDexView.updatePercentFrom, and drops errors.
 */
package setup;

import app.callback.ValueCallback2;

public final class FirstValueCallback implements ValueCallback2 {
    public final RenviDexView owner;

    public FirstValueCallback(RenviDexView owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object object) {
        Integer value = (Integer) object;
        RenviDexView.updatePercentFrom(owner, value);
    }

    @Override
    public void onError4(Throwable throwable) {
    }
}
