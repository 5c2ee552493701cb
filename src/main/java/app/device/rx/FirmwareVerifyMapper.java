/*
 * Used as an RxJava map step: hands each item, cast to FirmwareVerifyMessage, to
 * Stabilizer.mapFirmwareVerify and emits what that static method returns.
 */
package app.device.rx;

import app.device.message.FirmwareVerifyMessage;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class FirmwareVerifyMapper implements Function {

    public FirmwareVerifyMapper() {
    }

    @Override
    public Object apply(Object packet) throws Exception {
        return Stabilizer.mapFirmwareVerify((FirmwareVerifyMessage) packet);
    }

    public FirmwareVerifyMapper(int i) {
    }
}
