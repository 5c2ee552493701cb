/*
 * BinaryOperator over pairs of string lists whose apply delegates to Permission.merge. That lets
 * it be passed wherever a reducer of such pairs is expected, for example to Stream.reduce.
 */
package permission;

import androidx.core.util.Pair;

import com.dorratec.permission.Permission;

import java.util.function.BinaryOperator;

import java.util.List;

public final class PermissionPairOperator implements BinaryOperator<Pair<List<String>, List<String>>> {

    @Override
    public final Pair<List<String>, List<String>> apply(Pair<List<String>, List<String>> pair01, Pair<List<String>, List<String>> pair02) {
        return Permission.merge(pair01, pair02);
    }
}
