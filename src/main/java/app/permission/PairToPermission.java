/*
 * Wraps Permission.fromPair as a Function so Integer–Boolean pairs can be mapped to Permission
 * objects.
 */
package app.permission;

import androidx.core.util.Pair;

import com.dorratec.permission.Permission;

import java.util.function.Function;

public final class PairToPermission implements Function<Pair<Integer, Boolean>, Permission> {
    @Override
    public Permission apply(Pair<Integer, Boolean> pair) {
        return Permission.fromPair(pair);
    }
}
