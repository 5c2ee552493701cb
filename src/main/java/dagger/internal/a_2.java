/*
 * Holds an unmodifiable view of a map from keys to providers and lets subclasses expose it as a
 * map-valued factory. The nested builder collects key and provider pairs in insertion order and
 * rejects null keys and providers. It can also merge in every entry of another such factory, first
 * following a chain of e delegates to reach it.
 */
package dagger.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

public abstract class a_2<K, V, V2> implements Factory<Map<K, V2>> {
    /**
     * Wraps the map given to the constructor rather than copying it, so later writes to that map
     * still show through here.
     */
    public final Map<K, Provider<V>> a;

    public a_2(Map<K, Provider<V>> map) {
        a = Collections.unmodifiableMap(map);
    }

    public static Map a(a_2 factory) {
        return factory.a;
    }

    public final Map<K, Provider<V>> b() {
        return a;
    }

    public abstract static class a_3<K, V, V2> {
        public final LinkedHashMap<K, Provider<V>> a;

        public a_3(int size) {
            a = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
        }

        public a_3<K, V, V2> a(K key, Provider<V> provider) {
            Preconditions.checkNotNull(key, "key");
            Preconditions.checkNotNull(provider, "provider");
            a.put(key, provider);
            return this;
        }

        public a_3<K, V, V2> b(Provider<Map<K, V2>> provider) {
            // A delegating provider is unwrapped to the provider it delegates to.
            if (provider instanceof e) {
                Provider delegate = ((e) provider).a;
                Objects.requireNonNull(delegate);
                // Recurses until the provider is no longer an e, so a chain of several delegates
                // is followed to its end.
                return b(delegate);
            }
            a_2 factory = (a_2) provider;
            a.putAll(factory.a);
            return this;
        }
    }
}
