package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

/**
 * Reports an error and replaces it with the sentinel value -1.
 */
public final class ErrorToMinusOneMapper implements Function<Throwable, Long> {
    public ErrorToMinusOneMapper() {}

    public ErrorToMinusOneMapper(int i) {}

    @Override
    public Long apply(Throwable throwable) {
        // Reports first, then returns -1; downstream must tell this sentinel apart from real
        // values.
        DeviceManager.reportError(throwable);
        return -1L;
    }
}
