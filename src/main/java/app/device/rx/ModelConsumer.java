/*
 * Rx consumer that writes each emitted Model into the stabilizer's currentModel field, so the
 * field holds the most recent one.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;

import io.reactivex.functions.Consumer;

/**
 * Stores the latest model on the device.
 */
public final class ModelConsumer implements Consumer<Model> {
    public final Stabilizer stabilizer;

    public ModelConsumer(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override
    public void accept(Model model) {
        // Each later emission overwrites the earlier value.
        stabilizer.currentModel = model;
    }
}
