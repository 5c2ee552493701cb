/*
 * Passes each IdentityMessage to the static Stabilizer.mapIdentity and emits the result; the
 * output is whatever that call builds, not the input itself.
 */
package app.device.rx;

import app.device.message.IdentityMessage;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class IdentityMapper implements Function {
    public IdentityMapper() {
    }

    public IdentityMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Stabilizer.mapIdentity((IdentityMessage) obj);
    }
}
