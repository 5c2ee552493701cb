/*
 * Parses each String item as JSON into a Modules object with the static Modules.fromJson and emits
 * the result.
 */
package app.device.rx;

import com.dorratec.device.entities.Modules;

import io.reactivex.functions.Function;

public final class ModulesParser implements Function {
    public ModulesParser() {
    }

    public ModulesParser(int i) {
    }

    @Override
    public final Object apply(Object json) {
        return Modules.fromJson((String) json);
    }
}
