/*
 * Filters a stream of Stabilizer objects, keeping those that the manager's matchesModels accepts
 * for the model array given at construction; other items fail the cast.
 */
package device.connection;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;

import io.reactivex.functions.Predicate;

/**
 * 模型匹配谓词，判断给定稳定器是否符合目标型号。
 */
public final class ModelMatchPredicate implements Predicate {
    public final DeviceManager mgr;
    public final Model[] modelArray;

    public ModelMatchPredicate(DeviceManager mgr, Model[] modelArray) {
        this.mgr = mgr;
        this.modelArray = modelArray;
    }

    @Override
    public boolean test(Object stabilizerRef) {
        return this.mgr.matchesModels((Stabilizer) stabilizerRef, this.modelArray);
    }
}
