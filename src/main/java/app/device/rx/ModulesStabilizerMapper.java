/*
 * Ignores the item and returns the held stabilizer's refreshInfo result, so each upstream emission
 * leads to exactly one refreshInfo call.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class ModulesStabilizerMapper implements Function {
    public final Stabilizer stabilizer;

    public ModulesStabilizerMapper(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override
    public final Object apply(Object obj) {
        return this.stabilizer.refreshInfo();
    }
}
