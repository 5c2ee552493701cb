/*
 * Keeps only the most recent elements up to the capacity, dropping the oldest when a new one
 * arrives at full size.
 */
package app.util.collections;

import java.util.LinkedList;

/**
 * 有界队列，在一个有界队列中存储最后指定个数的元素
 */
public class BoundedQueue<E> {

    public LinkedList<E> items;

    public int capacity;

    public BoundedQueue(int capacity) {
        this.items = new LinkedList<>();
        this.capacity = capacity;
    }

    public void add(E e) {
        // With capacity 3 holding a, b and c, adding d removes a and leaves b, c, d. With a
        // capacity of zero or less, one element is still kept, because the poll runs before the
        // offer.
        if (items.size() >= capacity) {
            items.poll();
        }
        items.offer(e);
    }

    public void clear() {
        this.items.clear();
    }

    public E get(int index) {
        return this.items.get(index);
    }

    public E first() {
        // first and last throw NoSuchElementException when the queue is empty.
        return this.items.getFirst();
    }

    public E last() {
        return this.items.getLast();
    }

    public int getCapacity() {
        return capacity;
    }

    public int size() {
        return items.size();
    }
}
