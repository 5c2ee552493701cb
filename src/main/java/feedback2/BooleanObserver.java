/*
 * Observes Boolean LiveData and discards each value; the int constructor argument has no effect.
 */
package feedback2;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer<Boolean> {
    public BooleanObserver() {}

    public BooleanObserver(int i) {}

    @Override
    public final void onChanged(Boolean value) {
        //只接收变化，不做处理
    }
}
