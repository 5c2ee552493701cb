/*
 * Stores each received Model in the stabilizer's connectedModel field, so the last emitted model
 * wins; input that is not a Model throws ClassCastException.
 */
package app.control;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;

import io.reactivex.functions.Consumer;

public final class ModelAssignConsumer implements Consumer {
    public final Stabilizer stabilizer;

    public ModelAssignConsumer(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override
    public final void accept(Object model) {
        this.stabilizer.connectedModel = (Model) model;
    }
}
