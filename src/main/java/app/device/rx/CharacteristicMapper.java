package app.device.rx;

import io.reactivex.functions.Function;

import java.util.UUID;

/**
 * Maps a received payload to the writer's characteristic UUID.
 */
public final class CharacteristicMapper implements Function<byte[], UUID> {
    public final DeviceWriter owner;

    public CharacteristicMapper(DeviceWriter owner) {
        this.owner = owner;
    }

    /**
     * The payload is ignored; owner.characteristicUuid is read on each call, not at construction.
     */
    @Override
    public UUID apply(byte[] payload) {
        return owner.characteristicUuid;
    }
}
