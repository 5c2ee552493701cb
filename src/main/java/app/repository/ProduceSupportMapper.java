/*
 * Holds no state; its result is typed as Object, so callers have to cast it to use it.
 */
package app.repository;

import com.dorratec.zyplay.app.api.entity.ProduceSupportEntity;
import com.dorratec.zyplay.app.data.source.DeviceRepository;

import java.util.function.Function;

/**
 * Maps a support entry through {@link DeviceRepository#isAppOn}.
 */
public final class ProduceSupportMapper implements Function<ProduceSupportEntity.ProduceSupportData, Object> {

    @Override
    public final Object apply(ProduceSupportEntity.ProduceSupportData data) {
        return DeviceRepository.isAppOn(data);
    }
}
