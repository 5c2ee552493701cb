/*
 * An RxJava BiFunction that drops the Long and returns the Packet unchanged, so the combined
 * output carries only packets.
 */
package app.task;

import io.reactivex.functions.BiFunction;

import packet.Packet;

public final class ResultCombiner implements BiFunction<Long, Packet, Packet> {
    public ResultCombiner() {
    }

    public ResultCombiner(int i) {
    }

    @Override
    public final Packet apply(Long tick, Packet packet) {
        return packet;
    }
}
