/*
 * A Predicate over Permission objects; it holds a fixed name and defers the test to
 * Permission.matchesName.
 */
package app.permission;

import com.dorratec.permission.Permission;

import java.util.function.Predicate;

public final class PermissionNamePredicate implements Predicate<Permission>{
    final public String permissionName;

    public PermissionNamePredicate(String name) {
        this.permissionName = name;
    }

    @Override
    public boolean test(Permission p) {
        return Permission.matchesName(permissionName, p);
    }
}
