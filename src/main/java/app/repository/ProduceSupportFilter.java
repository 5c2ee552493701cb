/*
 * A predicate over support entries that passes each item, together with the type fixed at
 * construction, to DeviceRepository.matchesSeriCode.
 */
package app.repository;

import com.dorratec.zyplay.app.api.entity.ProduceSupportEntity;
import com.dorratec.zyplay.app.data.source.DeviceRepository;

import java.util.function.Predicate;

/**
 * Keeps the support entries that match the given support type.
 */
public final class ProduceSupportFilter implements Predicate<ProduceSupportEntity.ProduceSupportData> {
    /**
     * Fixed at construction; each call to test uses the same value.
     */
    public final int supportType;

    public ProduceSupportFilter(int typeId) {
        this.supportType = typeId;
    }

    @Override
    public final boolean test(ProduceSupportEntity.ProduceSupportData item) {
        return DeviceRepository.matchesSeriCode(this.supportType, item);
    }
}
