/*
 * Map-valued factory whose get returns the unmodifiable key-to-provider map itself, without
 * calling any provider. Its builder, b_2, gathers entries through a or d and merges another
 * factory's entries through b or e. Its c then builds an m_2 over the builder's own map.
 */
package dagger.internal;

import java.util.Map;

import inject.Provider2;

import javax.inject.Provider;

public final class m_2<K, V> extends a_2 implements Provider2 {
    public m_2(Map map) {
        super(map);
    }

    public static <K, V> b_2<K, V> c(int size) {
        return new b_2<>(size, 0);
    }

    public Map<K, Provider<V>> d() {
        return a;
    }

    @Override
    public Object get() {
        return a;
    }

    public m_2(Map map, int unused) {
        super(map);
    }

    public static final class b_2<K, V> extends a_2.a_3<K, V, Provider<V>> {
        public b_2(int size) {
            super(size);
        }

        @Override
        public a_2.a_3 a(Object key, Provider provider) {
            super.a((K) key, provider);
            return this;
        }

        @Override
        public a_2.a_3 b(Provider provider) {
            super.b(provider);
            return this;
        }

        public m_2<K, V> c() {
            // The built map wraps the builder's map rather than a copy, so entries added to the
            // builder afterwards also appear in it.
            return new m_2<>(a, 0);
        }

        public b_2<K, V> d(K key, Provider<V> provider) {
            super.a(key, provider);
            return this;
        }

        public b_2<K, V> e(Provider<Map<K, Provider<V>>> provider) {
            super.b(provider);
            return this;
        }

        public b_2(int size, int unused) {
            super(size);
        }
    }
}
