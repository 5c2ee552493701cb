/*
 * Wraps an Android SparseArray so that the locked calls share one monitor, the wrapper instance
 * itself. Index-based calls such as keyAt, valueAt and setValue rely on the indices staying
 * unchanged between calls, so a caller iterating while other threads change the array has to hold
 * the same monitor around the whole loop.
 */
package gimbal.util;

import android.util.SparseArray;

/**
 * Mutations, size(), get() and keyAt() run under lock; the other reads access the array directly.
 */
public class SynchronizedSparseArray<E> {
    public final SparseArray<E> array;

    public final Object lock;

    public SynchronizedSparseArray() {
        this(10);
    }

    public SynchronizedSparseArray(int capacity) {
        array = new SparseArray<>(capacity);
        // Using the instance itself as the lock lets callers synchronize on the wrapper to group
        // several calls into one atomic step.
        lock = this;
    }

    public void clear() {
        synchronized(lock) {
            array.clear();
        }
    }

    public E get(int key) {
        synchronized(lock) {
            return array.get(key);
        }
    }

    public E getOrDefault(int key, E fallback) {
        return array.get(key, fallback);
    }

    public int indexOfKey(int key) {
        return array.indexOfKey(key);
    }

    public int indexOfValue(E value) {
        return array.indexOfValue(value);
    }

    public int keyAt(int index) {
        synchronized(lock) {
            return array.keyAt(index);
        }
    }

    public void put(int key, E value) {
        synchronized(lock) {
            array.put(key, value);
        }
    }

    public void removeAt(int index) {
        synchronized(lock) {
            array.removeAt(index);
        }
    }

    /**
     * Returns the value for the key and removes it if present.
     */
    public E take(int key) {
        synchronized(lock) {
            // Get and delete run under one lock, so no other locked call can take the same value
            // between them; a key mapped to null is left in place.
            E value = array.get(key);
            if (value != null) {
                array.delete(key);
            }

            return value;
        }
    }

    public void removeRange(int start, int size) {
        synchronized(lock) {
            array.removeAtRange(start, size);
        }
    }

    public void setValue(int index, E value) {
        synchronized(lock) {
            array.setValueAt(index, value);
        }
    }

    public int size() {
        synchronized(lock) {
            return array.size();
        }
    }

    public E valueAt(int index) {
        return array.valueAt(index);
    }

    /**
     * Alias of take with identical behavior.
     */
    public E pull(int key) {
        return take(key);
    }
}
