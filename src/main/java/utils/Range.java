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

    /**
     * The register value of a strength level, for a range of numbers: the level is a percentage of the
     * way from min to max (0 gives min, 100 gives max; levels outside 0..100 are held to them), rounded.
     */
    public Integer toValue(int level) {
        int lo = ((Number) min).intValue();
        int hi = ((Number) max).intValue();
        int percent = Math.max(0, Math.min(100, level));
        return lo + Math.round((hi - lo) * percent / 100.0f);
    }

    @Override
    public String toString() {
        return "[" + min + ", " + max + "]";
    }
}
