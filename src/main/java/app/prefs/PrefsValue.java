/*
 * Keeps one typed value under a single preferences key as a string, converting through the
 * ValueSerializer on every get and set.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public class PrefsValue<T> implements ValueStore<T> {

    private final PrefsAccess store;
    private final ValueSerializer<T> serializer;
    private final String key;

    public PrefsValue(PrefsAccess store, ValueSerializer<T> serializer, String key) {
        this.store = store;
        this.serializer = serializer;
        this.key = key;
    }

    @Override
    public T get() {
        SharedPreferences prefs = store.get();
        // A missing key reaches deserialize as null, so the serializer decides what an absent
        // value becomes.
        String serialized = prefs.getString(key, null);
        return serializer.deserialize(serialized);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void set(T value) {
        store.applyEditor(store.edit().putString(key, serializer.serialize(value)));
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void clear() {
        // Clearing commits synchronously on the editor itself, whereas set goes through
        // store.applyEditor.
        store.edit().remove(key).commit();
    }
}
