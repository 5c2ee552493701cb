/*
 * Writes each Model it receives straight into the stored Stabilizer's public model field and
 * overwrites the previous value; a null model is stored as it is.
 */
package device.connection;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;

import io.reactivex.functions.Consumer;

/**
 * 模型设置器
 * 当接收到 Model 时，更新稳定器的型号信息
 */
public final class ModelSetter implements Consumer<Model> {

    public final Stabilizer stabilizer;

    public ModelSetter(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override
    public void accept(Model model) throws Exception {
        stabilizer.model = model;
    }
}
