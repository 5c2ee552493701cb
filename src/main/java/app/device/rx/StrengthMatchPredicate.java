/*
 * A java.util.function Predicate, not an RxJava one: test casts the item to Strength and returns
 * Stabilizer.isStrengthMatched for it.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Strength;

import java.util.function.Predicate;

public final class StrengthMatchPredicate implements Predicate {

    public StrengthMatchPredicate() {
    }

    @Override
    public boolean test(Object keypad) {
        return Stabilizer.isStrengthMatched((Strength) keypad);
    }

    public StrengthMatchPredicate(int i) {
    }
}
