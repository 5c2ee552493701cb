/*
 * A java.util.function Predicate that casts each item to Strength and returns
 * Stabilizer.isStrengthAccepted; unlike the Rx predicates, it declares no checked exception.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Strength;

import java.util.function.Predicate;

public final class StrengthPredicate implements Predicate {

    public StrengthPredicate() {
    }

    @Override
    public boolean test(Object keypad) {
        return Stabilizer.isStrengthAccepted((Strength) keypad);
    }

    public StrengthPredicate(int i) {
    }
}
