/*
 * Pairs a Modules object with a String: it calls Stabilizer.bindModules with the held stabilizer,
 * the modules and the string, then returns that same Modules instance.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;
import com.dorratec.device.entities.Modules;

import io.reactivex.functions.BiFunction;

public final class ModulesNameCombiner implements BiFunction {
    public final Stabilizer stabilizer;

    public ModulesNameCombiner(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Modules modules = (Modules) first;
        Stabilizer.bindModules(this.stabilizer, modules, (String) second);
        // Returns the first argument itself, so any changes bindModules made to it are visible
        // downstream.
        return modules;
    }
}
