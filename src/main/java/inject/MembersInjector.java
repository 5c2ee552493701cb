/*
 * Injects dependencies into the members of an instance that already exists.
 */
package inject;

public interface MembersInjector<T> {
    void injectMembers(T instance);
}
