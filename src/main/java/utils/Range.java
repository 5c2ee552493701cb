package utils;

/**
 * A closed range [min, max], as the gimbal's support file gives limits ([start, end] pairs).
 */
public final class Range<T extends Comparable<? super T>> {
    public final T min;
    public final T max;

    public Range(T min, T max) {
        this.min = min;
        this.max = max;
    }

    public boolean contains(T value) {
        return value.compareTo(min) >= 0 && value.compareTo(max) <= 0;
    }

    @Override
    public String toString() {
        return "[" + min + ", " + max + "]";
    }
}
