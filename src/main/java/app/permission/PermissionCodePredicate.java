/*
 * A Predicate over Integer–Boolean pairs; it holds a fixed code and defers the match test to
 * Permission.matchesRequestCode.
 */
package app.permission;

import androidx.core.util.Pair;

import com.dorratec.permission.Permission;

import java.util.function.Predicate;

public final class PermissionCodePredicate implements Predicate<Pair<Integer, Boolean>>{
    final public int code;

    public PermissionCodePredicate(int code) {
        this.code = code;
    }

    @Override
    public boolean test(Pair<Integer, Boolean> pair) {
        return Permission.matchesRequestCode(code, pair);
    }
}
