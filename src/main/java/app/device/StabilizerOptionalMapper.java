/*
 * A Function that wraps a Stabilizer's device field in an Optional. The int constructor ignores
 * its argument.
 */
package app.device;

import com.dorratec.device.Stabilizer;

import java.util.Optional;

import java.util.function.Function;

public final class StabilizerOptionalMapper implements Function<Stabilizer, Optional<?>> {
    public StabilizerOptionalMapper() {
    }

    public StabilizerOptionalMapper(int i) {
    }

    @Override
    public Optional<?> apply(Stabilizer stabilizer) {
        // A null device gives Optional.empty(), while a null stabilizer throws
        // NullPointerException.
        return Optional.ofNullable(stabilizer.device);
    }
}
