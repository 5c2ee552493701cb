/*
 * Passes each string and LoadCallback pair, together with the held ResourceLoader, to the static
 * ResourceLoader.notifyCallback, which decides what happens to them.
 */
package app.task;

import java.util.function.BiConsumer;

public final class ResultBiConsumer implements BiConsumer<String, ResourceLoader.LoadCallback> {
    public final ResourceLoader owner;

    public ResultBiConsumer(ResourceLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(String s, ResourceLoader.LoadCallback t) {
        ResourceLoader.notifyCallback(this.owner, s, t);
    }
}
