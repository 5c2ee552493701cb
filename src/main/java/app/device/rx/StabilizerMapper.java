/*
 * Converts each ChannelValueMessage with the static Stabilizer.mapChannelValue and emits the
 * result; other item types fail the cast.
 */
package app.device.rx;

import app.device.message.ChannelValueMessage;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerMapper implements Function {
    public StabilizerMapper() {
    }

    public StabilizerMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Stabilizer.mapChannelValue((ChannelValueMessage) obj);
    }
}
