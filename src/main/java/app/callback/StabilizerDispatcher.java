/*
 * Static helper taking a StabilizerListener and Stabilizer; its body calls neither.
 */
package app.callback;

import com.dorratec.device.Stabilizer;

public final class StabilizerDispatcher {

    public static void dispatchStabilizerEvent(StabilizerListener listener, Stabilizer stabilizer) {
    }

}
