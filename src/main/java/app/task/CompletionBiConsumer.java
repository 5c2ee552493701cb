/*
 * Takes a path and a LoadCallback, ignores the path and calls onComplete on the callback; neither
 * constructor keeps any state.
 */
package app.task;

import java.util.function.BiConsumer;

public final class CompletionBiConsumer implements BiConsumer<String, ResourceLoader.LoadCallback> {
    public CompletionBiConsumer() {
    }

    public CompletionBiConsumer(int i) {
    }

    @Override
    public final void accept(String path, ResourceLoader.LoadCallback callback) {
        callback.onComplete();
    }
}
