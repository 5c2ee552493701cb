/*
 * Converts each Integer item to a SceneMode through SceneMode.valueOf(int); a null item fails when
 * it is unboxed.
 */
package app.device.rx;

import com.dorratec.protocol.constants.SceneMode;

import io.reactivex.functions.Function;

public final class SceneModeMapper implements Function {
    public SceneModeMapper() {
    }

    public SceneModeMapper(int i) {
    }

    @Override
    public final Object apply(Object value) {
        return SceneMode.valueOf(((Integer) value).intValue());
    }
}
