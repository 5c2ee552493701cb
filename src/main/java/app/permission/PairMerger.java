/*
 * Wraps Permission.mergeResults as a BinaryOperator so Integer–Boolean result pairs can be folded
 * together, for example in a stream reduce.
 */
package app.permission;

import androidx.core.util.Pair;

import com.dorratec.permission.Permission;

import java.util.function.BinaryOperator;

public final class PairMerger implements BinaryOperator<Pair<Integer, Boolean>> {
    @Override
    public Pair<Integer, Boolean> apply(Pair<Integer, Boolean> a, Pair<Integer, Boolean> b) {
        return Permission.mergeResults(a,b);
    }
}
