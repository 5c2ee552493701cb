/*
 * An RxJava Predicate keeping only the Model items for which Stabilizer.isSupportedModel returns
 * true; other types fail the cast.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;

import io.reactivex.functions.Predicate;

public final class ModelSupportPredicate implements Predicate {
    public ModelSupportPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return Stabilizer.isSupportedModel((Model) obj);
    }

    public ModelSupportPredicate(int i) {
    }
}
