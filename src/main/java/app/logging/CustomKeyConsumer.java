/*
 * Adapts a key-value map to the Crashlytics key builder: setCustomKeys2 hands one instance to
 * Map.forEach, and each entry goes with the shared builder to CrashlyticsLogger.putCustomKey.
 */
package app.logging;

import com.google.firebase.crashlytics.CustomKeysAndValues;

import java.util.function.BiConsumer;

/**
 * 为每个键值对添加前缀后写入{@link CustomKeysAndValues.Builder}
 */
public final class CustomKeyConsumer implements BiConsumer<String, Object> {
    private final CustomKeysAndValues.Builder builder;

    public CustomKeyConsumer(CustomKeysAndValues.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(String name, Object value) {
        CrashlyticsLogger.putCustomKey(this.builder, name, value);
    }
}
