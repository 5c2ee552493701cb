/*
 * Wraps Sdk.refresh in a Callable and returns whatever that call returns.
 */
package social.login;

import java.util.concurrent.Callable;

public final class RefreshCallable implements Callable {
    public RefreshCallable() {
    }

    @Override
    public final Object call() {
        return Sdk.refresh();
    }
}
