/*
 * Static hook taking a StabilizerListener and a Stabilizer; the body is empty.
 */
package app.callback2;

import com.dorratec.device.Stabilizer;

public final class StabilizerHelper {

    public static void onStabilizerEvent(StabilizerListener self, Stabilizer device) {
    }

}
